/*
 * Binds the use-car layout, whose root is a SlidingUpPanelLayout, to typed fields. That includes a
 * map view and a nested binding for an included sub-layout. inflate loads activity_use_car and
 * hands its root to bind. bind resolves six children by id, reuses the root for slidingLayout, and
 * builds the nested binding from the use_car_info view. The nested binding is exposed as a field,
 * so callers reach the included layout's views through useCarInfo rather than through this class.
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

import com.amap.api.maps.TextureMapView;
import com.selletec.alvalix.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityUseCarBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  /**
   * The field is typed TextView. The cast in bind accepts any TextView subclass placed under
   * edt_search.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * This wraps the view with id use_car_info, which bind resolves by calling
   * UseCarInfoBinding.bind.
   */
  @NonNull
  public final UseCarInfoBinding useCarInfo;

  private ActivityUseCarBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull TextView edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
      @NonNull TextureMapView map, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull UseCarInfoBinding useCarInfo) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.map = map;
    this.slidingLayout = slidingLayout;
    this.useCarInfo = useCarInfo;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment happens below, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_use_car, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search;
      TextView edtSearch = (TextView) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.map;
      // The map view is returned as-is. Driving its lifecycle is left to whoever holds this
      // binding.
      TextureMapView map = (TextureMapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // There is no lookup here. The root itself is the sliding panel, so this cast cannot fail
      // unless the root cast below also would.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.use_car_info;
      // The view is fetched untyped, because only the nested binding interprets it.
      View useCarInfo = rootView.findViewById(id);
      if (useCarInfo == null) {
        break missingId;
      }
      // Only the include's root is checked here. Any checks on the views inside it happen within
      // UseCarInfoBinding.bind.
      UseCarInfoBinding binding_useCarInfo = UseCarInfoBinding.bind(useCarInfo);

      return new ActivityUseCarBinding((SlidingUpPanelLayout) rootView, edtSearch, ivBack, ivSearch,
          llSearch, llTitle, map, slidingLayout, binding_useCarInfo);
    }
    // id names the last lookup that failed before the break. The nested bind does not set id, so
    // it cannot be the source of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
