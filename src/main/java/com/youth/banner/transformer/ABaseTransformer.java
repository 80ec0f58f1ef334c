package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Desc:ViewPager切换动画基类
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * Apply a property transformation to the given page.
     */
    protected abstract void onTransform(View view, float position);

    /**
     * Order matters: defaults are reset first, then the subclass transform and the onPostTransform hook run, so
     * each transform starts from a clean page instead of leftovers from the last one.
     */
    @Override
    public void transformPage(View view, float position) {
        onPreTransform(view, position);
        onTransform(view, position);
        onPostTransform(view, position);
    }

    //是否隐藏 [-1, 1] 以外的页面（透明度置 0）
    protected boolean hideOffscreenPages() {
        return true;
    }

    //是否跳过默认的反向平移
    protected boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        final float width = page.getWidth();

        //将各种属性值恢复默认值
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // Cancels ViewPager's own horizontal scroll offset so the page stays in place; with width
        // 1080 and position 0.5 this gives -540.
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        if (hideOffscreenPages()) {
            // Pages at exactly -1 or 1 are also hidden.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        } else {
            page.setAlpha(1f);
        }
    }

    //子类在此方法中为设置各种自定义属性值动画
    protected void onPostTransform(View page, float position) {

    }

    //返回两个数字里的较大值
    protected static final float max(float val, float another) {
        return val < another ? another : val;
    }

}
