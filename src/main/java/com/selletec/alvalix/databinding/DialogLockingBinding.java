/*
 * Binds the dialog_locking layout, which holds the ImageViews ivAnim and ivClose, two nested
 * LinearLayouts and two TextViews under a LinearLayout root. Callers get an instance only through
 * bind, directly or via the inflate overloads, and bind checks all six ids in a fixed order before
 * building it. The root and each field are fixed at construction, so getRoot keeps returning the
 * same LinearLayout the lookups searched.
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

public final class DialogLockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llBluetoothTips;

  @NonNull
  public final TextView tvOpenLock;

  @NonNull
  public final TextView tvOpenLockFailTip;

  private DialogLockingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnim,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAnim,
      @NonNull LinearLayout llBluetoothTips, @NonNull TextView tvOpenLock,
      @NonNull TextView tvOpenLockFailTip) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivClose = ivClose;
    this.llAnim = llAnim;
    this.llBluetoothTips = llBluetoothTips;
    this.tvOpenLock = tvOpenLock;
    this.tvOpenLockFailTip = tvOpenLockFailTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by addView only when attachToParent is true, after being inflated
   * with parent's layout params; that branch needs a non-null parent.
   */
  @NonNull
  public static DialogLockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_locking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Six lookups in declaration order; findViewById searches the root and its descendants, so
    // views nested inside ll_anim or ll_bluetooth_tips are still found.
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The generic findViewById casts its result to LinearLayout here, so a view of another type
      // under ll_anim throws ClassCastException rather than being reported as missing.
      id = R.id.ll_anim;
      LinearLayout llAnim = rootView.findViewById(id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_tips;
      LinearLayout llBluetoothTips = rootView.findViewById(id);
      if (llBluetoothTips == null) {
        break missingId;
      }

      id = R.id.tv_open_lock;
      TextView tvOpenLock = rootView.findViewById(id);
      if (tvOpenLock == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_fail_tip;
      TextView tvOpenLockFailTip = rootView.findViewById(id);
      if (tvOpenLockFailTip == null) {
        break missingId;
      }

      return new DialogLockingBinding((LinearLayout) rootView, ivAnim, ivClose, llAnim,
          llBluetoothTips, tvOpenLock, tvOpenLockFailTip);
    }
    // Reached only through a break, when id names the first of the six views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
