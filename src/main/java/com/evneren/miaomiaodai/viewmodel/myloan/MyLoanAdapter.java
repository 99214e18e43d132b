/*
 * Displays loan records grouped by date in a two-level list. The outer adapter gives one row per
 * RecordEntity, titled with its group date. Each row holds a nested RecyclerView whose inner
 * adapter lists that group's RecordVosBean entries. Each ViewHolder binds its inflated row through
 * a data-binding object created in its constructor. The Context passes down from the outer adapter
 * to each holder and then to a new inner adapter, where it resolves status colors.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.databinding.ItemItemRvMyloanBinding;
import com.evneren.miaomiaodai.databinding.ItemRvMyloanBinding;
import com.evneren.miaomiaodai.model.entity.RecordEntity;

import java.util.List;

/**
 * Outer adapter over the caller's list. The field keeps the same reference, so later changes to
 * that list appear only after the caller notifies this adapter.
 */
public class MyLoanAdapter extends RecyclerView.Adapter<MyLoanAdapter.ViewHolder>{

    private Context mContext;
    private List<RecordEntity> mList;

    public MyLoanAdapter(Context context, List<RecordEntity> list){
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the outer row layout, which holds the group title and the nested list. The
        // ViewHolder constructor then attaches its binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_myloan, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mList directly; getItemCount keeps it within the list's size.
        holder.bindItem(mContext, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private ItemRvMyloanBinding mDataBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once here lets bindItem reach the title and nested list on every rebind
            // without looking views up again.
            mDataBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Every call installs a new layout manager and a new inner adapter. A recycled row
         * therefore never keeps the previous group's entries.
         */
        private void bindItem(Context context, RecordEntity recordEntity){
            mContext = context;
            mDataBinding.tvTitle.setText(recordEntity.getGroupDate());
            mDataBinding.itemRlMyloan.setLayoutManager(new LinearLayoutManager(mContext));
            mDataBinding.itemRlMyloan.setAdapter(new ItemMyLoanAdapter(mContext, recordEntity.getRecordVos()));
        }

        /**
         * Non-static inner adapter for one group's entries. One is built per outer bind, around
         * that group's getRecordVos list.
         */
        private class ItemMyLoanAdapter extends RecyclerView.Adapter<ItemMyLoanAdapter.ItemViewHolder> {

            private Context mContext;
            private List<RecordEntity.RecordVosBean> recordVosBeanList;

            public ItemMyLoanAdapter(Context context, List<RecordEntity.RecordVosBean> list){
                mContext = context;
                recordVosBeanList = list;
            }

            @Override
            public ItemMyLoanAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing the parent with attachToRoot false lets the row take layout params from
                // the nested RecyclerView without being added to it yet.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_rv_myloan, parent, false);
                return new ItemMyLoanAdapter.ItemViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.bindItem(mContext, recordVosBeanList.get(position));
            }

            @Override
            public int getItemCount() {
                return recordVosBeanList.size();
            }

            public class ItemViewHolder extends RecyclerView.ViewHolder {

                private Context mContext;
                private ItemItemRvMyloanBinding mDataBinding;

                public ItemViewHolder(View itemView) {
                    super(itemView);
                    mDataBinding = DataBindingUtil.bind(itemView);
                }

                /**
                 * The status flag picks the time text and the status color. Flag 0 shows borrow
                 * and due dates in green, flag 1 shows borrow and repayment dates in gray, and any
                 * other flag, for example 2, shows only the borrow date in gray.
                 */
                private void bindItem(Context context, RecordEntity.RecordVosBean recordVosBean){
                    mContext = context;

                    mDataBinding.tvAmount.setText(recordVosBean.getAmount());
                    // The period is shown after a "/  " separator, so it reads as a suffix to the
                    // amount beside it.
                    mDataBinding.tvLoanLastday.setText("/  " + recordVosBean.getPeriod());

                    if(recordVosBean.getStatusFlag() == 0){
                        mDataBinding.tvLoanTime.setText(recordVosBean.getBorrowDate() + "借 | " +
                                recordVosBean.getRepaymentDate() + "应还款时间");
                        mDataBinding.tvLoanType.setTextColor(ContextCompat.getColor(mContext, R.color.green_24c789));//绿色
                    }else if (recordVosBean.getStatusFlag() == 1){
                        mDataBinding.tvLoanTime.setText(recordVosBean.getBorrowDate() + "借 | " +
                                recordVosBean.getRepaymentDate() + "还");
                        mDataBinding.tvLoanType.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bababa));//灰色
                    }else {
                        mDataBinding.tvLoanTime.setText(recordVosBean.getBorrowDate() + "借");
                        mDataBinding.tvLoanType.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bababa));//灰色
                    }

                    // The status text is set after the branch, so every flag value gets it, along
                    // with the color chosen above.
                    mDataBinding.tvLoanType.setText(recordVosBean.getStatus());
                }
            }
        }
    }
}
