// Stand-in for youth Banner 1.4.x under its obfuscated name (com.youth.banner.a.b =
// listener.OnBannerClickListener): told the position of the banner image that was clicked.
package com.youth.banner.a;

public interface b {

    void OnBannerClick(int position);
}
