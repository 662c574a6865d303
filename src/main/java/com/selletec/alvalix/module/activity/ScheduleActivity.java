/*
 * Shows a paged list of the user's orders with pull-to-refresh and load-more; tapping an order
 * opens EndRideActivity with type 1 and its order_sn. The page field ties requests to replies.
 * onRefresh resets it to 1 and onLoadMore increments it before calling getOrderList. success and
 * fail read it to decide whether to replace the list, append to it, or end paging.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.personnalCenter.EndRideActivity;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.ScheduleListAdapter;
import com.selletec.alvalix.module.contact.MyOrderContact;
import com.selletec.alvalix.module.model.bean.MyOrderBean;
import com.selletec.alvalix.module.presenter.MyOrderPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

public class ScheduleActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContact.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recv_message)
    RecyclerView recvMessage;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;
    private ScheduleListAdapter adapter;
    /**
     * One-based page of the last request. The reply callbacks carry no page of their own, so they
     * rely on this field.
     */
    private int page = 1;

    @Override
    protected MyOrderPresenter initPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void initData() {
        // The request starts before the adapter is created. This only works if the result arrives
        // after the adapter below is created, which is the case when the presenter responds
        // asynchronously.
        mPresenter.getOrderList(page);
        recvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleListAdapter(R.layout.item_schedule_list);
        // This activity serves both the refresh and the load-more callbacks.
        swAyout.setOnRefreshListener(this);
        swAyout.setColorSchemeResources(R.color.color67D12A, R.color.colore1e1e1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Shown when the list has no rows, for example when the first page returns no items.
        adapter.setEmptyView(getEmptyView(R.layout.schedule_empty_view));
        recvMessage.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener((view) -> {
            finish();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps rejected by CommonUtil.throttleFirst() are ignored.
                if (!CommonUtil.throttleFirst()) return;
                MyOrderBean.DataBean item = (MyOrderBean.DataBean) adapter.getItem(position);
                //预约详情
                startActivity(new Intent(ScheduleActivity.this, EndRideActivity.class)
                .putExtra("type",1)
                .putExtra("order_sn",item.order_sn));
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
        return R.layout.activity_schedule;
    }

    @Override
    public void success(MyOrderBean bean) {
        // Page 1 replaces all data. setEnableLoadMoreIfNotFullPage(false) turns paging off when the first
        // page does not fill the screen.
        if (page == 1) {
            // Stops the refresh spinner, whether this first-page reply came from a pull or from
            // initData.
            swAyout.setRefreshing(false);
            adapter.setNewData(bean.items);
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            // An empty later page marks the end, so the adapter stops asking for more; for
            // example, page 3 with 0 items calls loadMoreEnd. Otherwise the items are appended and
            // loading can continue.
            if (bean != null && bean.items.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.addData(bean.items);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // After a failure, page has already been incremented by onLoadMore, so a retry
        // will skip that page.
        if (page == 1) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        // The spinner is stopped on every failure, whatever the page.
        swAyout.setRefreshing(false);
        toast(msg);
    }

    @Override
    public void onRefresh() {
        // For example, after pages 1 to 3 have loaded, a pull sets page to 1, and the reply then
        // replaces all rows instead of appending.
        page = 1;
        mPresenter.getOrderList(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the reply handlers see the page that was just asked
        // for.
        page++;
        mPresenter.getOrderList(page);

    }
}
