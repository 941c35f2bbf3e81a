// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which cannot be had here:
// it is not served by the registries reachable, and as an ad service it is not rebuilt. No ad network
// is reached. Holds only the members the app calls.
package com.yandex.mobile.ads.mediation.nativeads;

import android.graphics.drawable.Drawable;

public final class MediatedNativeAdImage {
    private final String url;
    private final int width;
    private final int height;
    private final Drawable drawable;

    private MediatedNativeAdImage(Builder builder) {
        url = builder.url;
        width = builder.width;
        height = builder.height;
        drawable = builder.drawable;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public static final class Builder {
        private final String url;
        private int width;
        private int height;
        private Drawable drawable;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public MediatedNativeAdImage build() {
            return new MediatedNativeAdImage(this);
        }
    }
}
