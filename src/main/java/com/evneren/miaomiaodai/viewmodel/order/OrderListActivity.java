/*
 * Shows the user's goods orders in a paged list with pull-to-refresh and load-more. initViews
 * injects the presenter and requests page 1. Refresh resets currentPage to 1, load-more increments
 * it, and both request that page. The presenter hands each response to listusergoodsorder. That
 * method stops the refresh and load-more indicators, then replaces or appends rows in leftList,
 * which the CommonAdapter built once by initAdapter shares. The value of currentPage when a
 * response arrives decides how it is handled.
 */
package com.evneren.miaomiaodai.viewmodel.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evneren.miaomiaodai.ConfigIp;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityOrderListBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.OrderEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.DateUtils;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(

        contentViewId = R.layout.activity_order_list,
        loadingTargetView = R.id.linear_loading,
        toolbarTitle = R.string.order

)
public class OrderListActivity extends BaseActivity<OrderListPresenter, ActivityOrderListBinding> implements OrderListContract.View {

    /**
     * Page number of the latest request, starting at 1. A response is treated as a first page only
     * while this equals 1.
     */
    int currentPage = 1;
    /**
     * Stays null until the first non-empty response that arrives while currentPage is 1.
     */
    private CommonAdapter<OrderEntity.ListBean> adapter;
    /**
     * Backing list shared with the adapter. It is cleared and appended in place, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    List<OrderEntity.ListBean> leftList = new ArrayList<>();

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        // The first request passes a literal 1, which matches currentPage's initial value.
        mPresenter.listusergoodsorder(PreferenceUtils.getString("mmd_user_sessionid", ""), 1);

        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset comes before the request, so the response is handled as a first page
                // and replaces the rows.
                currentPage = 1;
                mPresenter.listusergoodsorder(PreferenceUtils.getString("mmd_user_sessionid", ""), currentPage);
            }
        });

        mDataBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back if the server reports
                // a failure.
                currentPage++;
                mPresenter.listusergoodsorder(PreferenceUtils.getString("mmd_user_sessionid", ""), currentPage);
            }
        });

    }

    @Override
    public void listusergoodsorder(BaseBean<OrderEntity> datas) {
        try {
            // Both indicators are finished on every response, because it may answer either
            // gesture. Exceptions from these calls are caught, so row handling below still runs.
            mDataBinding.refreshLayout.finishRefresh();
        } catch (Exception e) {

        }
        try {
            mDataBinding.refreshLayout.finishLoadmore();
        } catch (Exception e) {

        }

        if (DataResult.isSuccess(this, datas)) {
            if (datas.getData() != null && datas.getData().list != null && datas.getData().list.size() > 0) {
                // The layout manager is set on the first non-empty response and then kept, so later
                // pages keep the scroll position.
                if (mDataBinding.rlMyloan.getLayoutManager() == null)
                    mDataBinding.rlMyloan.setLayoutManager(new LinearLayoutManager(this));


                // Suppose a refresh sets currentPage to 1: the rows are cleared, or the adapter is
                // built on the first load, and then the new list is added. For page 3, the rows
                // are only appended.
                if (currentPage == 1) {
                    leftList.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    else {
                        initAdapter();
                        mDataBinding.rlMyloan.setAdapter(adapter);
                    }
                }

                // For a first page, this fills the list that was just cleared; for a later page,
                // it appends after the existing rows.
                leftList.addAll(datas.getData().list);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                // Re-enables load-more, which an earlier empty later page may have switched off
                // with the no-more-data state.
                if (mDataBinding.refreshLayout != null)
                    mDataBinding.refreshLayout.resetNoMoreData();
            } else {
                // An empty first page clears the current rows; an empty later page ends further
                // load-more.
                if (currentPage != 1) {
                    mDataBinding.refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                } else if (adapter != null) {
                    leftList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (currentPage > 1) {
            // For example, load-more raises the page from 2 to 3, the server reports failure, and
            // the page returns to 2 so the next load-more asks for 3 again. An empty later page
            // does not step back; it only stops load-more.
            currentPage--;
        }
    }


    /**
     * Builds the adapter over leftList. It is called only while adapter is null, so one adapter
     * serves every later page.
     */
    public void initAdapter() {
        adapter = new CommonAdapter<OrderEntity.ListBean>(this, R.layout.item_order, leftList) {
            // Binds one order row. Each optional field sets its view's visibility in both
            // branches, so a recycled row shows nothing left over from an earlier order.
            @Override
            protected void convert(ViewHolder holder, OrderEntity.ListBean model, int position) {
                // The image address joins ConfigIp.imageIP and the order's picture path, and Glide
                // loads it into the row's image view.
                Glide.with(OrderListActivity.this).load(ConfigIp.imageIP + model.goodsPicDirectory).into((ImageView) holder.getView(R.id.iv_));
                holder.setText(R.id.tv_title, model.goodsName);

                // The card-number line appears only for a non-empty cardpassNo. Its copy button
                // puts the number on the system clipboard and shows a toast.
                if (!TextUtils.isEmpty(model.cardpassNo)) {
                    holder.setVisible(R.id.linear_card_no, true);
                    holder.setText(R.id.tv_card_no, "卡号：" + model.cardpassNo);
                    holder.getView(R.id.tv_card_no_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            ClipData mClipData = ClipData.newPlainText("Label", model.cardpassNo);
                            cm.setPrimaryClip(mClipData);
                            mToast.showToast("复制成功");

                        }
                    });
                } else {
                    holder.setVisible(R.id.linear_card_no, false);
                }

                // The card-secret line follows the same rule: it shows only for a non-empty
                // cardpassPwd, whose copy button copies that value.
                if (!TextUtils.isEmpty(model.cardpassPwd)) {
                    holder.setVisible(R.id.linear_kami, true);
                    holder.setText(R.id.tv_kami, "卡密：" + model.cardpassPwd);
                    holder.getView(R.id.tv_kami_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            ClipData mClipData = ClipData.newPlainText("Label", model.cardpassPwd);
                            cm.setPrimaryClip(mClipData);
                            mToast.showToast("复制成功");

                        }
                    });
                } else {
                    holder.setVisible(R.id.linear_kami, false);
                }


                // Creation and expiry times are formatted by DateUtils.showYMDTime, and each line
                // is hidden when its time is null.
                if (model.createTime != null) {
                    holder.setVisible(R.id.tv_createTime, true);
                    holder.setText(R.id.tv_createTime, "创建时间：" + DateUtils.showYMDTime(model.createTime));
                } else {
                    holder.setVisible(R.id.tv_createTime, false);
                }
                if (model.cardpassExpireTime != null) {
                    holder.setVisible(R.id.tv_invalidTime, true);
                    holder.setText(R.id.tv_invalidTime, "过期时间：" + DateUtils.showYMDTime(model.cardpassExpireTime));
                } else {
                    holder.setVisible(R.id.tv_invalidTime, false);
                }

                // Appending "" turns orderPay into text before it is shown.
                holder.setText(R.id.tv_price, model.orderPay + "");

                // Status 1, 2 and 3 map to fixed labels. Any other value clears the text, so a
                // recycled row does not keep an old label.
                if(model.status==1){
                    holder.setText(R.id.tv_status,  "购买成功"  );
                }else if(model.status==2){
                    holder.setText(R.id.tv_status,  "购买中"  );
                }else if(model.status==3){
                    holder.setText(R.id.tv_status,  "已失效"  );
                }else {
                    holder.setText(R.id.tv_status,  ""  );
                }


            }
        };

    }
}
