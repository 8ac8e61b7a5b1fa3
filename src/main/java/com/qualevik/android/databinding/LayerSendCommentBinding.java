/*
 * Binds the layer_send_comment layout, a FrameLayout root, to an EditText (et_comment_content),
 * the root itself as layerContent, and a TextView (txt_send). The inflate overloads inflate the
 * layout and hand it to bind. bind looks up the two children in order, with the root cast between
 * them, and constructs the binding only when both are found.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerSendCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCommentContent;

  /**
   * Not a separate child: bind assigns the root here, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final FrameLayout layerContent;

  @NonNull
  public final TextView txtSend;

  private LayerSendCommentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCommentContent, @NonNull FrameLayout layerContent,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.etCommentContent = etCommentContent;
    this.layerContent = layerContent;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerSendCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits to the error path with id set to the lookup that failed, so later steps in
    // the block are skipped.
    missingId: {
      id = R.id.et_comment_content;
      EditText etCommentContent = rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      // This cast runs after et_comment_content is found but before txt_send is looked up, so a
      // root that is not a FrameLayout throws ClassCastException even when txt_send is missing.
      FrameLayout layerContent = (FrameLayout) rootView;

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed twice, once as rootView and
      // once as layerContent.
      return new LayerSendCommentBinding((FrameLayout) rootView, etCommentContent, layerContent,
          txtSend);
    }
    // If et_comment_content is found but txt_send is not, id is R.id.txt_send, and the message
    // ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
