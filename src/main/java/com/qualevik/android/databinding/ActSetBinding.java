/*
 * Holds final, typed references to the rows, icons and labels of the act_set layout, including one
 * included sub-layout that is wrapped in LayerToolbarBlackBinding. The inflate methods inflate the
 * layout and then delegate to bind, which finds each required view in a fixed order. If a view is
 * missing, bind throws NullPointerException naming the first missing resource. Instances are
 * created only by bind, and every field is assigned exactly once in the private constructor, so a
 * returned binding never holds a null view.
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

public final class ActSetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view passed to it to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowClearCache;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ImageView ivUpdateArrow;

  @NonNull
  public final RelativeLayout layerAboutUs;

  @NonNull
  public final RelativeLayout layerAccount;

  @NonNull
  public final RelativeLayout layerClearCache;

  @NonNull
  public final RelativeLayout layerExit;

  @NonNull
  public final RelativeLayout layerFeedback;

  @NonNull
  public final RelativeLayout layerModifyPhone;

  @NonNull
  public final RelativeLayout layerMsgAlert;

  @NonNull
  public final RelativeLayout layerPrivacy;

  @NonNull
  public final RelativeLayout layerProtocol;

  /**
   * Nested binding: the view found under layer_toolbara is wrapped by
   * LayerToolbarBlackBinding.bind, so the toolbar's own children are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final RelativeLayout layerUpdate;

  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView txtVersion;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null by the time
   * it is stored.
   */
  private ActSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowClearCache, @NonNull ImageView ivUpdate,
      @NonNull ImageView ivUpdateArrow, @NonNull RelativeLayout layerAboutUs,
      @NonNull RelativeLayout layerAccount, @NonNull RelativeLayout layerClearCache,
      @NonNull RelativeLayout layerExit, @NonNull RelativeLayout layerFeedback,
      @NonNull RelativeLayout layerModifyPhone, @NonNull RelativeLayout layerMsgAlert,
      @NonNull RelativeLayout layerPrivacy, @NonNull RelativeLayout layerProtocol,
      @NonNull LayerToolbarBlackBinding layerToolbara, @NonNull RelativeLayout layerUpdate,
      @NonNull TextView txtCacheSize, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.ivArrowClearCache = ivArrowClearCache;
    this.ivUpdate = ivUpdate;
    this.ivUpdateArrow = ivUpdateArrow;
    this.layerAboutUs = layerAboutUs;
    this.layerAccount = layerAccount;
    this.layerClearCache = layerClearCache;
    this.layerExit = layerExit;
    this.layerFeedback = layerFeedback;
    this.layerModifyPhone = layerModifyPhone;
    this.layerMsgAlert = layerMsgAlert;
    this.layerPrivacy = layerPrivacy;
    this.layerProtocol = layerProtocol;
    this.layerToolbara = layerToolbara;
    this.layerUpdate = layerUpdate;
    this.txtCacheSize = txtCacheSize;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: inflates with no parent and no attaching, so the root has no layout params
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the explicit addView below then does the attaching. A null parent
    // combined with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.act_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs even when the root was just attached, so a missing view throws after parent already
    // contains the root.
    return bind(root);
  }

  @NonNull
  public static ActSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup writes its id before searching, so whichever break fires leaves id pointing at
    // the first view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.iv_arrow_clear_cache;
      ImageView ivArrowClearCache = rootView.findViewById(id);
      if (ivArrowClearCache == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.iv_update_arrow;
      ImageView ivUpdateArrow = rootView.findViewById(id);
      if (ivUpdateArrow == null) {
        break missingId;
      }

      id = R.id.layer_about_us;
      RelativeLayout layerAboutUs = rootView.findViewById(id);
      if (layerAboutUs == null) {
        break missingId;
      }

      id = R.id.layer_account;
      RelativeLayout layerAccount = rootView.findViewById(id);
      if (layerAccount == null) {
        break missingId;
      }

      id = R.id.layer_clear_cache;
      RelativeLayout layerClearCache = rootView.findViewById(id);
      if (layerClearCache == null) {
        break missingId;
      }

      id = R.id.layer_exit;
      RelativeLayout layerExit = rootView.findViewById(id);
      if (layerExit == null) {
        break missingId;
      }

      id = R.id.layer_feedback;
      RelativeLayout layerFeedback = rootView.findViewById(id);
      if (layerFeedback == null) {
        break missingId;
      }

      id = R.id.layer_modify_phone;
      RelativeLayout layerModifyPhone = rootView.findViewById(id);
      if (layerModifyPhone == null) {
        break missingId;
      }

      id = R.id.layer_msg_alert;
      RelativeLayout layerMsgAlert = rootView.findViewById(id);
      if (layerMsgAlert == null) {
        break missingId;
      }

      id = R.id.layer_privacy;
      RelativeLayout layerPrivacy = rootView.findViewById(id);
      if (layerPrivacy == null) {
        break missingId;
      }

      id = R.id.layer_protocol;
      RelativeLayout layerProtocol = rootView.findViewById(id);
      if (layerProtocol == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // If the toolbar layout itself is missing an inner view, LayerToolbarBlackBinding.bind
      // throws before layer_update and the text views are looked up.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.layer_update;
      RelativeLayout layerUpdate = rootView.findViewById(id);
      if (layerUpdate == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = rootView.findViewById(id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a tree with another root type throws ClassCastException
      // here even though every id lookup succeeded.
      return new ActSetBinding((LinearLayout) rootView, ivArrowClearCache, ivUpdate, ivUpdateArrow,
          layerAboutUs, layerAccount, layerClearCache, layerExit, layerFeedback, layerModifyPhone,
          layerMsgAlert, layerPrivacy, layerProtocol, binding_layerToolbara, layerUpdate,
          txtCacheSize, txtVersion);
    }
    // getResourceName turns the saved numeric id back into its full resource name for the message;
    // for example, a missing txt_version yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
