/*
 * Sets up Yandex Mobile Ads banners. initializeAds starts the SDK and sets
 * Flags.ADS_WAS_INITIALIZED when startup completes. setUpBanner gives a BannerAdView its unit id
 * and size, attaches an event listener and requests one ad.
 */
package su.raltaro.BodaApp.ads

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import su.raltaro.BodaApp.Flags

class AdsLoader {

    private val YANDEX_MOBILE_ADS_TAG: String = "YandexMobileAds"

    val topBannerId = "YOUR_TOP_BANNER_AD_UNIT_ID"
    val bottomBannerId = "YOUR_BOTTOM_BANNER_AD_UNIT_ID"

    /**
     * Both banners use the same 300 by 250 inline size.
     */
    val topAdSize = AdSize.inlineSize(300, 250)
    val bottomAdSize = AdSize.inlineSize(300, 250)


    fun initializeAds(context: Context) {
        MobileAds.initialize(context) {
            // The flag is set only in the completion callback, so it stays false until the SDK
            // reports that initialization has finished.
            Flags.ADS_WAS_INITIALIZED = true
        }
    }


    fun setUpBanner(bannerView: BannerAdView, bannerId: String, bannerSize: AdSize) {
        bannerView.setAdUnitId(bannerId)
        bannerView.setAdSize(bannerSize)
        // The listener is attached before loadAd, so it is already in place when load events
        // arrive.
        setUpAdListener(bannerView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        bannerView.loadAd(adRequest)
    }


    // Banner events are ignored
    private fun setUpAdListener(bannerAdView: BannerAdView) {
        bannerAdView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            }

            override fun onAdClicked() {
            }

            override fun onLeftApplication() {
            }

            override fun onReturnedToApplication() {
            }

            override fun onImpression(impressionData: ImpressionData?) {
            }
        })
    }
}
