/*
 * Binds the dialog_helmet_is_in layout: a LinearLayout root with close and order images and two
 * text views offering have-helmet and no-helmet choices. The inflate overloads create the tree and
 * call bind. bind resolves iv_close, iv_order, tvHaveHelmet and tvNoHelmet in order and throws on
 * the first absent view, so a constructed binding always has all four.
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

public final class DialogHelmetIsInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvHaveHelmet;

  @NonNull
  public final TextView tvNoHelmet;

  /**
   * bind is the sole caller, so the constructor never receives a null view.
   */
  private DialogHelmetIsInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull TextView tvHaveHelmet, @NonNull TextView tvNoHelmet) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvHaveHelmet = tvHaveHelmet;
    this.tvNoHelmet = tvNoHelmet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetIsInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetIsInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams since attachToRoot is false. The conditional addView
    // performs the attach and assumes a non-null parent.
    View root = inflater.inflate(R.layout.dialog_helmet_is_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetIsInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks with id fixed at that view. For example, a missing tvHaveHelmet
    // leaves tvNoHelmet unchecked and reports tvHaveHelmet.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      // Underscore ids above and camelCase ids here are both required as written; the layout must
      // match each spelling exactly.
      id = R.id.tvHaveHelmet;
      TextView tvHaveHelmet = rootView.findViewById(id);
      if (tvHaveHelmet == null) {
        break missingId;
      }

      id = R.id.tvNoHelmet;
      TextView tvNoHelmet = rootView.findViewById(id);
      if (tvNoHelmet == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new DialogHelmetIsInBinding((LinearLayout) rootView, ivClose, ivOrder, tvHaveHelmet,
          tvNoHelmet);
    }
    // The error text uses the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
