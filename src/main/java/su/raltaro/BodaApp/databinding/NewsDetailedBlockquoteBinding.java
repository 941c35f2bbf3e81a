/*
 * Wraps the news_detailed_blockquote layout: a root ConstraintLayout with a quote text view and a
 * footer text view. The inflate overloads inflate the layout unattached, add it to parent when
 * asked, and pass it to bind. bind looks up both views by id and returns a binding only when both
 * exist.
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

/**
 * Binding for the news_detailed_blockquote layout.
 */
public final class NewsDetailedBlockquoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailQuoteFooterTextView;

  @NonNull
  public final TextView newsDetailQuoteTextView;

  private NewsDetailedBlockquoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsDetailQuoteFooterTextView, @NonNull TextView newsDetailQuoteTextView) {
    this.rootView = rootView;
    this.newsDetailQuoteFooterTextView = newsDetailQuoteFooterTextView;
    this.newsDetailQuoteTextView = newsDetailQuoteTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; if the caller asked to attach, parent must be
    // non-null, since the view is added to it below.
    View root = inflater.inflate(R.layout.news_detailed_blockquote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The footer is looked up first, so if both views are missing the exception names
      // newsDetailQuoteFooterTextView.
      id = R.id.newsDetailQuoteFooterTextView;
      TextView newsDetailQuoteFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailQuoteFooterTextView == null) {
        break missingId;
      }

      // id is overwritten only after the footer was found, so a break from here reports the quote
      // view.
      id = R.id.newsDetailQuoteTextView;
      TextView newsDetailQuoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailQuoteTextView == null) {
        break missingId;
      }

      return new NewsDetailedBlockquoteBinding((ConstraintLayout) rootView, newsDetailQuoteFooterTextView, newsDetailQuoteTextView);
    }
    // A missing id is reported as a NullPointerException carrying the resource name, the same way
    // as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
