/*
 * Binds the payorder_select_coupon_pop_window layout: inflate builds the view tree and passes its
 * root to bind, which looks up four required children by ID and stores them with the root in final
 * fields. The root must be a RelativeLayout, and it is stored twice, as rootView and as parent. A
 * missing child stops binding with a NullPointerException naming that child's resource.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class PayorderSelectCouponPopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * finding a child.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PayorderSelectCouponPopWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayorderSelectCouponPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayorderSelectCouponPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payorder_select_coupon_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayorderSelectCouponPopWindowBinding bind(@NonNull View rootView) {
    RelativeLayout parent = (RelativeLayout) rootView;

    // id is set before each lookup so that, on a break, it holds the ID of the first view not
    // found; for example, if tv_cancel is absent, popLayout and recyclerView were found and the
    // message names tv_cancel.
    int id;
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      return new PayorderSelectCouponPopWindowBinding((RelativeLayout) rootView, parent, popLayout,
          recyclerView, tvCancel, tvSure);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
