/*
 * Binds the dialog_bind_wx layout to a holder for its nested LinearLayout named content, two
 * ImageViews and one TextView. Both inflate paths and direct callers end in bind, which resolves
 * the four views in order and throws on the first absent one.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogBindWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found inside the root, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBind;

  private DialogBindWxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind and getRoot
    // both see that root.
    View root = inflater.inflate(R.layout.dialog_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWxBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, iv_close, iv_icon, tvBind; if both iv_icon and tvBind are missing,
    // only iv_icon is reported, because the block exits at the first null.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field is non-null.
      return new DialogBindWxBinding((LinearLayout) rootView, content, ivClose, ivIcon, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
