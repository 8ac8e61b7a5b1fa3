/*
 * Wraps the dialog_protocol layout and its six text views, on the same inflate-then-bind path as
 * the other dialog bindings. bind checks the ids in the fixed order txt_cancel, txt_content,
 * txt_privacy, txt_protocol, txt_sure, txt_title and stops at the first absent one. The error
 * therefore names only that id, even when later ones are also absent.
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

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtProtocol;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes views that bind has already resolved; because the constructor is private, instances come
   * only from bind or the inflate overloads.
   */
  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtContent, @NonNull TextView txtPrivacy, @NonNull TextView txtProtocol,
      @NonNull TextView txtSure, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtPrivacy = txtPrivacy;
    this.txtProtocol = txtProtocol;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: a layout lacking both txt_privacy and txt_title fails at the third lookup with id
    // equal to R.id.txt_privacy, and txt_title is never checked.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_protocol;
      TextView txtProtocol = rootView.findViewById(id);
      if (txtProtocol == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = rootView.findViewById(id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. All six share the type
      // TextView, so the compiler would not catch two swapped arguments.
      return new DialogProtocolBinding((LinearLayout) rootView, txtCancel, txtContent, txtPrivacy,
          txtProtocol, txtSure, txtTitle);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
