// Stand-in for youth Banner 1.4.x (com.youth.banner.Transformer): page animations for
// Banner.setBannerAnimation(Class).
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    private Transformer() {
    }
}
