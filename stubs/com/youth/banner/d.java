// Stand-in for youth Banner 1.4.x under its obfuscated name (com.youth.banner.d = Transformer):
// page animations for Banner.a(Class); g is the depth-page animation.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class d {

    public static final Class<? extends ViewPager.PageTransformer> g = DepthPageTransformer.class;

    private d() {
    }
}
