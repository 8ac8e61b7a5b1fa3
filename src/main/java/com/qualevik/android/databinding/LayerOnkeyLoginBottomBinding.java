/*
 * Binds the layer_onkey_login_bottom layout, a RelativeLayout root, to three LinearLayouts
 * (layer_bottom, layer_phone, layer_wc) and one TextView (txt_title). Both inflate overloads
 * inflate the layout and call bind, which checks the four children in that order. It builds the
 * binding only when all are present. A missing child ends the checks at once, and the exception
 * names it, so several missing children surface one per attempt.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerOnkeyLoginBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layerBottom;

  @NonNull
  public final LinearLayout layerPhone;

  @NonNull
  public final LinearLayout layerWc;

  @NonNull
  public final TextView txtTitle;

  private LayerOnkeyLoginBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layerBottom, @NonNull LinearLayout layerPhone,
      @NonNull LinearLayout layerWc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layerBottom = layerBottom;
    this.layerPhone = layerPhone;
    this.layerWc = layerWc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerOnkeyLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerOnkeyLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach but keeps parent for layout params; the following addView
    // attaches on request and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.layer_onkey_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerOnkeyLoginBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any of the four checks jumps to the code after this block, so the constructor
    // call never sees a null view.
    missingId: {
      id = R.id.layer_bottom;
      LinearLayout layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_phone;
      LinearLayout layerPhone = rootView.findViewById(id);
      if (layerPhone == null) {
        break missingId;
      }

      id = R.id.layer_wc;
      LinearLayout layerWc = rootView.findViewById(id);
      if (layerWc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout, after all four lookups
      // succeed.
      return new LayerOnkeyLoginBottomBinding((RelativeLayout) rootView, layerBottom, layerPhone,
          layerWc, txtTitle);
    }
    // Example: with layer_bottom and layer_phone found but layer_wc absent, id is R.id.layer_wc
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
