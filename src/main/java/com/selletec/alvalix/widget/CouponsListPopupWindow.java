/*
 * Shows a full-screen coupon picker. setData fills the count label and the PayCouponsAdapter list,
 * setPosition preselects an index, and tapping an item toggles whether its index is selected.
 * Nothing is reported while the user chooses; every dismissal, whether from the backdrop, tv_sure
 * or a second showPopupWindow call, passes the last tapped item and the selected index to the
 * listener. setListener therefore has to be called before the popup is first dismissed.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.adapter.PayCouponsAdapter;
import com.selletec.alvalix.module.model.bean.CouponsBean;

import java.util.List;

public class CouponsListPopupWindow extends PopupWindow implements OnItemClickListener {
    private final View view;
    private final RelativeLayout parent;
    private final LinearLayout pop_layout;
    private final TextView tv_coupons_size;
    private final RecyclerView rcv_coupon;
    private final TextView tv_sure;
    private final PayCouponsAdapter couponsAdapter;
    private Context mContext;
    private SelectSexListener listener;
    private CouponsBean.DataBean data;
    /**
     * The int default makes index 0 the selection until setPosition runs.
     */
    private int selectPosition;//当前选中的：0~n，空：-1
    public CouponsListPopupWindow(final Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.coupons_list_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        tv_coupons_size = view.findViewById(R.id.tv_coupons_size);
        tv_sure = view.findViewById(R.id.tv_sure);
        rcv_coupon = view.findViewById(R.id.rcv_coupon);
        rcv_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        couponsAdapter = new PayCouponsAdapter(R.layout.item_coupons2);
        rcv_coupon.setAdapter(couponsAdapter);
        couponsAdapter.setOnItemClickListener(this);

        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);

        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // 关闭时把当前选中的优惠券回传给监听者
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both tap handlers above only dismiss, so this is the one place where the choice
                // leaves the popup.
                listener.onItemListener(data,selectPosition);
                pop_layout.clearAnimation();
            }
        });

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            pop_layout.startAnimation
                    (AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }
    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public void setData(List<CouponsBean.DataBean> beanList){
        // The count is passed in as a string, e.g. a list of 3 coupons puts "3" into the
        // available_coupon text, and an empty list shows "0".
        tv_coupons_size.setText(String.format(mContext.getResources().getString(R.string.available_coupon),""+beanList.size()));
        couponsAdapter.setNewData(beanList);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // data is set on every tap, including one that deselects. After tapping item 2 twice,
        // selectPosition is -1 while data is still item 2, so receivers should check the index
        // before using data.
        data = (CouponsBean.DataBean) adapter.getItem(position);
        if (selectPosition == position){
            selectPosition = -1;
        }else {
            selectPosition = position;
        }
        // Keeps the adapter's marked index in step with selectPosition.
        couponsAdapter.setPotion(selectPosition);
    }

    /**
     * Restores an earlier choice before showing; passing -1 clears the mark.
     */
    public void setPosition(int position){
        selectPosition = position;
        if (couponsAdapter!=null)
            couponsAdapter.setPotion(position);
        // Scrolling is skipped for -1, so only a real index is brought into view.
        if (rcv_coupon!=null && position >=0)
            rcv_coupon.scrollToPosition(selectPosition);
    }
    public interface SelectSexListener {
        void onItemListener(CouponsBean.DataBean data,int selectPosition);
    }
}
