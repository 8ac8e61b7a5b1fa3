/*
 * Wraps the dialog_sign layout, rooted at a RelativeLayout. It exposes a ShadowBtn from the app's
 * widget package, an ImageView, a LinearLayout and three text views. inflate creates the tree and
 * delegates to bind, which resolves six ids in order and throws on the first absent one. getRoot
 * returns the same view that was passed to bind.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShadowBtn, so the view at btn_watch_video must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowBtn btnWatchVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout inside the tree, not the root; the root here is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final TextView txtRewardNow;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTomorrowReward;

  private DialogSignBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnWatchVideo,
      @NonNull ImageView ivClose, @NonNull LinearLayout layerContent,
      @NonNull TextView txtRewardNow, @NonNull TextView txtTitle,
      @NonNull TextView txtTomorrowReward) {
    this.rootView = rootView;
    this.btnWatchVideo = btnWatchVideo;
    this.ivClose = ivClose;
    this.layerContent = layerContent;
    this.txtRewardNow = txtRewardNow;
    this.txtTitle = txtTitle;
    this.txtTomorrowReward = txtTomorrowReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below runs only when attachToParent is true. A
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_watch_video;
      ShadowBtn btnWatchVideo = rootView.findViewById(id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layer_content;
      LinearLayout layerContent = rootView.findViewById(id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.txt_reward_now;
      TextView txtRewardNow = rootView.findViewById(id);
      if (txtRewardNow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_tomorrow_reward;
      TextView txtTomorrowReward = rootView.findViewById(id);
      if (txtTomorrowReward == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, unlike the LinearLayout roots of the
      // other dialog bindings in this package.
      return new DialogSignBinding((RelativeLayout) rootView, btnWatchVideo, ivClose, layerContent,
          txtRewardNow, txtTitle, txtTomorrowReward);
    }
    // The id left by the last assignment before the break names the first absent view, e.g.
    // R.id.iv_close when btn_watch_video was found but iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
