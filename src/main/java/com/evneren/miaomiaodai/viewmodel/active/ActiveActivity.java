/*
 * Shows the activities returned for the stored session in a vertical list. initViews injects the
 * presenter and starts a first query with the spinner already on. ActivePresenter answers through
 * queryActivitySuc on a reply or onError on a failure, and both stop the spinner. Each accepted,
 * non-empty reply installs a new ActiveAdapter over the returned list, and its rows open
 * WebViewActivity with the entity's address.
 */
package com.evneren.miaomiaodai.viewmodel.active;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityActiveBinding;
import com.evneren.miaomiaodai.databinding.ItemActiveBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.QueryActivityEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

import java.util.List;

/**
 * Activity list with pull-to-refresh; a row opens its page. An empty list shows the empty view in
 * place of the list.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_active,
        loadingTargetView = R.id.rv_active,
        toolbarTitle = R.string.active_title)
public class ActiveActivity extends BaseActivity<ActivePresenter, ActivityActiveBinding> implements ActiveContract.View {

    @Override
    protected void initViews() {
        // Injection must come first: refresh() below uses mPresenter, which is null until the
        // component has filled it.
        getActivityComponent().inject(this);
        mDataBinding.rvActive.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Setting the spinner from code does not fire the refresh listener, so the first load
        // calls refresh() itself on the next line.
        mDataBinding.swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        // The session id is read again on every pull, so a newer stored id is used; a missing key
        // sends an empty string.
        mPresenter.queryActivity(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Override
    public void queryActivitySuc(BaseBean<List<QueryActivityEntity>> baseBean) {
        // The spinner is stopped before the success check, so it also ends when DataResult rejects
        // the reply.
        mDataBinding.swipeRefreshLayout.setRefreshing(false);
        if (DataResult.isSuccess(this, baseBean)) {
            // A null list and an empty list both count as empty.
            if (baseBean.getData() == null || baseBean.getData().isEmpty()) {
                loadingEmpty(R.drawable.empty_loan_record);
            } else {
                hideLoading();
                // A new adapter is made on every successful reply; it keeps the reply's list
                // itself, so the rows always match the last response.
                mDataBinding.rvActive.setAdapter(new ActiveAdapter(this, baseBean.getData()));
            }
        }
    }

    @Override
    public void onError() {
        // Only a toast is shown: any earlier list stays on screen, and the user can pull again to
        // retry.
        mDataBinding.swipeRefreshLayout.setRefreshing(false);
        toast(R.string.neterror_tryagain);
    }

    /**
     * A static nested class, so it reaches the screen only through the mActivity handed in.
     */
    static class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ViewHolder> {

        private Activity mActivity;
        private List<QueryActivityEntity> mList;

        ActiveAdapter(Activity activity, List<QueryActivityEntity> list) {
            mActivity = activity;
            mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            QueryActivityEntity entity = mList.get(position);
            holder.mDataBinding.tvActiveTitle.setText(entity.getTitle());
            // The listener is set again on every bind and captures this row's entity, so a
            // recycled row opens the address of the item it now shows.
            holder.itemView.setOnClickListener(v ->
                    JumpManager.jumpToKey1(mActivity, WebViewActivity.class, entity.getAddress()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private ItemActiveBinding mDataBinding;

            ViewHolder(View itemView) {
                super(itemView);
                // Binds the inflated item_active view, giving the tvActiveTitle that
                // onBindViewHolder fills.
                mDataBinding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
