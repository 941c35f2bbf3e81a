/*
 * Finds the five views of one news_list_item row once and keeps them as final fields: publishing
 * date, title, subcategory, image and the layout holding the image. Both inflate overloads produce
 * the row's root view and pass it to bind. bind looks up each child in field order and constructs
 * the binding only when every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first missing id, so callers can use any field without a null check.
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

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsItemDatePublishingTextView;

  /**
   * A nested ConstraintLayout found by id, separate from the row's root; both share the
   * ConstraintLayout type but are different views.
   */
  @NonNull
  public final ConstraintLayout newsItemImageContainer;

  @NonNull
  public final TextView newsItemTitleTextView;

  @NonNull
  public final AppCompatImageView newsListItemImageView;

  @NonNull
  public final TextView newsListItemSubcategoryTextView;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private NewsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsItemDatePublishingTextView,
      @NonNull ConstraintLayout newsItemImageContainer, @NonNull TextView newsItemTitleTextView,
      @NonNull AppCompatImageView newsListItemImageView,
      @NonNull TextView newsListItemSubcategoryTextView) {
    this.rootView = rootView;
    this.newsItemDatePublishingTextView = newsItemDatePublishingTextView;
    this.newsItemImageContainer = newsItemImageContainer;
    this.newsItemTitleTextView = newsItemTitleTextView;
    this.newsListItemImageView = newsListItemImageView;
    this.newsListItemSubcategoryTextView = newsListItemSubcategoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the returned view is the row root that bind expects; parent
    // only provides layout params for it.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id and the block is left.
    int id;
    // The order of the lookups decides the message: if the container and the image view were both
    // absent, the container is checked first, so the exception names newsItemImageContainer.
    missingId: {
      id = R.id.newsItemDatePublishingTextView;
      TextView newsItemDatePublishingTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemDatePublishingTextView == null) {
        break missingId;
      }

      id = R.id.newsItemImageContainer;
      // The lookup is typed by the variable, so a view with this id that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout newsItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsItemImageContainer == null) {
        break missingId;
      }

      id = R.id.newsItemTitleTextView;
      TextView newsItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.newsListItemImageView;
      AppCompatImageView newsListItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemImageView == null) {
        break missingId;
      }

      id = R.id.newsListItemSubcategoryTextView;
      TextView newsListItemSubcategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemSubcategoryTextView == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout for this cast to succeed.
      return new NewsListItemBinding((ConstraintLayout) rootView, newsItemDatePublishingTextView,
          newsItemImageContainer, newsItemTitleTextView, newsListItemImageView,
          newsListItemSubcategoryTextView);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
