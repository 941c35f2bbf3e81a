/*
 * Wraps the news_detailed_figcaption_inside_text layout: a root ConstraintLayout with one text
 * view for the caption. inflate inflates the layout without attaching it, adds it to parent when
 * asked, and passes it to bind. bind finds the text view by id and builds the binding, or throws,
 * naming the missing id.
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
 * Binding for the news_detailed_figcaption_inside_text layout.
 */
public final class NewsDetailedFigcaptionInsideTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind, so it is never null once the binding exists.
   */
  @NonNull
  public final TextView newsDetailFigcaptionInsideTextTextView;

  private NewsDetailedFigcaptionInsideTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsDetailFigcaptionInsideTextTextView) {
    this.rootView = rootView;
    this.newsDetailFigcaptionInsideTextTextView = newsDetailFigcaptionInsideTextTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detailed_figcaption_inside_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view breaks out of the labelled block with id still set, which is how the error
      // below knows what to name.
      id = R.id.newsDetailFigcaptionInsideTextTextView;
      TextView newsDetailFigcaptionInsideTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailFigcaptionInsideTextTextView == null) {
        break missingId;
      }

      return new NewsDetailedFigcaptionInsideTextBinding((ConstraintLayout) rootView, newsDetailFigcaptionInsideTextTextView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
