/*
 * Binds the views of the activity_login_phone layout, whose root is a LinearLayout: inflate
 * creates the tree and passes the root to bind, which finds five child views by ID and hands them
 * with the root to the private constructor. Callers read public fields such as edtVerificationCode
 * and tvGetCode, and no instance exists unless every lookup succeeded.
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

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtVerificationCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneSend;

  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtVerificationCode, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPhoneSend) {
    this.rootView = rootView;
    this.edtVerificationCode = edtVerificationCode;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhoneSend = tvPhoneSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the new root layout params from that
    // parent while the return value stays the root itself; attaching afterwards happens only when
    // asked for and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id keeps that view's ID for
    // the message built after the block, so only one missing ID is reported even when several are
    // absent.
    missingId: {
      id = R.id.edt_verificationCode;
      EditText edtVerificationCode = rootView.findViewById(id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_send;
      TextView tvPhoneSend = rootView.findViewById(id);
      if (tvPhoneSend == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires rootView to be a
      // LinearLayout, as the root inflate produces is.
      return new ActivityLoginPhoneBinding((LinearLayout) rootView, edtVerificationCode, titleBar,
          tvGetCode, tvLogin, tvPhoneSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
