// Stand-in for Banner (com.youth.banner): told which page of the banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
