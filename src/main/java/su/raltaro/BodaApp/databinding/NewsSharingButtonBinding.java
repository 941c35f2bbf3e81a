/*
 * Wraps the news_sharing_button layout, which exposes no child views, so the binding keeps only
 * its root. Both inflate overloads create that root and pass it to bind. bind only rejects null
 * before casting to ConstraintLayout.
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

public final class NewsSharingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewsSharingButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSharingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSharingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below so that bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.news_sharing_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSharingButtonBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at run time, so a null argument is rejected here
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ConstraintLayout.
    return new NewsSharingButtonBinding((ConstraintLayout) rootView);
  }
}
