// Stand-in for youth Banner 1.4.x (com.youth.banner.listener.OnBannerClickListener): told the
// position of the banner image that was clicked.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
