/*
 * A ScrollView subclass that adds no behavior of its own. Its three constructors pass straight to
 * ScrollView, so it can be built from code, from XML or with a style.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情页的滚动容器（fragment_product_details 里按 id 绑定）
 */
public class ScrollViewContainer extends ScrollView {

    public ScrollViewContainer(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so XML use depends on it.
     */
    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
