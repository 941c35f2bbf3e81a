/*
 * Wraps the news_detailed_image_inside_text layout, keeping its root and the one image view inside
 * it. Both inflate overloads create the root view and pass it to bind. bind looks up the image
 * child and either builds the instance or throws NullPointerException naming the missing id.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.raltaro.BodaApp.R;

public final class NewsDetailedImageInsideTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newsDetailItemImageInsideMaterilView;

  /**
   * Private, so instances come only from bind, after the image lookup has returned a non-null
   * view.
   */
  private NewsDetailedImageInsideTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newsDetailItemImageInsideMaterilView) {
    this.rootView = rootView;
    this.newsDetailItemImageInsideMaterilView = newsDetailItemImageInsideMaterilView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.news_detailed_image_inside_text, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id and the block is left.
    int id;
    missingId: {
      id = R.id.newsDetailItemImageInsideMaterilView;
      AppCompatImageView newsDetailItemImageInsideMaterilView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailItemImageInsideMaterilView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new NewsDetailedImageInsideTextBinding((ConstraintLayout) rootView,
          newsDetailItemImageInsideMaterilView);
    }
    // Converts the id of the view that was not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
