/*
 * Fills a car-details screen from one of two sources: a car object passed in the intent, or a
 * presenter lookup when only a car number is passed, which uses the last stored latitude and
 * longitude. The presenter reports back through success, which fills the same three text views, or
 * through fail, which shows the message and closes the screen. The confirm button passes the car
 * number on to the map screen, and the cancel button closes this one. Both clicks pass a shared
 * throttle first.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.main.MainActivity;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.CarContact;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.presenter.CarPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * Shows one car's number, battery and range, and on confirmation hands the car to the map
 * (MainActivity), which shows its unlock dialog.
 */
public class CarInfoActivity extends BaseActivity<CarPresenter> implements CarContact.View {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * Car number forwarded on confirm; it comes from the intent extra, or from the passed car
     * object when there is no extra.
     */
    private String bicycle_sn;
    /**
     * Set only on the path without a car-number extra; it stays null while a presenter lookup is
     * pending.
     */
    private CarBean carBean;
    private SPUtil spUtil;


    @Override
    protected CarPresenter initPresenter() {
        return new CarPresenter();
    }

    @Override
    protected void initData() {
        bicycle_sn = getIntent().getStringExtra("bicycle_sn");
        spUtil = SPUtil.getInstance();
        String lat = spUtil.getString("lat");
        String lon = spUtil.getString("lng");
        // A non-empty car number wins: the lookup starts and the carBean extra is ignored. The
        // block below is then skipped, and success fills the views later.
        if (!TextUtils.isEmpty(bicycle_sn)) {
            mPresenter.getCarInfo(lat, lon, bicycle_sn);
        } else {
            carBean = (CarBean) getIntent().getSerializableExtra("carBean");
        }
        if (carBean != null) {
            bicycle_sn = carBean.bicycle_sn;
            tvCarNumber.setText(String.format(getString(R.string.car_number), carBean.bicycle_sn));
            try {
                // The battery string is parsed and rounded up, so "45.2" becomes 46. A null or
                // non-numeric value throws and is caught, which leaves only the battery text
                // unset; the mileage is still shown.
                int battery = (int) Math.ceil(Double.parseDouble(carBean.electric));
                tvBattery.setText(String.format(getString(R.string.current_battery), battery + ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvMile.setText(String.format(getString(R.string.can_use_mile), carBean.mileage));
        }
    }



    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return R.layout.activity_car_info;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // When the throttle reports false the click is ignored, on top of the binder's own
        // debouncing.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sure:
                // This screen is not finished, so it stays on the back stack behind MainActivity.
                startActivity(new Intent(CarInfoActivity.this, MainActivity.class).putExtra("bicycle_sn", bicycle_sn));
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    public void success(CarBean carBean) {
        tvCarNumber.setText(String.format(getString(R.string.car_number), carBean.bicycle_sn));
        try {
            int battery = (int) Math.ceil(Double.parseDouble(carBean.electric));
            tvBattery.setText(String.format(getString(R.string.current_battery), battery + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMile.setText(String.format(getString(R.string.can_use_mile), carBean.mileage));
    }

    @Override
    public void fail(String errorMsg) {
        // A failed lookup closes the screen, so it is never shown with empty details.
        toast(errorMsg);
        finish();
    }
}
