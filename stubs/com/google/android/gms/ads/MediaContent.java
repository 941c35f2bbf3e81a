// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot be had
// here: it is not served by the registries reachable. Holds only the members the app's AdMob
// mediation adapter calls.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();
}
