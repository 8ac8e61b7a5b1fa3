/*
 * Binds the item_msg layout, whose root is a ShadowLayout, exposing a dot image and three text
 * views, and exposing the root a second time as layerOfficial. inflate produces the tree and
 * passes it to bind. bind looks up the required ids in order and throws a NullPointerException
 * naming the first missing one, so a returned binding holds only non-null references.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.enjoytoday.shadow.ShadowLayout;

import com.qualevik.android.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivDotOfficial;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ShadowLayout layerOfficial;

  @NonNull
  public final TextView txtOfficialContent;

  @NonNull
  public final TextView txtOfficialTitle;

  @NonNull
  public final TextView txtTime;

  private ItemMsgBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivDotOfficial,
      @NonNull ShadowLayout layerOfficial, @NonNull TextView txtOfficialContent,
      @NonNull TextView txtOfficialTitle, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivDotOfficial = ivDotOfficial;
    this.layerOfficial = layerOfficial;
    this.txtOfficialContent = txtOfficialContent;
    this.txtOfficialTitle = txtOfficialTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the inflated
    // ShadowLayout and not parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_dot_official;
      ImageView ivDotOfficial = rootView.findViewById(id);
      if (ivDotOfficial == null) {
        break missingId;
      }

      // The root serves as layerOfficial; this cast runs before the text lookups, so a root that
      // is not a ShadowLayout throws ClassCastException here instead of a missing-id error.
      ShadowLayout layerOfficial = (ShadowLayout) rootView;

      id = R.id.txt_official_content;
      TextView txtOfficialContent = rootView.findViewById(id);
      if (txtOfficialContent == null) {
        break missingId;
      }

      id = R.id.txt_official_title;
      TextView txtOfficialTitle = rootView.findViewById(id);
      if (txtOfficialTitle == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemMsgBinding((ShadowLayout) rootView, ivDotOfficial, layerOfficial,
          txtOfficialContent, txtOfficialTitle, txtTime);
    }
    // Converts the failing id into its resource name, for example one ending in id/txt_time when
    // only txt_time is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
