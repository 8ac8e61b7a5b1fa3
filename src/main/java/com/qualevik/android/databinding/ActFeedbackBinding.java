/*
 * Binds the act_feedback layout, a LinearLayout root holding one feedback EditText and an included
 * black toolbar. inflate delegates to bind, which requires both views and throws, naming the first
 * one it cannot find.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ActFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  private ActFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull LayerToolbarBlackBinding layerToolbaa) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.layerToolbaa = layerToolbaa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so bind gets the layout root, then adds it to parent only
   * when requested, which requires a non-null parent.
   */
  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_feedback before layer_toolbaa, so if both are missing the message names et_feedback.
   * The root must be a LinearLayout, or the final cast throws.
   */
  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.layer_toolbaa;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbar = LayerToolbarBlackBinding.bind(layerToolbar);

      return new ActFeedbackBinding((LinearLayout) rootView, etFeedback, binding_layerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
