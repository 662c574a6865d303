/*
 * Binds the views of the activity_login layout: inflate builds the tree from that layout and
 * passes its root to bind, which finds each required child by ID and stores it in a public final
 * field. Callers inflate once, attach getRoot() themselves unless they ask inflate to, and then
 * use fields such as edtPhone directly. A binding holds all seven child views or is never created,
 * because bind throws as soon as one lookup fails.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAggrement;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrivate;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtPhone,
      @NonNull LinearLayout llWxLogin, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvAggrement, @NonNull TextView tvAgree, @NonNull TextView tvNext,
      @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.llWxLogin = llWxLogin;
    this.titleBar = titleBar;
    this.tvAggrement = tvAggrement;
    this.tvAgree = tvAgree;
    this.tvNext = tvNext;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; the parent only supplies layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null breaks out with id naming that view; e.g. if
    // tv_agree is absent, the exception names it and the tv_next and tv_private lookups never run.
    missingId: {
      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = rootView.findViewById(id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_aggrement;
      TextView tvAggrement = rootView.findViewById(id);
      if (tvAggrement == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, edtPhone, llWxLogin, titleBar,
          tvAggrement, tvAgree, tvNext, tvPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
