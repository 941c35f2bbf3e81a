/*
 * Wraps the model_loading layout and exposes only its root ConstraintLayout; the inflate overloads
 * inflate it unattached, add it to parent on request and pass it to bind.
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
 * Binding for the model_loading layout.
 */
public final class ModelLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModelLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLoadingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is turned into an
    // explicit NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is not a ConstraintLayout.
    return new ModelLoadingBinding((ConstraintLayout) rootView);
  }
}
