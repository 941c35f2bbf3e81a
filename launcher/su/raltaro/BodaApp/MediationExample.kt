package su.raltaro.BodaApp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.nativeads.AdMobMediatedAdAssetsCreator
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdImage
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * An example (not a test) that does the part of the ad SDK's mediation, which is not here: it reads
 * Google native ads from the JSON file of -Dboda.ads (else native_ads.json beside this file), hands
 * each, as an [ExampleNativeAd], to AdMobMediatedAdAssetsCreator and AdMobMediaAspectRatioProvider,
 * and prints the assets and the aspect ratio that come back.
 * Per ad, each may be left out: the texts headline, body, callToAction, store, advertiser and price,
 * starRating, icon and images as {url, width, height} (a bitmap of that size stands for the picture),
 * and media as {video, aspectRatio}.
 */
@RunWith(AppHostRunner::class)
class MediationExample {

    @Test
    fun run() {
        // A relative path is resolved against the working directory.
        val ads = JSONArray(File(System.getProperty("boda.ads", "launcher/su/raltaro/BodaApp/native_ads.json")).readText())
        val assetsCreator = AdMobMediatedAdAssetsCreator()
        val aspectRatioProvider = AdMobMediaAspectRatioProvider()
        // Ads are numbered from 1 in the output.
        for (index in 0 until ads.length()) {
            val ad = nativeAd(ads.getJSONObject(index))
            val assets = assetsCreator.createMediatedNativeAdAssets(ad)
            println("== Ad ${index + 1}")
            println("title: ${assets.title}, body: ${assets.body}, call to action: ${assets.callToAction}")
            println("domain: ${assets.domain}, price: ${assets.price}, rating: ${assets.rating}")
            println("icon: ${describe(assets.icon)}, image: ${describe(assets.image)}")
            // "none" when the assets carry no media.
            println("media ratio: ${assets.media?.aspectRatio ?: "none"}, aspect ratio: ${aspectRatioProvider.getAspectRatio(ad)}")
        }
    }

    /**
     * A missing or JSON-null field becomes null. Absent images give an empty list. Media defaults
     * to not video and ratio 0.
     */
    private fun nativeAd(json: JSONObject) = ExampleNativeAd(
        headline = json.text("headline"), body = json.text("body"), callToAction = json.text("callToAction"),
        store = json.text("store"), advertiser = json.text("advertiser"), price = json.text("price"),
        starRating = if (json.isNull("starRating")) null else json.getDouble("starRating"),
        icon = json.optJSONObject("icon")?.let(::image),
        images = json.optJSONArray("images")?.let { images -> (0 until images.length()).map { image(images.getJSONObject(it)) } }.orEmpty(),
        media = json.optJSONObject("media")?.let { ExampleMediaContent(it.optBoolean("video"), it.optDouble("aspectRatio", 0.0).toFloat()) }
    )

    private fun image(json: JSONObject): ExampleAdImage {
        // optInt gives 0 for a missing size.
        val width = json.optInt("width")
        val height = json.optInt("height")
        // Both sides must be positive, since createBitmap throws on 0. {url, width: 0} gives an
        // image with a uri and no picture.
        val picture = if (width > 0 && height > 0) bitmapDrawable(width, height) else null
        // A missing url leaves the uri null.
        return ExampleAdImage(picture, json.text("url")?.let(Uri::parse))
    }

    /**
     * isNull is true both for an absent key and for JSON null. A number is returned in its string
     * form.
     */
    private fun JSONObject.text(name: String) = if (isNull(name)) null else getString(name)

    /**
     * Prints url and size of the asset, or "none".
     */
    private fun describe(image: MediatedNativeAdImage?) = image?.let { "${it.url} (${it.width}x${it.height})" } ?: "none"
}

/** A picture of [width] x [height] pixels. */
fun bitmapDrawable(width: Int, height: Int): Drawable =
    BitmapDrawable(RuntimeEnvironment.getApplication().resources, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))

/** A Google native ad as the mediation hands it over, with the values given. */
class ExampleNativeAd(
    private val headline: String? = null, private val body: String? = null,
    private val callToAction: String? = null, private val store: String? = null,
    private val advertiser: String? = null, private val price: String? = null,
    private val starRating: Double? = null, private val icon: NativeAd.Image? = null,
    private val images: List<NativeAd.Image> = emptyList(), private val media: MediaContent? = null
) : NativeAd() {
    override fun getHeadline() = headline
    override fun getBody() = body
    override fun getCallToAction() = callToAction
    override fun getStore() = store
    override fun getAdvertiser() = advertiser
    override fun getPrice() = price
    override fun getStarRating() = starRating
    override fun getIcon() = icon
    override fun getImages() = images
    override fun getMediaContent() = media
}

/**
 * A native ad image holding only the given drawable and uri, either possibly null.
 */
class ExampleAdImage(private val drawable: Drawable?, private val uri: Uri?) : NativeAd.Image() {
    override fun getDrawable() = drawable
    override fun getUri() = uri
}

/**
 * Media content reporting the given video flag and aspect ratio.
 */
class ExampleMediaContent(private val video: Boolean, private val ratio: Float) : MediaContent {
    override fun hasVideoContent() = video
    override fun getAspectRatio() = ratio
}
