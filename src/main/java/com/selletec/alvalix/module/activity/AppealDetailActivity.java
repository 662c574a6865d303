/*
 * Shows one appeal's details. The presenter loads the record for the appeal_id intent extra,
 * success fills the views, and the record's coordinates are turned into a readable address by AMap
 * reverse geocoding, whose callback writes the car location. initData adapts a layout shared with
 * another screen by showing the detail views and hiding the progress list, the order-detail,
 * appeal-time and appeal-content rows, and the result block. success relies on geocoderSearch,
 * which initData creates right after sending the request.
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
import com.selletec.alvalix.module.contact.AppealDetailContact;
import com.selletec.alvalix.module.model.bean.AppealDetailBean;
import com.selletec.alvalix.module.presenter.AppealDetailPresenter;
import com.selletec.alvalix.utils.GlideUtils;
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * 申述详情页
 */
public class AppealDetailActivity extends BaseActivity<AppealDetailPresenter> implements AppealDetailContact.View, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_car_location)
    TextView tvCarLocation;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_handle)
    ImageView ivHandle;
    @BindView(R.id.tv_hander_result)
    TextView tvHanderResult;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.rl_fix_method)
    RelativeLayout llFixMethod;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.tv_now_money)
    TextView tv_now_money;
    @BindView(R.id.tv_yuan_money)
    TextView tv_yuan_money;
    @BindView(R.id.ll_kefu_instructions)
    RelativeLayout llKefuInstructions;
    @BindView(R.id.rl_fix_return)
    RelativeLayout rl_fix_return;

    private GeocodeSearch geocoderSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_detail;
    }

    @Override
    protected AppealDetailPresenter initPresenter() {
        return new AppealDetailPresenter();
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        tvFeedbackTime.setVisibility(View.VISIBLE);
        tvNote.setVisibility(View.VISIBLE);
        ivHandle.setVisibility(View.VISIBLE);
        tvHanderResult.setVisibility(View.VISIBLE);
        tvOrderNumber.setVisibility(View.VISIBLE);
        tvReturnMoney.setVisibility(View.VISIBLE);
        tvInstructions.setVisibility(View.VISIBLE);
        tv_now_money.setVisibility(View.VISIBLE);
        tv_yuan_money.setVisibility(View.VISIBLE);
        llKefuInstructions.setVisibility(View.VISIBLE);
        // For the next three views the parent container is hidden, so each whole row disappears,
        // label included, and not just its text.
        findViewById(R.id.recy_progress).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_detail_order).getParent()).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_appeal_time).getParent()).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_appeal_content).getParent()).setVisibility(View.GONE);
        findViewById(R.id.ll_result).setVisibility(View.GONE);
        // The id is passed as it is; a missing extra reaches the presenter as null.
        String id = getIntent().getStringExtra("appeal_id");
        mPresenter.getAppealDetail(id);
        // The listener registered here receives the reverse-geocode result requested in success.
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
    public void success(AppealDetailBean bean) {
        tvOrderNumber.setText(bean.order_sn);
        tvFeedbackTime.setText(bean.appeal_time);
        tvNote.setText(bean.appeal_content);
        // The image view is made visible only when an image URL is present; otherwise it keeps its
        // visibility from the layout.
        if (!TextUtils.isEmpty(bean.appeal_image)) {
            ivImg.setVisibility(View.VISIBLE);
            GlideUtils.displayImageNormal(bean.appeal_image, ivImg);
        }

        // State 2 shows the fix-method row and its divider and hides the fix-return row, -4 does
        // the reverse, and any other value leaves all three as the layout set them.
        if (bean.appeal_order_state == 2){
            llFixMethod.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            rl_fix_return.setVisibility(View.GONE);
        }else if (bean.appeal_order_state == -4){
            llFixMethod.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            rl_fix_return.setVisibility(View.VISIBLE);
        }

        // Case 1 sets the choose_01 icon and fills the refund, instruction and both amount views.
        // Case 2 sets the refuse icon and result text, shows a refund of 0, and fills the
        // instructions. State 0 and any other value leave these views unchanged.
        switch (bean.appeal_state) {
            case 0:
                break;
            case 1:
                ivHandle.setImageResource(R.mipmap.choose_01);
                // Amounts are shown as the raw field text followed by the 元 suffix, with no number
                // formatting.
                tvReturnMoney.setText(bean.refund_amount + "元");
                tvInstructions.setText(bean.appeal_audit_content);
                tv_now_money.setText(bean.now_order_amount+ "元");
                tv_yuan_money.setText(bean.order_amount+ "元");
                break;
            case 2:
                ivHandle.setImageResource(R.mipmap.appeal_refuse);
                tvHanderResult.setText("驳回申诉");
                tvReturnMoney.setText(0 + "元");
                tvInstructions.setText(bean.appeal_audit_content);
                break;
        }

        // Only lat is tested for emptiness; lng is parsed as well, and either value failing to
        // parse throws NumberFormatException.
        if (!TextUtils.isEmpty(bean.lat)) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng));

            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        if (address == null) {
            return;
        }
        tvCarLocation.setText(address.getFormatAddress());
    }

    /**
     * Only reverse geocoding is requested, so this forward-geocoding callback has nothing to
     * handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Load errors are ignored: no message is shown and the views keep the state initData gave
     * them.
     */
    @Override
    public void fail(String errorMsg) {

    }

}
