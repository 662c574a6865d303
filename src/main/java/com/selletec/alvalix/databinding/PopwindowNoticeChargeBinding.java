/*
 * Binds the popwindow_notice_charge layout to a LinearLayout root and its required tvCharge text
 * view. Both inflate overloads inflate the layout detached and pass the root to bind.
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

public final class PopwindowNoticeChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharge;

  private PopwindowNoticeChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharge) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowNoticeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowNoticeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is invoked on it;
    // passing parent here only lets the inflater compute layout params.
    View root = inflater.inflate(R.layout.popwindow_notice_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowNoticeChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants; on a miss, id is set to R.id.tvCharge
      // so the exception below names that resource.
      TextView tvCharge = rootView.findViewById(R.id.tvCharge);
      if (tvCharge == null) {
        id = R.id.tvCharge;
        break missingId;
      }

      return new PopwindowNoticeChargeBinding((LinearLayout) rootView, tvCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
