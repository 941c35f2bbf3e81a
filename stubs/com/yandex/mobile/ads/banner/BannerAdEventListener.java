// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which cannot be had here:
// it is not served by the registries reachable, and as an ad service it is not rebuilt. No ad network
// is reached. Holds only the members the app calls.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);
}
