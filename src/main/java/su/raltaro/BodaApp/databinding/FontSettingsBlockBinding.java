/*
 * Wraps the font_settings_block layout: a root ConstraintLayout holding spinnerFontSize. Both
 * inflate overloads inflate the layout unattached and pass it to bind, which finds the spinner by
 * id and builds the binding only when it is there.
 */
package su.raltaro.BodaApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.raltaro.BodaApp.R;

/**
 * Binding for the font_settings_block layout.
 */
public final class FontSettingsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinnerFontSize;

  private FontSettingsBlockBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner spinnerFontSize) {
    this.rootView = rootView;
    this.spinnerFontSize = spinnerFontSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSettingsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSettingsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_settings_block, parent, false);
    // With attachToParent true, parent must be non-null, because the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSettingsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no Spinner child has this id, control breaks out of the labelled block and id is left
      // holding it for the error message.
      id = R.id.spinnerFontSize;
      Spinner spinnerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontSize == null) {
        break missingId;
      }

      return new FontSettingsBlockBinding((ConstraintLayout) rootView, spinnerFontSize);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
