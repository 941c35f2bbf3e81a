/*
 * Wraps the news_detailed_ads_banner layout: a root ConstraintLayout and the ad SDK's BannerAdView
 * under the id bannerContainer. bind looks the banner up by id and builds the binding only when it
 * is found; otherwise it throws, naming the missing id.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.mobile.ads.banner.BannerAdView;

import su.raltaro.BodaApp.R;

/**
 * Binding for the news_detailed_ads_banner layout.
 */
public final class NewsDetailedAdsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BannerAdView, so callers can set up and load the banner through this field without a
   * cast.
   */
  @NonNull
  public final BannerAdView bannerContainer;

  private NewsDetailedAdsBannerBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdView bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detailed_ads_banner, parent, false);
    // parent must be non-null when attachToParent is true; the inflater is always told not to
    // attach, and the view is added here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerContainer;
      BannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      return new NewsDetailedAdsBannerBinding((ConstraintLayout) rootView, bannerContainer);
    }
    // Only reached when the banner is missing; the message carries the full resource name of
    // bannerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
