// Replacement of Banner 1.4.x (listener.OnBannerListener) for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
