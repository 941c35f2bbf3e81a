/*
 * Picks the aspect ratio for a native ad's media view: the video's ratio if the ad has video, else
 * the first image drawable's width over height, and 16:9 when neither gives a usable non-zero
 * value.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container

import android.graphics.drawable.Drawable

import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobMediaAspectRatioProvider {

    fun getAspectRatio(nativeAd: NativeAd): Float {
        val aspectRatio = nativeAd.mediaContent
            ?.takeIf { it.hasVideoContent() }
            ?.run { aspectRatio }
            ?: getFirstImageAspectRatio(nativeAd)
        return aspectRatio?.takeIf { it != 0f } ?: DEFAULT_ASPECT_RATIO
    }

    private fun getFirstImageAspectRatio(unifiedNativeAd: NativeAd): Float? {
        return unifiedNativeAd.images.firstOrNull()
            ?.drawable
            ?.run { getDrawableAspectRatio(this) }
    }

    /**
     * Non-positive sizes give null; a 1200 by 628 drawable gives about 1.91.
     */
    private fun getDrawableAspectRatio(drawable: Drawable): Float? {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        return if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
        } else {
            null
        }
    }

    companion object {

        private const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
