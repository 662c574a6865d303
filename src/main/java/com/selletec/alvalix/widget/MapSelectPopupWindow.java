/*
 * Lets the user pick one of three map-app buttons to navigate to the SpotBean given by setData. A
 * tap on an installed app dismisses the popup, sends a navigation record for the spot through
 * UserModel, then hands the spot's latitude, longitude and name to the matching MapUtil method. If
 * the app is missing, a toast is shown instead. setData must be called before any map button is
 * tapped, since the bean is read directly there.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.utils.MapUtil;
import com.selletec.alvalix.utils.ToastUtils;

public class MapSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private final RelativeLayout parent;
    private final LinearLayout pop_layout;
    private Context mContext;
    private SelectSexListener listener;
    private SpotBean bean;

    public MapSelectPopupWindow(final Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.map_select_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        view.findViewById(R.id.tv_gaode).setOnClickListener(this);
        view.findViewById(R.id.tv_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_tencent).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);

        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        // Taps on the full-screen root outside pop_layout close the popup and drop any slide-in
        // animation still attached to the panel.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                pop_layout.clearAnimation();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // A call while the popup is already showing hides it, so the method toggles.
        if (!this.isShowing()) {
            pop_layout.startAnimation
                    (AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gaode:
                if (MapUtil.isGdMapInstalled()){
                    dismiss();
                    // The record is sent before the map app is launched, and navigation does not
                    // wait for its result.
                    navRecord();
                    MapUtil.openGaoDeNavi(mContext,0,0,null,bean.getLatitude(),bean.getLongitude(),bean.getSpots_name());
                }else {
                    ToastUtils.showToast("尚未安装高德地图");
                }
                // Returning skips the shared dismiss below, so on the missing-app path the popup
                // stays open under the toast.
                return;
            case R.id.tv_baidu:
                if (MapUtil.isBaiduMapInstalled()){
                    dismiss();
                    navRecord();
                    MapUtil.openBaiDuNavi(mContext,0,0,null,bean.getLatitude(),bean.getLongitude(),bean.getSpots_name());
                }else {
                    ToastUtils.showToast("尚未安装百度地图");
                }
                return;
            case R.id.tv_tencent:
                if (MapUtil.isTencentMapInstalled()){
                    dismiss();
                    navRecord();
                    MapUtil.openTencentMap(mContext,0,0,null,bean.getLatitude(),bean.getLongitude(),bean.getSpots_name());
                }else {
                    ToastUtils.showToast("尚未安装腾讯地图");
                }
                // Unlike the two cases above, this one breaks, so the dismiss at the end also
                // runs; the popup closes even when the app is missing.
                break;
            case R.id.tv_cancle:
                // Cancel has no work of its own and relies on the trailing dismiss.
                break;
            default:
                // Any other id returns without closing the popup.
                return;
        }
        dismiss();
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public void setData(SpotBean bean){
        this.bean = bean;
    }

    /**
     * 导航记录
     */
    public void navRecord(){
        // Without a bean, no request is made. Both callbacks are empty, so a failed record shows
        // nothing and does not stop navigation.
        if (bean != null){
            UserModel model = new UserModel();
            model.navigationSpots(bean.getSpots_id(), new DataCallback<NoDataModel>() {
                @Override
                public void onSuccess(NoDataModel data) {

                }
                @Override
                public void onFailure(String msg, int code) {
                }
            });
        }
    }

    public interface SelectSexListener {
        void onGaodeListener();

        void onBaiduListener();
    }
}
