// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot be had
// here: it is not served by the registries reachable. Holds only the members the app's AdMob
// mediation adapter calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Getters that may have no value are @Nullable, so Kotlin sees them as nullable.
 */
public abstract class NativeAd {
    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract Image getIcon();

    public abstract List<Image> getImages();

    @Nullable
    public abstract MediaContent getMediaContent();

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();
    }
}
