/*
 * Holds the two text views of one marked list entry in the news_detailed_marked_list_item layout:
 * the point marker and the entry text. Both inflate overloads produce the root and pass it to
 * bind. bind checks markedListItemTextView first and markedListPoint second, and builds the
 * instance only when both exist.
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

public final class NewsDetailedMarkedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markedListItemTextView;

  @NonNull
  public final TextView markedListPoint;

  /**
   * Private, so each instance comes from bind with both text views already checked non-null.
   */
  private NewsDetailedMarkedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markedListItemTextView, @NonNull TextView markedListPoint) {
    this.rootView = rootView;
    this.markedListItemTextView = markedListItemTextView;
    this.markedListPoint = markedListPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detailed_marked_list_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id and the block is left.
    int id;
    // Example: a layout that lacks only markedListPoint passes the first lookup, then id is set to
    // the point's id, and the exception names markedListPoint.
    missingId: {
      id = R.id.markedListItemTextView;
      TextView markedListItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (markedListItemTextView == null) {
        break missingId;
      }

      id = R.id.markedListPoint;
      TextView markedListPoint = ViewBindings.findChildViewById(rootView, id);
      if (markedListPoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NewsDetailedMarkedListItemBinding((ConstraintLayout) rootView,
          markedListItemTextView, markedListPoint);
    }
    // Turns the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
