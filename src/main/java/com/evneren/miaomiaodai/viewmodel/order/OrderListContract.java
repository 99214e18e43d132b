/*
 * Defines the order-list screen contract. The presenter fetches one page of orders for a session
 * id and page index, and the view receives each response through listusergoodsorder.
 */
package com.evneren.miaomiaodai.viewmodel.order;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.OrderEntity;

public interface OrderListContract {
    interface View extends BaseView {
        void listusergoodsorder(BaseBean<OrderEntity> datas);

    }

    interface Presenter extends BasePresenter<View> {
        void listusergoodsorder(String sessionId, int pageIndex);

    }
}
