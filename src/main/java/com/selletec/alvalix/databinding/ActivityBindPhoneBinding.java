/*
 * Holds the activity_bind_phone layout's LinearLayout root with an EditText for a verification
 * code, the title bar and three TextViews. inflate builds the layout and passes it to bind. bind
 * returns a binding only when all five IDs are present; otherwise it throws, naming the first one
 * absent.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUnBindPhone;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVerificationCode, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvUnBindPhone) {
    this.rootView = rootView;
    this.edtVerificationCode = edtVerificationCode;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvUnBindPhone = tvUnBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // The IDs are checked in this order. For example, if edt_verification_code and titleBar are
      // found but tv_get_code is absent, the block breaks there and the message names tv_get_code,
      // even if tv_next is absent too.
      id = R.id.edt_verification_code;
      EditText edtVerificationCode = rootView.findViewById(id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A view of another class under titleBar throws ClassCastException here, not the
      // missing-view message.
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_phone;
      TextView tvUnBindPhone = rootView.findViewById(id);
      if (tvUnBindPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, edtVerificationCode, titleBar,
          tvGetCode, tvNext, tvUnBindPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
