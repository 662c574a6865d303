/*
 * Wraps the activity_exchange layout so callers reach its five required child views through final
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, which finds
 * every child under the given root and either builds the binding or throws, naming the first
 * absent ID.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCardSn;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchange;

  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCardSn,
      @NonNull ImageView ivScan, @NonNull CustomTitleBar titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.edtCardSn = edtCardSn;
    this.ivScan = ivScan;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here even when requested, because inflating with attach on returns
    // the parent rather than the layout's own root, which bind needs. When attachToParent is true,
    // parent must be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edtCardSn;
      EditText edtCardSn = rootView.findViewById(id);
      if (edtCardSn == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // This ID is the snake_case tv_exchange while its field is tvExchange; the other IDs here
      // match their field names as written.
      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new ActivityExchangeBinding((LinearLayout) rootView, edtCardSn, ivScan, titleBar,
          tvDesc, tvExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
