/*
 * Binds the dialog_notice_temporary_park layout, whose LinearLayout root holds three TextViews
 * that callers read through public final fields. inflate creates the tree and delegates to bind.
 * bind searches the root for each required ID in turn and either returns a fully populated
 * instance or throws. The fields never change after construction, so a binding stays tied to the
 * views it found.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogNoticeTemporaryParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTemporaryTip;

  private DialogNoticeTemporaryParkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogText, @NonNull TextView tvOk, @NonNull TextView tvTemporaryTip) {
    this.rootView = rootView;
    this.tvDialogText = tvDialogText;
    this.tvOk = tvOk;
    this.tvTemporaryTip = tvTemporaryTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeTemporaryParkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is not attached anywhere, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeTemporaryParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_temporary_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeTemporaryParkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still holding that view's ID. Control then
    // skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.tv_dialog_text;
      TextView tvDialogText = (TextView) rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTemporaryTip;
      TextView tvTemporaryTip = (TextView) rootView.findViewById(id);
      if (tvTemporaryTip == null) {
        break missingId;
      }

      return new DialogNoticeTemporaryParkBinding((LinearLayout) rootView, tvDialogText, tvOk,
          tvTemporaryTip);
    }
    // getResourceName turns the numeric ID into its resource name for the message. A missing view
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
