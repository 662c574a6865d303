/*
 * Wraps the dialog_exchange_gift_card layout and exposes its eight child views as typed final
 * fields, with the root LinearLayout returned by getRoot. Both inflate overloads end in bind. bind
 * looks up every child by id before the private constructor runs, so an instance never holds a
 * null view. A caller either inflates a fresh tree or binds a root it has already inflated.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogExchangeGiftCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final RecyclerView recyGift;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvLimitText;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvText;

  /**
   * The constructor is private, so instances come only from bind, after each of the eight views
   * has passed its null check.
   */
  private DialogExchangeGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLimit, @NonNull RecyclerView recyGift, @NonNull TextView tvGet,
      @NonNull TextView tvLimitNum, @NonNull TextView tvLimitText, @NonNull TextView tvNo,
      @NonNull TextView tvPhone, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llLimit = llLimit;
    this.recyGift = recyGift;
    this.tvGet = tvGet;
    this.tvLimitNum = tvLimitNum;
    this.tvLimitText = tvLimitText;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // LayoutParams without adding it. Attaching is then a separate step, and attachToParent may
    // only be true when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_exchange_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeGiftCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the view that was not found, which skips the
    // return and reaches the throw. Lookups run in field order, so only the first absent view is
    // reported. For example, if recy_gift is missing, tvGet and the later ids are never tried.
    missingId: {
      id = R.id.llLimit;
      LinearLayout llLimit = rootView.findViewById(id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.recy_gift;
      RecyclerView recyGift = rootView.findViewById(id);
      if (recyGift == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvLimitNum;
      TextView tvLimitNum = rootView.findViewById(id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tvLimitText;
      TextView tvLimitText = rootView.findViewById(id);
      if (tvLimitText == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root passed to bind is
      // a LinearLayout.
      return new DialogExchangeGiftCardBinding((LinearLayout) rootView, llLimit, recyGift, tvGet,
          tvLimitNum, tvLimitText, tvNo, tvPhone, tvText);
    }
    // getResourceName turns the int id into package:type/entry form, so the message ends in id/
    // followed by the missing view's id name, for example id/recy_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
