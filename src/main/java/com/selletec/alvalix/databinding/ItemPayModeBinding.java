/*
 * Binds the item_pay_mode layout: it holds the selection icon, the background container and two
 * text views, and gets them through inflate or bind. bind looks up three children by id and throws
 * with the resource name of the first one it cannot find. The background field is not looked up at
 * all; it is the root itself.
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

public final class ItemPayModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvWalletAmount;

  private ItemPayModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvPayName,
      @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlBg = rlBg;
    this.tvPayName = tvPayName;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only and adds the view afterward if asked, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pay_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // No findViewById call is made here, because the background container is the layout's root;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      return new ItemPayModeBinding((RelativeLayout) rootView, ivSelect, rlBg, tvPayName,
          tvWalletAmount);
    }
    // The message uses the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
