/*
 * Binds the act_nick_name layout: an EditText found under et_nick_name and an included toolbar
 * layout wrapped in a LayerToolbarBlackBinding. inflate builds the view tree and hands its root to
 * bind, which checks both IDs in order and throws a NullPointerException naming the first one
 * missing.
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

public final class ActNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  /**
   * Filled from the view under layer_toolbara, wrapped in its own binding rather than held as a
   * View.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  private ActNickNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickName,
      @NonNull LayerToolbarBlackBinding layerToolbara) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.layerToolbara = layerToolbara;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives LayoutParams from parent; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.act_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNickNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failed lookup so the message below names it.
    missingId: {
      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      // Fetched as a plain View because only the nested binding needs it.
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      // The cast requires the bound view to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActNickNameBinding((LinearLayout) rootView, etNickName, binding_layerToolbara);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
