/*
 * Binds the news_detailed_subheader layout, keeping its root and its single subheader text view.
 * Both inflate overloads create the root and pass it to bind. bind finds the text view or throws
 * NullPointerException naming its id.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.raltaro.BodaApp.R;

public final class NewsDetailedSubheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailSubheaderTextView;

  /**
   * Private, so the stored text view has always passed the null check in bind.
   */
  private NewsDetailedSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailSubheaderTextView) {
    this.rootView = rootView;
    this.newsDetailSubheaderTextView = newsDetailSubheaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.news_detailed_subheader, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedSubheaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id and the block is left.
    int id;
    missingId: {
      id = R.id.newsDetailSubheaderTextView;
      TextView newsDetailSubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailSubheaderTextView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsDetailedSubheaderBinding((ConstraintLayout) rootView,
          newsDetailSubheaderTextView);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
