/*
 * Binds the dialog_exit layout: a LinearLayout root holding a content container, an icon and two
 * tappable views. inflate builds the tree and optionally attaches it to a parent. It then passes
 * the tree to bind, which resolves each child by id and throws on the first one that is absent, so
 * the fields are only ever set to found views.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite its prefix, this field is typed Button, so the view behind tv_sure must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button tvSure;

  /**
   * Only bind calls this constructor, and only once all four lookups have returned non-null views.
   */
  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivIcon, @NonNull TextView tvCancel, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. It is not attached, because attachToRoot is
    // false, and the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order content, iv_icon, tv_cancel, tv_sure. The first null breaks out
    // with id still set to that view.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findViewById's result is cast to Button on assignment, so a plain TextView under this id
      // throws ClassCastException instead of returning null.
      Button tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a LinearLayout.
      return new DialogExitBinding((LinearLayout) rootView, content, ivIcon, tvCancel, tvSure);
    }
    // Converts the failing id to its resource name so the exception names the missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
