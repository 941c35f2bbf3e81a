/*
 * Binds the news_detailed_paragraph layout, keeping its root and its single paragraph text view.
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

public final class NewsDetailedParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailParagraphTextView;

  /**
   * Private, so the text view stored here has always passed the null check in bind.
   */
  private NewsDetailedParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailParagraphTextView) {
    this.rootView = rootView;
    this.newsDetailParagraphTextView = newsDetailParagraphTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.news_detailed_paragraph, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedParagraphBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id and the block is left.
    int id;
    missingId: {
      id = R.id.newsDetailParagraphTextView;
      TextView newsDetailParagraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailParagraphTextView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsDetailedParagraphBinding((ConstraintLayout) rootView,
          newsDetailParagraphTextView);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
