// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which cannot be had here:
// it is not served by the registries reachable, and as an ad service it is not rebuilt. No ad network
// is reached. Holds only the members the app calls.
package com.yandex.mobile.ads.mediation.nativeads;

public final class MediatedNativeAdAssets {
    private final String body;
    private final String callToAction;
    private final String domain;
    private final String price;
    private final String rating;
    private final String title;
    private final MediatedNativeAdImage icon;
    private final MediatedNativeAdImage image;
    private final MediatedNativeAdMedia media;

    private MediatedNativeAdAssets(Builder builder) {
        body = builder.body;
        callToAction = builder.callToAction;
        domain = builder.domain;
        price = builder.price;
        rating = builder.rating;
        title = builder.title;
        icon = builder.icon;
        image = builder.image;
        media = builder.media;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getDomain() {
        return domain;
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public MediatedNativeAdImage getIcon() {
        return icon;
    }

    public MediatedNativeAdImage getImage() {
        return image;
    }

    public MediatedNativeAdMedia getMedia() {
        return media;
    }

    public static final class Builder {
        private String body;
        private String callToAction;
        private String domain;
        private String price;
        private String rating;
        private String title;
        private MediatedNativeAdImage icon;
        private MediatedNativeAdImage image;
        private MediatedNativeAdMedia media;

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setRating(String rating) {
            this.rating = rating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(MediatedNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setImage(MediatedNativeAdImage image) {
            this.image = image;
            return this;
        }

        public Builder setMedia(MediatedNativeAdMedia media) {
            this.media = media;
            return this;
        }

        public MediatedNativeAdAssets build() {
            return new MediatedNativeAdAssets(this);
        }
    }
}
