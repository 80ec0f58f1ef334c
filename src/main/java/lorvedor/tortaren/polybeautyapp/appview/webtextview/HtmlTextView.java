package lorvedor.tortaren.polybeautyapp.appview.webtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示 HTML 文本的 TextView：链接可点，<img> 图片异步加载（Picasso），按控件宽度缩放，加载完重新排版
 */
public class HtmlTextView extends TextView {

    /** Picasso 只弱引用 Target，这里留住正在加载的 */
    private final List<Target> targets = new ArrayList<>();

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHtml(String html) {
        targets.clear();
        if (html == null) {
            setText(null);
            return;
        }
        setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
    }

    private Drawable loadImage(String source) {
        final UrlDrawable drawable = new UrlDrawable();
        if (source == null || source.length() == 0) {
            return drawable;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
                int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                image.setBounds(0, 0, width, height);
                drawable.image = image;
                drawable.setBounds(0, 0, width, height);
                // 图片尺寸变了，重新排版
                setText(getText());
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        Picasso.with(getContext()).load(source).into(target);
        return drawable;
    }

    /** 占位的图片，加载完画真正的图 */
    private static class UrlDrawable extends BitmapDrawable {

        private Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
