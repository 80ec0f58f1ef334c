/*
 * ViewPager subclass with no extra behaviour; the constructor that takes an AttributeSet is the
 * one that layout inflation uses.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 商品详情页的 ViewPager（CommodityDetailsActivity 按 id 绑定）
 */
public class ProductViewPager extends ViewPager {

    public ProductViewPager(Context context) {
        super(context);
    }

    public ProductViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
