// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which cannot be had here:
// it is not served by the registries reachable, and as an ad service it is not rebuilt. No ad network
// is reached. Holds only the members the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** An empty view: loading never finds an ad and tells the listener so. */
public class BannerAdView extends View {
    private static final int NO_FILL = 4;

    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;
    private AdRequest lastAdRequest;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public AdRequest getLastAdRequest() {
        return lastAdRequest;
    }

    /**
     * Always fails with code 4, where the real SDK requests an ad from its network.
     */
    public void loadAd(AdRequest adRequest) {
        lastAdRequest = adRequest;
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError(NO_FILL, "No ad: this build has no ad SDK"));
        }
    }
}
