/*
 * Binds the popwindow_notice_charge2 layout, whose LinearLayout root must contain a view with ID
 * tvCharge. inflate creates the tree, and bind finds that child, throwing a NullPointerException
 * with its resource name when it is absent.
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

public final class PopwindowNoticeCharge2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharge;

  private PopwindowNoticeCharge2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharge) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowNoticeCharge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowNoticeCharge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_notice_charge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowNoticeCharge2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failure path, since there is a single lookup and the ID is
      // needed only for the error message. A root that is not a LinearLayout fails at the cast
      // after the lookup succeeds.
      TextView tvCharge = rootView.findViewById(R.id.tvCharge);
      if (tvCharge == null) {
        id = R.id.tvCharge;
        break missingId;
      }

      return new PopwindowNoticeCharge2Binding((LinearLayout) rootView, tvCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
