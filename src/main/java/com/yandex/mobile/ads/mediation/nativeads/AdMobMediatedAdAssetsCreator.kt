/*
 * Turns an AdMob native ad into the mediation SDK's asset set: each text field, icon, first image,
 * video media and star rating is read from the ad, converted by a private helper and passed to the
 * assets builder, where a null result leaves that asset unset.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediatedAdAssetsCreator {

    /**
     * Text fields are passed as they are, so a missing body, call to action, domain, price or
     * headline stays unset.
     */
    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets {
        return MediatedNativeAdAssets.Builder()
            .setBody(nativeAd.body)
            .setCallToAction(nativeAd.callToAction)
            .setDomain(getDomain(nativeAd))
            .setIcon(getIcon(nativeAd.icon))
            .setImage(getImage(nativeAd.images))
            .setMedia(getMedia(nativeAd))
            .setPrice(nativeAd.price)
            .setRating(getStarRating(nativeAd))
            .setTitle(nativeAd.headline)
            .build()
    }

    /**
     * The store name wins; the advertiser is used only when the store is null.
     */
    private fun getDomain(nativeAd: NativeAd): String? {
        return nativeAd.store ?: nativeAd.advertiser
    }

    /**
     * A rating of exactly 0.0 counts as none, so 4.5 becomes "4.5" while 0.0 and null both give
     * null.
     */
    private fun getStarRating(nativeAd: NativeAd): String? {
        return nativeAd.starRating?.takeIf { it != INVALID_RATING }?.toString()
    }

    private fun getIcon(icon: NativeAd.Image?): MediatedNativeAdImage? {
        return icon?.let { getNativeAdImage(it) }
    }

    private fun getImage(images: List<NativeAd.Image>?): MediatedNativeAdImage? {
        return images?.firstOrNull()?.let { getNativeAdImage(it) }
    }

    /**
     * An image is kept only when it has both a drawable and a non-empty URI; its width and height
     * come from the drawable's intrinsic dimensions.
     */
    private fun getNativeAdImage(image: NativeAd.Image): MediatedNativeAdImage? {
        val imageUrl = image.uri?.toString()
        val imageDrawable = image.drawable
        return if (imageDrawable != null && !imageUrl.isNullOrEmpty()) {
            MediatedNativeAdImage.Builder(imageUrl)
                .setWidth(imageDrawable.intrinsicWidth)
                .setHeight(imageDrawable.intrinsicHeight)
                .setDrawable(imageDrawable)
                .build()
        } else {
            null
        }
    }

    /**
     * Media is built only for video content, from its aspect ratio.
     */
    private fun getMedia(nativeAd: NativeAd): MediatedNativeAdMedia? {
        val aspectRatio = nativeAd.mediaContent
            ?.takeIf { it.hasVideoContent() }
            ?.run { aspectRatio }

        return aspectRatio?.let {
            MediatedNativeAdMedia.Builder(aspectRatio)
                .build()
        }
    }

    companion object {

        private const val INVALID_RATING = 0.0
    }
}
