/*
 * Finds the six child views of the news_detailed_header layout once and keeps them in final
 * fields. Callers then reach the title, description, caption, publishing time, main image and
 * offline indicator without searching by id again. Both inflate overloads produce the root view
 * and hand it to bind, which looks up each child in a fixed order. bind builds the instance only
 * when all six are found, and otherwise throws NullPointerException naming the missing view's
 * resource id, so no instance holds a null view. getRoot returns the same root that bind received,
 * cast to ConstraintLayout.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.raltaro.BodaApp.R;

public final class NewsDetailedHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailDescrTextView;

  @NonNull
  public final TextView newsDetailHeaderFigcaptionTextView;

  @NonNull
  public final AppCompatImageView newsDetailItemImageView;

  @NonNull
  public final TextView newsDetailPublishingTimeTextView;

  @NonNull
  public final TextView newsDetailTitleTextView;

  @NonNull
  public final AppCompatImageView savingForOfflineDetailedIndicatorImageView;

  /**
   * Private, so the only instances are the ones bind builds after each of the six lookups has
   * returned a non-null view.
   */
  private NewsDetailedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailDescrTextView,
      @NonNull TextView newsDetailHeaderFigcaptionTextView,
      @NonNull AppCompatImageView newsDetailItemImageView,
      @NonNull TextView newsDetailPublishingTimeTextView,
      @NonNull TextView newsDetailTitleTextView,
      @NonNull AppCompatImageView savingForOfflineDetailedIndicatorImageView) {
    this.rootView = rootView;
    this.newsDetailDescrTextView = newsDetailDescrTextView;
    this.newsDetailHeaderFigcaptionTextView = newsDetailHeaderFigcaptionTextView;
    this.newsDetailItemImageView = newsDetailItemImageView;
    this.newsDetailPublishingTimeTextView = newsDetailPublishingTimeTextView;
    this.newsDetailTitleTextView = newsDetailTitleTextView;
    this.savingForOfflineDetailedIndicatorImageView = savingForOfflineDetailedIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, exactly like calling the three-argument overload
   * with null and false.
   */
  @NonNull
  public static NewsDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.news_detailed_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id and the block is left.
    int id;
    // Lookups run in field order, so the first absent view decides the message: if both the
    // description and the title were missing, id ends as newsDetailDescrTextView and the exception
    // names that one.
    missingId: {
      id = R.id.newsDetailDescrTextView;
      TextView newsDetailDescrTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailDescrTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailHeaderFigcaptionTextView;
      TextView newsDetailHeaderFigcaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailHeaderFigcaptionTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailItemImageView;
      AppCompatImageView newsDetailItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailItemImageView == null) {
        break missingId;
      }

      id = R.id.newsDetailPublishingTimeTextView;
      TextView newsDetailPublishingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailPublishingTimeTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailTitleTextView;
      TextView newsDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.savingForOfflineDetailedIndicatorImageView;
      AppCompatImageView savingForOfflineDetailedIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (savingForOfflineDetailedIndicatorImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new NewsDetailedHeaderBinding((ConstraintLayout) rootView, newsDetailDescrTextView,
          newsDetailHeaderFigcaptionTextView, newsDetailItemImageView,
          newsDetailPublishingTimeTextView, newsDetailTitleTextView,
          savingForOfflineDetailedIndicatorImageView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
