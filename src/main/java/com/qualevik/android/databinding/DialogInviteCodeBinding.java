/*
 * Wraps the dialog_invite_code layout so callers reach its two text views as typed fields instead
 * of repeated lookups. Either inflate overload creates the view tree and passes it to bind, and
 * bind finds each child by id and builds the instance. bind also works on a tree inflated
 * elsewhere.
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

import com.qualevik.android.R;

public final class DialogInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtJump;

  @NonNull
  public final TextView txtSure;

  private DialogInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtJump,
      @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.txtJump = txtJump;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand lets parent supply layout params while
    // attachToParent alone decides attachment. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.txt_jump;
      TextView txtJump = rootView.findViewById(id);
      if (txtJump == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = rootView.findViewById(id);
      if (txtSure == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInviteCodeBinding((LinearLayout) rootView, txtJump, txtSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If txt_jump is found but txt_sure is not, id still holds R.id.txt_sure, so the message ends
    // with its resource name, of the form package:id/txt_sure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
