/*
 * Wraps the empty_saved_materials_list_info layout, whose root ConstraintLayout is the only view
 * it exposes; both inflate overloads end in bind, which checks for null and casts.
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
 * Binding for the empty_saved_materials_list_info layout.
 */
public final class EmptySavedMaterialsListInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptySavedMaterialsListInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySavedMaterialsListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySavedMaterialsListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_saved_materials_list_info, parent, false);
    // parent must be non-null when attachToParent is true, since the view is inflated unattached
    // and added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySavedMaterialsListInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here by name; a root that
    // is not a ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptySavedMaterialsListInfoBinding((ConstraintLayout) rootView);
  }
}
