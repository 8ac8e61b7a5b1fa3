/*
 * Binds the layer_share_detail_content layout, a LinearLayout root, to eight typed child views:
 * two images, two inner LinearLayouts and four text views. inflate builds the tree and hands its
 * root to bind. bind looks each child up in a fixed order and, only if all are present, constructs
 * the binding through the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerShareDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout layerImg;

  @NonNull
  public final LinearLayout layerTxt;

  @NonNull
  public final TextView txtImgTitle;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtShareTip;

  @NonNull
  public final TextView txtTitle;

  private LayerShareDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivQr, @NonNull LinearLayout layerImg,
      @NonNull LinearLayout layerTxt, @NonNull TextView txtImgTitle, @NonNull TextView txtIntro,
      @NonNull TextView txtShareTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivQr = ivQr;
    this.layerImg = layerImg;
    this.layerTxt = layerTxt;
    this.txtImgTitle = txtImgTitle;
    this.txtIntro = txtIntro;
    this.txtShareTip = txtShareTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerShareDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerShareDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added to it afterwards only when
    // attachToParent is true, which keeps bind working on the inflated layout's own root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.layer_share_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerShareDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // first missing ID for the error message; with iv_content present but iv_qr absent, the
    // message names iv_qr and later views are never searched.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.layer_img;
      LinearLayout layerImg = rootView.findViewById(id);
      if (layerImg == null) {
        break missingId;
      }

      id = R.id.layer_txt;
      LinearLayout layerTxt = rootView.findViewById(id);
      if (layerTxt == null) {
        break missingId;
      }

      id = R.id.txt_img_title;
      TextView txtImgTitle = rootView.findViewById(id);
      if (txtImgTitle == null) {
        break missingId;
      }

      id = R.id.txt_intro;
      TextView txtIntro = rootView.findViewById(id);
      if (txtIntro == null) {
        break missingId;
      }

      id = R.id.txt_share_tip;
      TextView txtShareTip = rootView.findViewById(id);
      if (txtShareTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type raises
      // ClassCastException instead of the missing-view error.
      return new LayerShareDetailContentBinding((LinearLayout) rootView, ivContent, ivQr, layerImg,
          layerTxt, txtImgTitle, txtIntro, txtShareTip, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
