/*
 * Checks that BodaApp.onCreate marks the ad SDK as initialised and that an opened material's
 * banner row gets its unit, size and a request. Then checks how the ad SDK's AdMob mediation
 * classes turn ExampleNativeAd values into assets and an aspect ratio.
 */
package su.raltaro.BodaApp

import android.net.Uri
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.mediation.nativeads.AdMobMediatedAdAssetsCreator
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class AdsTest {

    /**
     * 120 x 60, so icons made from it report those sizes and images made from it have a ratio of
     * 120 / 60 = 2.
     */
    private val picture = bitmapDrawable(120, 60)

    @Test
    fun startInitialisesAdsAndEachBannerRowLoadsItsBanner() {
        // Reset first because the runner already ran BodaApp.onCreate when it created the app;
        // only then does the assertion show that this call sets the flag.
        Flags.ADS_WAS_INITIALIZED = false
        (RuntimeEnvironment.getApplication() as BodaApp).onCreate()
        assertTrue(Flags.ADS_WAS_INITIALIZED)

        val server = startNewsServer()
        val activity = launchMain()
        activity.tapRow(0)
        val banner = activity.list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<BannerAdView>(R.id.bannerContainer)
        assertEquals("YOUR_TOP_BANNER_AD_UNIT_ID", banner.adUnitId)
        assertEquals(300 to 250, banner.adSize.width to banner.adSize.height)
        assertNotNull(banner.lastAdRequest)
        server.stop()
    }

    @Test
    fun assetsCreatorMapsTheNativeAd() {
        val assets = AdMobMediatedAdAssetsCreator().createMediatedNativeAdAssets(ExampleNativeAd(
            headline = "Title", callToAction = "Go", advertiser = "Advertiser", starRating = 0.0,
            icon = ExampleAdImage(picture, Uri.parse("https://ads.example/icon.png")),
            images = listOf(ExampleAdImage(picture, Uri.EMPTY)), media = ExampleMediaContent(video = false, ratio = 2f)))
        // A zero rating gives a null rating; with no store, advertiser becomes the domain.
        assertEquals(listOf("Title", null, "Go", "Advertiser", null, null),
            listOf(assets.title, assets.body, assets.callToAction, assets.domain, assets.price, assets.rating))
        assertEquals(listOf("https://ads.example/icon.png", 120, 60),
            assets.icon.let { listOf(it.url, it.width, it.height) })
        // No image asset comes from an image with an empty Uri, and no media asset comes from
        // non-video content.
        assertNull(assets.image)
        assertNull(assets.media)

        val other = AdMobMediatedAdAssetsCreator().createMediatedNativeAdAssets(ExampleNativeAd(
            store = "Store", advertiser = "Advertiser", starRating = 4.5,
            icon = ExampleAdImage(null, Uri.parse("https://ads.example/icon.png")), media = ExampleMediaContent(video = true, ratio = 1.5f)))
        // store wins over advertiser for the domain, and a rating of 4.5 is passed on as the
        // string "4.5".
        assertEquals(listOf("Store", "4.5"), listOf(other.domain, other.rating))
        assertNull(other.icon)
        assertEquals(1.5f, other.media.aspectRatio)
    }

    @Test
    fun aspectRatioIsTheVideosElseTheFirstImagesElseSixteenByNine() {
        val provider = AdMobMediaAspectRatioProvider()
        val image = listOf(ExampleAdImage(picture, null))
        // A video ratio of 1.5 wins; non-video media falls back to the image's 120 / 60 = 2; an ad
        // with no media and no images gives 16/9, and so does a video ratio of 0 despite the
        // image.
        assertEquals(listOf(1.5f, 2f, 16f / 9f, 16f / 9f), listOf(
            ExampleNativeAd(images = image, media = ExampleMediaContent(video = true, ratio = 1.5f)),
            ExampleNativeAd(images = image, media = ExampleMediaContent(video = false, ratio = 1.5f)),
            ExampleNativeAd(),
            ExampleNativeAd(images = image, media = ExampleMediaContent(video = true, ratio = 0f))
        ).map(provider::getAspectRatio))
    }
}
