/*
 * Binds the payorder_select_pay_mode_pop_window layout and exposes eight required child views plus
 * the root. inflate creates the tree and hands its root to bind, which looks the children up in a
 * fixed order and builds the binding only when all are found. The root must be a RelativeLayout
 * and serves as both rootView and parent. The first absent child aborts binding with a
 * NullPointerException that names its resource.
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

public final class PayorderSelectPayModePopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so parent and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView recyPay;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvToRecharge;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletPayName;

  private PayorderSelectPayModePopWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout,
      @NonNull RecyclerView recyPay, @NonNull RelativeLayout rlWallet, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvToRecharge, @NonNull TextView tvWalletAmount,
      @NonNull TextView tvWalletPayName) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.recyPay = recyPay;
    this.rlWallet = rlWallet;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvToRecharge = tvToRecharge;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletPayName = tvWalletPayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayorderSelectPayModePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayorderSelectPayModePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachment is deferred to
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payorder_select_pay_mode_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayorderSelectPayModePopWindowBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view message.
    RelativeLayout parent = (RelativeLayout) rootView;

    int id;
    // Each step records the ID it is about to check, and a null result breaks out with that ID
    // still in id, skipping the constructor. Lookups stop at the first miss, so with both
    // rl_wallet and tv_sure absent only rl_wallet is reported.
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.recy_pay;
      RecyclerView recyPay = rootView.findViewById(R.id.recy_pay);
      if (recyPay == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = rootView.findViewById(R.id.rl_wallet);
      if (rlWallet == null) {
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

      id = R.id.tv_to_recharge;
      TextView tvToRecharge = rootView.findViewById(R.id.tv_to_recharge);
      if (tvToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(R.id.tv_wallet_amount);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_pay_name;
      TextView tvWalletPayName = rootView.findViewById(R.id.tv_wallet_pay_name);
      if (tvWalletPayName == null) {
        break missingId;
      }

      return new PayorderSelectPayModePopWindowBinding((RelativeLayout) rootView, parent, popLayout,
          recyPay, rlWallet, tvCancel, tvSure, tvToRecharge, tvWalletAmount, tvWalletPayName);
    }
    // Reached only through a break; the resource name is built from id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
