/*
 * Shows one fault report picked from the message list. The fault_id from the starting intent goes
 * to MessageDetailPresenter, and success fills the text and image views. success then starts an
 * asynchronous reverse geocode of the report's coordinates through the AMap search service. The
 * answer arrives in onRegeocodeSearched, which fills the location line. The GeocodeSearch created
 * in initData is the piece both callbacks share.
 */
package com.selletec.alvalix.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.MessageDetailContact;
import com.selletec.alvalix.module.model.bean.MessageDetailBean;
import com.selletec.alvalix.module.presenter.MessageDetailPresenter;
import com.selletec.alvalix.utils.GlideUtils;
import com.selletec.alvalix.widget.CustomTitleBar;

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter>
        implements MessageDetailContact.View, GeocodeSearch.OnGeocodeSearchListener {

  @BindView(R.id.titleBar)
  CustomTitleBar titleBar;
  @BindView(R.id.tv_car_number)
  TextView tvCarNumber;
  @BindView(R.id.tv_car_location)
  TextView tvCarLocation;
  @BindView(R.id.tv_feedback_time)
  TextView tvFeedbackTime;
  @BindView(R.id.tv_submitter)
  TextView tvSubmitter;
  @BindView(R.id.tv_note)
  TextView tvNote;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_weixiu_mode)
  TextView tvWeixiuMode;
  @BindView(R.id.iv_handle)
  ImageView ivHandle;
  @BindView(R.id.ll_fix_method)
  RelativeLayout llFixMethod;
  private boolean isHandler = true;
  /**
   * Created once in initData with this screen as its listener, so every reverse-geocode reply
   * comes back to onRegeocodeSearched.
   */
  private GeocodeSearch geocoderSearch;

  @Override
  protected MessageDetailPresenter initPresenter() {
    return new MessageDetailPresenter();
  }

  @Override
  protected void initData() {
    // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
    tvCarNumber.setVisibility(View.VISIBLE);
    tvCarLocation.setVisibility(View.VISIBLE);
    tvFeedbackTime.setVisibility(View.VISIBLE);
    tvSubmitter.setVisibility(View.VISIBLE);
    tvNote.setVisibility(View.VISIBLE);
    tvWeixiuMode.setVisibility(View.VISIBLE);
    ivHandle.setVisibility(View.VISIBLE);
    findViewById(R.id.ivImage).setVisibility(View.GONE);
    findViewById(R.id.tv_time).setVisibility(View.GONE);
    findViewById(R.id.tv_title).setVisibility(View.GONE);
    findViewById(R.id.webView).setVisibility(View.GONE);
    // The id comes from the extra that MessageActivity's item click puts on the intent.
    mPresenter.getMessageDetail(getIntent().getStringExtra("fault_id"));
    geocoderSearch = new GeocodeSearch(this);
    geocoderSearch.setOnGeocodeSearchListener(this);
  }

  @Override
  protected void initListener() {
    titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void showDialog() {
    displayDialog();
  }

  @Override
  public void hideDialog() {
    dissmissDialog();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message_detail;
  }

  @Override
  public void success(MessageDetailBean bean) {
    tvCarNumber.setText(bean.bicycle_sn);
    tvFeedbackTime.setText(bean.add_time);
    tvSubmitter.setText(bean.nickname);
    // The note line fills the note string template with fault_type. The repair-mode line also
    // starts with fault_type and is replaced below when the fault has been processed.
    tvNote.setText(String.format(getString(R.string.note), bean.fault_type));
    tvWeixiuMode.setText(bean.fault_type);
    // The image view is made visible only when there is an image path; otherwise it keeps the
    // visibility it had before.
    if (!TextUtils.isEmpty(bean.fault_image)) {
      ivImg.setVisibility(View.VISIBLE);
      GlideUtils.displayImageNormal(bean.fault_image, ivImg);
    }
    // processed 1 shows the fix-method row, the choose_01 icon and repair_type in the mode line.
    // Any other value hides the row and shows bar_icon_3.
    if (bean.processed == 1) {
      llFixMethod.setVisibility(View.VISIBLE);
      ivHandle.setImageResource(R.mipmap.choose_01);
      tvWeixiuMode.setText(bean.repair_type);
    } else {
      llFixMethod.setVisibility(View.GONE);
      ivHandle.setImageResource(R.mipmap.bar_icon_3);
    }
    LatLonPoint point = new LatLonPoint(bean.lat, bean.lng);
    // LatLonPoint takes latitude first. The query searches within 200 metres in the AMap
    // coordinate system, and the reply arrives later in onRegeocodeSearched.
    RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
    geocoderSearch.getFromLocationAsyn(query);
  }

  @Override
  public void fail(String message) {

  }

  @Override
  public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    // The result code i is not checked. A missing result or address just leaves the location line
    // as it was.
    if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
      return;
    }
    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
    tvCarLocation.setText(regeocodeAddress.getFormatAddress());
  }
}
