/*
 * Shows Tag objects as rounded, outlined text labels in a FlowFlowLayout, drawing checked tags in
 * one color and the rest in another. A label's color is fixed when it is added, so a later change
 * to its Tag shows only after setTags is called again.
 */
package lorvedor.tortaren.polybeautyapp.appview.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;

/**
 * 标签列表：每个 Tag 一个圆角标签，流式换行；选中的标签用主题色
 */
public class TagListView extends FlowFlowLayout {

    private static final int COLOR_CHECKED = Color.parseColor("#FF6A8C");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<? extends Tag> tags) {
        // Replaces all labels; a null list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(Tag tag) {
        float density = getResources().getDisplayMetrics().density;
        int color = tag.isChecked() ? COLOR_CHECKED : COLOR_NORMAL;

        TextView tagView = new TextView(getContext());
        tagView.setText(tag.getTitle());
        tagView.setTextSize(12);
        tagView.setTextColor(color);
        // Sizes scale with density. At density 2 the padding is 16 x 6 px, the corner radius 24 px
        // and the outline 2 px; the outline never drops below 1 px.
        tagView.setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setStroke(Math.max(1, (int) density), color);
        tagView.setBackground(background);

        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (4 * density);
        // There is no left margin, and the right margin is twice the vertical one, so neighbouring
        // labels are 8 dp apart.
        params.setMargins(0, margin, margin * 2, margin);
        addView(tagView, params);
    }
}
