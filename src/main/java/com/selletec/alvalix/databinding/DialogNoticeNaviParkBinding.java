/*
 * Binds the dialog_notice_navi_park layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by most sibling dialogs. It exposes a close image and text views for the
 * dialog text, the OK action, and the park name and address. inflate builds the tree and calls
 * bind. bind requires all five children and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogNoticeNaviParkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvParkAddress;

  @NonNull
  public final TextView tvParkName;

  /**
   * Each argument comes from a successful lookup in bind, so every public field is non-null for
   * the life of the instance.
   */
  private DialogNoticeNaviParkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDialogText, @NonNull TextView tvOk, @NonNull TextView tvParkAddress,
      @NonNull TextView tvParkName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDialogText = tvDialogText;
    this.tvOk = tvOk;
    this.tvParkAddress = tvParkAddress;
    this.tvParkName = tvParkName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeNaviParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeNaviParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is done below, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notice_navi_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeNaviParkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This layout uses the ids ivClose and tvOk, not the iv_close and tv_ok ids used by other
      // dialogs. A view carrying the other form of the id is not found, and bind throws.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      TextView tvDialogText = rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvParkAddress;
      TextView tvParkAddress = rootView.findViewById(id);
      if (tvParkAddress == null) {
        break missingId;
      }

      id = R.id.tvParkName;
      TextView tvParkName = rootView.findViewById(id);
      if (tvParkName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new DialogNoticeNaviParkBinding((RelativeLayout) rootView, ivClose, tvDialogText,
          tvOk, tvParkAddress, tvParkName);
    }
    // id holds the id of the failed lookup, such as tvParkName when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
