// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which cannot be had here:
// it is not served by the registries reachable, and as an ad service it is not rebuilt. No ad network
// is reached. Holds only the members the app calls.
package com.yandex.mobile.ads.mediation.nativeads;

public final class MediatedNativeAdMedia {
    private final float aspectRatio;

    private MediatedNativeAdMedia(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public static final class Builder {
        private final float aspectRatio;

        public Builder(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public MediatedNativeAdMedia build() {
            return new MediatedNativeAdMedia(aspectRatio);
        }
    }
}
