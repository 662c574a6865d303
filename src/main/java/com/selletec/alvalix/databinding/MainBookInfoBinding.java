/*
 * Binds the main_book_info layout, whose RelativeLayout root holds a close image view, two
 * LinearLayout groups and nine text views. Both inflate overloads end in bind, which looks up
 * twelve children by ID in a fixed order and throws on the first one absent. Unlike the other
 * fields, llBookInfo is not looked up: it is the root itself. So rootView and llBookInfo refer to
 * the same object, and getRoot returns that object too.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class MainBookInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, so changes made through either field, such as visibility, affect the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout llBookInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRemainTime;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBookCar;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvFindCar;

  @NonNull
  public final TextView tvMile;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvStartingFare;

  @NonNull
  public final TextView tvStartingTime;

  @NonNull
  public final TextView tvUseCar;

  private MainBookInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llBookInfo, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRemainTime, @NonNull TextView tvBattery, @NonNull TextView tvBookCar,
      @NonNull TextView tvCarNumber, @NonNull TextView tvFindCar, @NonNull TextView tvMile,
      @NonNull TextView tvRemainTime, @NonNull TextView tvStartingFare,
      @NonNull TextView tvStartingTime, @NonNull TextView tvUseCar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBookInfo = llBookInfo;
    this.llInfo = llInfo;
    this.llRemainTime = llRemainTime;
    this.tvBattery = tvBattery;
    this.tvBookCar = tvBookCar;
    this.tvCarNumber = tvCarNumber;
    this.tvFindCar = tvFindCar;
    this.tvMile = tvMile;
    this.tvRemainTime = tvRemainTime;
    this.tvStartingFare = tvStartingFare;
    this.tvStartingTime = tvStartingTime;
    this.tvUseCar = tvUseCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToRoot false keeps the returned
    // root as the item, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBookInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the twelve lookups, so after a break it names the first
    // missing child. For example, a layout without tv_mile passes the first seven lookups and
    // throws naming tv_mile.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root layout itself is the book info container.
      RelativeLayout llBookInfo = (RelativeLayout) rootView;

      // The cast just above runs before these lookups, so a root that is not a RelativeLayout
      // throws ClassCastException after only ivClose has been checked.
      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_remain_time;
      LinearLayout llRemainTime = rootView.findViewById(id);
      if (llRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_book_car;
      TextView tvBookCar = rootView.findViewById(id);
      if (tvBookCar == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      TextView tvFindCar = rootView.findViewById(id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // These two starting-time and starting-fare text views are found by camel-case IDs, while
      // the other lookups here use underscore IDs; renaming either style in the layout requires
      // the matching R.id here.
      id = R.id.tvStartingFare;
      TextView tvStartingFare = rootView.findViewById(id);
      if (tvStartingFare == null) {
        break missingId;
      }

      id = R.id.tvStartingTime;
      TextView tvStartingTime = rootView.findViewById(id);
      if (tvStartingTime == null) {
        break missingId;
      }

      id = R.id.tv_use_car;
      TextView tvUseCar = rootView.findViewById(id);
      if (tvUseCar == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here. The root is cast again and passed twice, as
      // rootView and as llBookInfo.
      return new MainBookInfoBinding((RelativeLayout) rootView, ivClose, llBookInfo, llInfo,
          llRemainTime, tvBattery, tvBookCar, tvCarNumber, tvFindCar, tvMile, tvRemainTime,
          tvStartingFare, tvStartingTime, tvUseCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
