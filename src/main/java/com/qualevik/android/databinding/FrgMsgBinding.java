/*
 * Binds the frg_msg layout, whose root is a LinearLayout, through the same path: inflate passes
 * the new tree to bind, bind checks nine IDs in a fixed order and throws naming the first missing
 * one, and the private constructor stores the results. The toolbar is exposed as a nested binding
 * built over the view found at layer_toolbar rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.enjoytoday.shadow.ShadowLayout;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrgMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDotSys;

  /**
   * Found as a child by ID here, since the root of this layout is a LinearLayout rather than the
   * refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final ShadowLayout layerSys;

  /**
   * Holds a binding, not a view; the toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbar;

  @NonNull
  public final RecyclerView recNoticeList;

  @NonNull
  public final TextView txtLabelSys;

  @NonNull
  public final TextView txtSysContent;

  @NonNull
  public final TextView txtSysTime;

  @NonNull
  public final TextView txtSysTitle;

  private FrgMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDotSys,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull ShadowLayout layerSys,
      @NonNull LayerToolbarBlackBinding layerToolbar, @NonNull RecyclerView recNoticeList,
      @NonNull TextView txtLabelSys, @NonNull TextView txtSysContent, @NonNull TextView txtSysTime,
      @NonNull TextView txtSysTitle) {
    this.rootView = rootView;
    this.ivDotSys = ivDotSys;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerSys = layerSys;
    this.layerToolbar = layerToolbar;
    this.recNoticeList = recNoticeList;
    this.txtLabelSys = txtLabelSys;
    this.txtSysContent = txtSysContent;
    this.txtSysTime = txtSysTime;
    this.txtSysTitle = txtSysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated LinearLayout; attaching
    // when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_dot_sys;
      ImageView ivDotSys = rootView.findViewById(id);
      if (ivDotSys == null) {
        break missingId;
      }

      id = R.id.layer_smart_refresh;
      SmartRefreshLayout layerSmartRefresh = rootView.findViewById(id);
      if (layerSmartRefresh == null) {
        break missingId;
      }

      id = R.id.layer_sys;
      ShadowLayout layerSys = rootView.findViewById(id);
      if (layerSys == null) {
        break missingId;
      }

      // The view under layer_toolbar is null-checked like the others, then handed to
      // LayerToolbarBlackBinding.bind; only that nested binding is kept.
      id = R.id.layer_toolbar;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      // If this call throws, the exception passes straight out of bind; the missingId handling
      // below covers only lookups made in this method.
      LayerToolbarBlackBinding binding_layerToolbar = LayerToolbarBlackBinding.bind(layerToolbar);

      id = R.id.rec_notice_list;
      RecyclerView recNoticeList = rootView.findViewById(id);
      if (recNoticeList == null) {
        break missingId;
      }

      id = R.id.txt_label_sys;
      TextView txtLabelSys = rootView.findViewById(id);
      if (txtLabelSys == null) {
        break missingId;
      }

      id = R.id.txt_sys_content;
      TextView txtSysContent = rootView.findViewById(id);
      if (txtSysContent == null) {
        break missingId;
      }

      id = R.id.txt_sys_time;
      TextView txtSysTime = rootView.findViewById(id);
      if (txtSysTime == null) {
        break missingId;
      }

      id = R.id.txt_sys_title;
      TextView txtSysTitle = rootView.findViewById(id);
      if (txtSysTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a tree with another root type throws
      // ClassCastException here even though all lookups succeeded.
      return new FrgMsgBinding((LinearLayout) rootView, ivDotSys, layerSmartRefresh, layerSys,
          binding_layerToolbar, recNoticeList, txtLabelSys, txtSysContent, txtSysTime, txtSysTitle);
    }
    // As in FrgMineBinding, id still holds the failed lookup's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
