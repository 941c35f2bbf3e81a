package su.raltaro.BodaApp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.mediation.nativeads.AdMobMediatedAdAssetsCreator
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class AdsTest {

    private class Image(private val drawable: Drawable?, private val uri: Uri?) : NativeAd.Image() {
        override fun getDrawable() = drawable
        override fun getUri() = uri
    }

    private class Media(private val video: Boolean, private val ratio: Float) : MediaContent {
        override fun hasVideoContent() = video
        override fun getAspectRatio() = ratio
    }

    private class Ad(
        private val headline: String? = null, private val body: String? = null,
        private val callToAction: String? = null, private val store: String? = null,
        private val advertiser: String? = null, private val price: String? = null,
        private val starRating: Double? = null, private val icon: Image? = null,
        private val images: List<Image> = emptyList(), private val media: MediaContent? = null
    ) : NativeAd() {
        override fun getHeadline() = headline
        override fun getBody() = body
        override fun getCallToAction() = callToAction
        override fun getStore() = store
        override fun getAdvertiser() = advertiser
        override fun getPrice() = price
        override fun getStarRating() = starRating
        override fun getIcon() = icon
        override fun getImages(): List<NativeAd.Image> = images
        override fun getMediaContent() = media
    }

    private val picture = BitmapDrawable(RuntimeEnvironment.getApplication().resources, Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888))

    @Test
    fun startInitialisesAdsAndEachBannerRowLoadsItsBanner() {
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
        val assets = AdMobMediatedAdAssetsCreator().createMediatedNativeAdAssets(Ad(
            headline = "Title", callToAction = "Go", advertiser = "Advertiser", starRating = 0.0,
            icon = Image(picture, Uri.parse("https://ads.example/icon.png")),
            images = listOf(Image(picture, Uri.EMPTY)), media = Media(video = false, ratio = 2f)))
        assertEquals(listOf("Title", null, "Go", "Advertiser", null, null),
            listOf(assets.title, assets.body, assets.callToAction, assets.domain, assets.price, assets.rating))
        assertEquals(listOf("https://ads.example/icon.png", 120, 60),
            assets.icon.let { listOf(it.url, it.width, it.height) })
        assertNull(assets.image)
        assertNull(assets.media)

        val other = AdMobMediatedAdAssetsCreator().createMediatedNativeAdAssets(Ad(
            store = "Store", advertiser = "Advertiser", starRating = 4.5,
            icon = Image(null, Uri.parse("https://ads.example/icon.png")), media = Media(video = true, ratio = 1.5f)))
        assertEquals(listOf("Store", "4.5"), listOf(other.domain, other.rating))
        assertNull(other.icon)
        assertEquals(1.5f, other.media.aspectRatio)
    }

    @Test
    fun aspectRatioIsTheVideosElseTheFirstImagesElseSixteenByNine() {
        val provider = AdMobMediaAspectRatioProvider()
        val image = listOf(Image(picture, null))
        assertEquals(listOf(1.5f, 2f, 16f / 9f, 16f / 9f), listOf(
            Ad(images = image, media = Media(video = true, ratio = 1.5f)),
            Ad(images = image, media = Media(video = false, ratio = 1.5f)),
            Ad(),
            Ad(images = image, media = Media(video = true, ratio = 0f))
        ).map(provider::getAspectRatio))
    }
}
