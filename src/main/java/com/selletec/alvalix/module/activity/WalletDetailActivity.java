/*
 * Shows a paged list of wallet records with pull-to-refresh and load-more. The page field records
 * which page was last requested. onRefresh resets it to 1 and onLoadMore increments it before each
 * call to the presenter, and success and fail branch on it to either replace the list or append to
 * it. The right title text opens a web view screen.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.WalletDetailListAdapter;
import com.selletec.alvalix.module.contact.WalletDetailContact;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;
import com.selletec.alvalix.module.presenter.WalletDetailPresenter;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.RecycleViewDivider;

/**
 * 钱包记录
 */
public class WalletDetailActivity extends BaseActivity<WalletDetailPresenter> implements WalletDetailContact.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recv_detail)
    RecyclerView recvDetail;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    private WalletDetailListAdapter adapter;
    /**
     * Page numbers start at 1; page 1 means a fresh load or refresh rather than an append.
     */
    int page = 1;

    @Override
    protected WalletDetailPresenter initPresenter() {
        return new WalletDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void initData() {
        mPresenter.getWalletDetail(page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recvDetail.setLayoutManager(layoutManager);
        adapter = new WalletDetailListAdapter(R.layout.item_wallet_detail);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.colorE5E5E5));
        recvDetail.addItemDecoration(itemDecoration);
        /*滑动刷新*/
        swAyout.setOnRefreshListener(this);
        swAyout.setColorSchemeResources(R.color.color67D12A, R.color.colore1e1e1);
        // The load-more module calls onLoadMore when the list is scrolled to its end.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // This view is shown while the adapter has no items.
        adapter.setEmptyView(getEmptyView(R.layout.wallert_empty_view));
        recvDetail.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a "type" extra to MyWebViewActivity.
                startActivity(new Intent(WalletDetailActivity.this, MyWebViewActivity.class).putExtra("type", "6"));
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
    public void success(WalletDetailBean walletDetailBean) {
        // The first page replaces the data, stops the refresh spinner, and turns off automatic
        // load-more when the first page does not fill the screen.
        if (page == 1) {
            swAyout.setRefreshing(false);
            adapter.setNewData(walletDetailBean.items);
            adapter.getLoadMoreModule().loadMoreComplete();//close loading more
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            // An empty later page marks the end of the list; a non-empty one is appended and
            // load-more is reset for the next page.
            if (walletDetailBean != null && walletDetailBean.items.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();//close loading more
                adapter.addData(walletDetailBean.items);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // On the first page the failure shows the load-more retry state; on later pages load-more
        // is ended. In both cases the spinner stops.
        if (page == 1) {
            adapter.getLoadMoreModule().loadMoreFail();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        swAyout.setRefreshing(false);
        toast(msg);
    }

    @Override
    public void onRefresh() {
        // Resets paging so that success replaces the list.
        page = 1;
        mPresenter.getWalletDetail(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request: after two load-mores the request asks for page 3.
        page++;
        mPresenter.getWalletDetail(page);
    }
}
