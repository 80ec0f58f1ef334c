// Stand-in for youth Banner 1.4.x (a page animation of com.youth.banner.Transformer, reached
// through Transformer.DepthPage): the page leaving to the right fades and shrinks in place while
// the next one slides over it. Built on the banner's in-tree base transformer ABaseTransformer.
package com.youth.banner.transformer;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void onTransform(View view, float position) {
        if (position <= 0f) {
            // The page on the left moves with the swipe.
            view.setTranslationX(0f);
        } else if (position < 1f) {
            // The page on the right stays where it is (the base class cancels the slide), fading
            // and shrinking about its centre.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setAlpha(1 - position);
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
