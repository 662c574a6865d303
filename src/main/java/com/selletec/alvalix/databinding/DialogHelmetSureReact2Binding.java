/*
 * Binds the dialog_helmet_sure_react2 layout: close and order images plus ok and service text
 * views under a LinearLayout root. The inflate overloads build the tree and delegate to bind. bind
 * resolves each id in order and fails on the first absent one. Only iv_close uses an underscore
 * here; ivOrder and tvOk are camelCase, unlike the iv_order and tv_ok ids of DialogHelmetBinding.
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

public final class DialogHelmetSureReact2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvService;

  /**
   * bind calls this only after all four views are found, so no field is null.
   */
  private DialogHelmetSureReact2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull TextView tvOk, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvOk = tvOk;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetSureReact2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetSureReact2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent size the root without adding it. An explicit attach
    // follows, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_helmet_sure_react2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetSureReact2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go iv_close, ivOrder, tvOk, tvService. The first null breaks out with id left on
    // that view for the error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The camelCase id must match the layout exactly. A layout that declares iv_order instead
      // leaves this lookup null and throws.
      id = R.id.ivOrder;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new DialogHelmetSureReact2Binding((LinearLayout) rootView, ivClose, ivOrder, tvOk,
          tvService);
    }
    // Resolves the failed id to package:type/entry text, for example one ending in id/tvService,
    // for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
