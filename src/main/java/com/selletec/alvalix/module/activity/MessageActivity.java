/*
 * Shows the user's message list, with pull-to-refresh and paged loading. The page field drives
 * every request to MessagePresenter: a refresh resets it to 1, and a load-more raises it by one.
 * success and fail read it to decide whether to replace the list, append to it or end paging.
 * Tapping an item opens one of three detail screens, chosen by the message type.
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
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.MessageListAdapter;
import com.selletec.alvalix.module.contact.MessageContact;
import com.selletec.alvalix.module.model.bean.MessageBean;
import com.selletec.alvalix.module.presenter.MessagePresenter;
import com.selletec.alvalix.widget.CustomTitleBar;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContact.View,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.recv_message)
  RecyclerView recvMessage;
  @BindView(R.id.titleBar)
  CustomTitleBar titleBar;
  @BindView(R.id.sw_ayout)
  SwipeRefreshLayout swAyout;
  private MessageListAdapter adapter;
  /**
   * Page last requested. It starts at 1, and only onRefresh sets it back.
   */
  private int page = 1;

  @Override
  protected MessagePresenter initPresenter() {
    return new MessagePresenter();
  }

  @Override
  protected void initData() {
    // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
    swAyout.setVisibility(View.VISIBLE);
    recvMessage.setVisibility(View.VISIBLE);
    findViewById(R.id.tabLayout).setVisibility(View.GONE);
    findViewById(R.id.viewpager).setVisibility(View.GONE);
    // Requests the first page. Because page is still 1, the result replaces the adapter's data in
    // success.
    mPresenter.getMessageList(page);
    recvMessage.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MessageListAdapter(R.layout.item_message_list);
    swAyout.setOnRefreshListener(this);
    swAyout.setColorSchemeResources(R.color.color67D12A, R.color.colore1e1e1);
    // Load-more events from the adapter go to onLoadMore. The empty view shows while the list has
    // no items.
    adapter.getLoadMoreModule().setOnLoadMoreListener(this);
    adapter.setEmptyView(getEmptyView(R.layout.message_empty_view));
    recvMessage.setAdapter(adapter);

  }

  @Override
  protected void initListener() {
    titleBar.setLeftImageOnClickListener(view -> finish());
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean.ItemsBean item = (MessageBean.ItemsBean) adapter.getItem(position);
        // msg_type "0" opens a web page from the message link, and "1" opens the fault detail by
        // fault_id. Any other value, null included, opens the appeal detail by appeal_id.
        if ("0".equals(item.getMsg_type())){
          startActivity(new Intent(MessageActivity.this, DetailWebViewActivity.class)
          .putExtra("url",item.getMsg_link()).putExtra("title","消息详情"));
        }else if ("1".equals(item.getMsg_type())){
          startActivity(new Intent(MessageActivity.this,MessageDetailActivity.class)
          .putExtra("fault_id",item.getFault_id()));
        }else {
          startActivity(new Intent(MessageActivity.this,AppealDetailActivity.class)
          .putExtra("appeal_id",item.getAppeal_id()));
        }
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
    return R.layout.activity_message;
  }

  @Override
  public void success(MessageBean bean) {
    swAyout.setRefreshing(false);
    // The first page replaces the list, and load-more does not fire on its own while the items do
    // not fill the screen. A later page ends paging on an empty batch and otherwise appends. For
    // example, page 3 returning zero items calls loadMoreEnd and adds nothing.
    if (page == 1) {
      adapter.setNewData(bean.getItems());
      adapter.getLoadMoreModule().loadMoreComplete();
      adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    } else {
      if (bean != null && bean.getItems().size() == 0) {
        adapter.getLoadMoreModule().loadMoreEnd();
      } else {
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.addData(bean.getItems());
      }
    }
  }

  @Override
  public void fail(String message) {
    // A first-page failure marks load-more as failed, and a later page's failure ends paging
    // instead. In both cases the refresh spinner stops and the message is shown as a toast.
    if (page == 1) {
      adapter.getLoadMoreModule().loadMoreFail();
    } else {
      adapter.getLoadMoreModule().loadMoreEnd();
    }
    swAyout.setRefreshing(false);
    toast(message);
  }

  @Override
  public void onRefresh() {
    page = 1;
    mPresenter.getMessageList(page);
  }

  @Override
  public void onLoadMore() {
    // page is raised before the request, so success and fail read the page just asked for. After
    // two load-mores it is 3.
    page++;
    mPresenter.getMessageList(page);
  }
}
