/*
 * Gives typed access to the act_invite_detail layout: a LinearLayout root with an included
 * toolbar, a TabLayout, a count TextView and a ViewPager. Instances come from bind, either called
 * directly or through inflate. bind checks each of the four ids in order and throws a
 * NullPointerException that names the first one it cannot find.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevik.android.R;

public final class ActInviteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  /**
   * The binding only holds the TabLayout and the ViewPager; nothing here links one to the other.
   */
  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView txtInviteCount;

  @NonNull
  public final ViewPager vpFriend;

  private ActInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayerToolbarBlackBinding layerToolbaa, @NonNull TabLayout tabTitle,
      @NonNull TextView txtInviteCount, @NonNull ViewPager vpFriend) {
    this.rootView = rootView;
    this.layerToolbaa = layerToolbaa;
    this.tabTitle = tabTitle;
    this.txtInviteCount = txtInviteCount;
    this.vpFriend = vpFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated LinearLayout rather than the
    // parent; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.act_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layer_toolbaa;
      // Only checked for presence, then wrapped in LayerToolbarBlackBinding. The nested bind call
      // is not guarded, so anything it throws leaves this method.
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbaa = LayerToolbarBlackBinding.bind(layerToolbaa);

      id = R.id.tab_title;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.txt_invite_count;
      TextView txtInviteCount = rootView.findViewById(id);
      if (txtInviteCount == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActInviteDetailBinding((LinearLayout) rootView, binding_layerToolbaa, tabTitle,
          txtInviteCount, vpFriend);
    }
    // Example: a layout without vp_friend passes the first three checks and reports a name of the
    // form package:id/vp_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
