/*
 * Wraps the news_detailed_end_trigger layout, whose only exposed view is its root
 * ConstraintLayout; inflating always goes through bind, which rejects null and casts the root.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import su.raltaro.BodaApp.R;

/**
 * Binding for the news_detailed_end_trigger layout.
 */
public final class NewsDetailedEndTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewsDetailedEndTriggerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detailed_end_trigger, parent, false);
    // parent may be null only when attachToParent is false, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so null is checked by hand; a root of another
    // class fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsDetailedEndTriggerBinding((ConstraintLayout) rootView);
  }
}
