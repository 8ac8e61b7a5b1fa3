/*
 * Binds the views of the frg_mine layout to typed fields so callers avoid repeated ID lookups. A
 * caller either inflates the layout through one of the two inflate methods, which then pass the
 * new tree to bind, or passes an already inflated tree straight to bind. bind resolves forty-one
 * child views by ID in a fixed order. It wraps them with the root in a new instance through the
 * private constructor. It throws on the first ID it cannot find, so a binding it returns has every
 * field filled.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private, and the public fields are final, so a binding keeps pointing at the same views for its
 * whole life even if the tree is later changed.
 */
public final class FrgMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; in this layout it is the same object as
   * layerSmartRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivAlibind;

  @NonNull
  public final ImageView ivArrowAlibind;

  @NonNull
  public final ImageView ivArrowInvite;

  @NonNull
  public final ImageView ivArrowRealAuth;

  @NonNull
  public final ImageView ivArrowService;

  @NonNull
  public final ImageView ivArrowSet;

  @NonNull
  public final ImageView ivArrowWallet;

  /**
   * Typed as ImageFilterView rather than ImageView, so the view under iv_avatar must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRealAuth;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout layerAliBind;

  @NonNull
  public final RelativeLayout layerComment;

  @NonNull
  public final RelativeLayout layerFollowedHot;

  @NonNull
  public final RelativeLayout layerHistory;

  @NonNull
  public final RelativeLayout layerInvite;

  @NonNull
  public final RelativeLayout layerLike;

  @NonNull
  public final RelativeLayout layerMyWallet;

  @NonNull
  public final RelativeLayout layerRealAuth;

  @NonNull
  public final RelativeLayout layerService;

  @NonNull
  public final RelativeLayout layerSet;

  /**
   * Not found by ID: bind fills it by casting the root, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final TextView txtAliBind;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtFollowedHot;

  @NonNull
  public final TextView txtHasNew;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtInviteCode;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtMyRealAuth;

  @NonNull
  public final TextView txtMyWallet;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtPhone;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs, which
   * is why every parameter can be marked non-null.
   */
  private FrgMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivAlibind,
      @NonNull ImageView ivArrowAlibind, @NonNull ImageView ivArrowInvite,
      @NonNull ImageView ivArrowRealAuth, @NonNull ImageView ivArrowService,
      @NonNull ImageView ivArrowSet, @NonNull ImageView ivArrowWallet,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivComment, @NonNull ImageView ivEdit,
      @NonNull ImageView ivHistory, @NonNull ImageView ivHot, @NonNull ImageView ivInvite,
      @NonNull ImageView ivLike, @NonNull ImageView ivRealAuth, @NonNull ImageView ivService,
      @NonNull ImageView ivSet, @NonNull ImageView ivTop, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout layerAliBind, @NonNull RelativeLayout layerComment,
      @NonNull RelativeLayout layerFollowedHot, @NonNull RelativeLayout layerHistory,
      @NonNull RelativeLayout layerInvite, @NonNull RelativeLayout layerLike,
      @NonNull RelativeLayout layerMyWallet, @NonNull RelativeLayout layerRealAuth,
      @NonNull RelativeLayout layerService, @NonNull RelativeLayout layerSet,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull TextView txtAliBind,
      @NonNull TextView txtComment, @NonNull TextView txtCopy, @NonNull TextView txtFollowedHot,
      @NonNull TextView txtHasNew, @NonNull TextView txtHistory, @NonNull TextView txtInviteCode,
      @NonNull TextView txtLike, @NonNull TextView txtMyRealAuth, @NonNull TextView txtMyWallet,
      @NonNull TextView txtNickName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.ivAlibind = ivAlibind;
    this.ivArrowAlibind = ivArrowAlibind;
    this.ivArrowInvite = ivArrowInvite;
    this.ivArrowRealAuth = ivArrowRealAuth;
    this.ivArrowService = ivArrowService;
    this.ivArrowSet = ivArrowSet;
    this.ivArrowWallet = ivArrowWallet;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivEdit = ivEdit;
    this.ivHistory = ivHistory;
    this.ivHot = ivHot;
    this.ivInvite = ivInvite;
    this.ivLike = ivLike;
    this.ivRealAuth = ivRealAuth;
    this.ivService = ivService;
    this.ivSet = ivSet;
    this.ivTop = ivTop;
    this.ivWallet = ivWallet;
    this.layerAliBind = layerAliBind;
    this.layerComment = layerComment;
    this.layerFollowedHot = layerFollowedHot;
    this.layerHistory = layerHistory;
    this.layerInvite = layerInvite;
    this.layerLike = layerLike;
    this.layerMyWallet = layerMyWallet;
    this.layerRealAuth = layerRealAuth;
    this.layerService = layerService;
    this.layerSet = layerSet;
    this.layerSmartRefresh = layerSmartRefresh;
    this.txtAliBind = txtAliBind;
    this.txtComment = txtComment;
    this.txtCopy = txtCopy;
    this.txtFollowedHot = txtFollowedHot;
    this.txtHasNew = txtHasNew;
    this.txtHistory = txtHistory;
    this.txtInviteCode = txtInviteCode;
    this.txtLike = txtLike;
    this.txtMyRealAuth = txtMyRealAuth;
    this.txtMyWallet = txtMyWallet;
    this.txtNickName = txtNickName;
    this.txtPhone = txtPhone;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the SmartRefreshLayout
   * without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters and the root is left
   * detached; the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true the view is added to parent
   * after inflation, so a null parent would fail at addView.
   */
  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root; with true, LayoutInflater would return the parent instead of
    // the inflated view that bind needs.
    View root = inflater.inflate(R.layout.frg_mine, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view rather than at
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose top is a SmartRefreshLayout containing the listed IDs, not only
   * one produced by inflate, for example a view inflated earlier elsewhere.
   */
  @NonNull
  public static FrgMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, with id still holding
    // the ID that failed; the return at the end of the block is reached only when all lookups
    // succeed.
    missingId: {
      id = R.id.iv_alibind;
      // findViewById searches this view and its descendants and returns the first match; its
      // generic result is cast to the declared type, so a view with the right ID but the wrong
      // class throws ClassCastException instead of reaching the null check.
      ImageView ivAlibind = rootView.findViewById(id);
      if (ivAlibind == null) {
        break missingId;
      }

      id = R.id.iv_arrow_alibind;
      ImageView ivArrowAlibind = rootView.findViewById(id);
      if (ivArrowAlibind == null) {
        break missingId;
      }

      id = R.id.iv_arrow_invite;
      ImageView ivArrowInvite = rootView.findViewById(id);
      if (ivArrowInvite == null) {
        break missingId;
      }

      id = R.id.iv_arrow_real_auth;
      ImageView ivArrowRealAuth = rootView.findViewById(id);
      if (ivArrowRealAuth == null) {
        break missingId;
      }

      id = R.id.iv_arrow_service;
      ImageView ivArrowService = rootView.findViewById(id);
      if (ivArrowService == null) {
        break missingId;
      }

      id = R.id.iv_arrow_set;
      ImageView ivArrowSet = rootView.findViewById(id);
      if (ivArrowSet == null) {
        break missingId;
      }

      id = R.id.iv_arrow_wallet;
      ImageView ivArrowWallet = rootView.findViewById(id);
      if (ivArrowWallet == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_real_auth;
      ImageView ivRealAuth = rootView.findViewById(id);
      if (ivRealAuth == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.layer_ali_bind;
      RelativeLayout layerAliBind = rootView.findViewById(id);
      if (layerAliBind == null) {
        break missingId;
      }

      id = R.id.layer_comment;
      RelativeLayout layerComment = rootView.findViewById(id);
      if (layerComment == null) {
        break missingId;
      }

      id = R.id.layer_followed_hot;
      RelativeLayout layerFollowedHot = rootView.findViewById(id);
      if (layerFollowedHot == null) {
        break missingId;
      }

      id = R.id.layer_history;
      RelativeLayout layerHistory = rootView.findViewById(id);
      if (layerHistory == null) {
        break missingId;
      }

      id = R.id.layer_invite;
      RelativeLayout layerInvite = rootView.findViewById(id);
      if (layerInvite == null) {
        break missingId;
      }

      id = R.id.layer_like;
      RelativeLayout layerLike = rootView.findViewById(id);
      if (layerLike == null) {
        break missingId;
      }

      id = R.id.layer_my_wallet;
      RelativeLayout layerMyWallet = rootView.findViewById(id);
      if (layerMyWallet == null) {
        break missingId;
      }

      id = R.id.layer_real_auth;
      RelativeLayout layerRealAuth = rootView.findViewById(id);
      if (layerRealAuth == null) {
        break missingId;
      }

      id = R.id.layer_service;
      RelativeLayout layerService = rootView.findViewById(id);
      if (layerService == null) {
        break missingId;
      }

      id = R.id.layer_set;
      RelativeLayout layerSet = rootView.findViewById(id);
      if (layerSet == null) {
        break missingId;
      }

      // The root is cast with no ID lookup or null check, so a view that is not a
      // SmartRefreshLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      SmartRefreshLayout layerSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.txt_ali_bind;
      TextView txtAliBind = rootView.findViewById(id);
      if (txtAliBind == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_followed_hot;
      TextView txtFollowedHot = rootView.findViewById(id);
      if (txtFollowedHot == null) {
        break missingId;
      }

      id = R.id.txt_has_new;
      TextView txtHasNew = rootView.findViewById(id);
      if (txtHasNew == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = rootView.findViewById(id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      TextView txtInviteCode = rootView.findViewById(id);
      if (txtInviteCode == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_my_real_auth;
      TextView txtMyRealAuth = rootView.findViewById(id);
      if (txtMyRealAuth == null) {
        break missingId;
      }

      id = R.id.txt_my_wallet;
      TextView txtMyWallet = rootView.findViewById(id);
      if (txtMyWallet == null) {
        break missingId;
      }

      id = R.id.txt_nick_name;
      TextView txtNickName = rootView.findViewById(id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // parameter, so rootView and layerSmartRefresh receive the same object.
      return new FrgMineBinding((SmartRefreshLayout) rootView, ivAlibind, ivArrowAlibind,
          ivArrowInvite, ivArrowRealAuth, ivArrowService, ivArrowSet, ivArrowWallet, ivAvatar,
          ivComment, ivEdit, ivHistory, ivHot, ivInvite, ivLike, ivRealAuth, ivService, ivSet, ivTop,
          ivWallet, layerAliBind, layerComment, layerFollowedHot, layerHistory, layerInvite,
          layerLike, layerMyWallet, layerRealAuth, layerService, layerSet, layerSmartRefresh,
          txtAliBind, txtComment, txtCopy, txtFollowedHot, txtHasNew, txtHistory, txtInviteCode,
          txtLike, txtMyRealAuth, txtMyWallet, txtNickName, txtPhone);
    }
    // Turns the numeric ID left by the failed lookup into its resource name; a missing txt_phone,
    // for example, yields a name ending in id/txt_phone, so the message names the view instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; later IDs are never checked, so correcting one can
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
