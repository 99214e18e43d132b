/*
 * Pairs a goods-list View with its Presenter: each Presenter request method has a View method of
 * the same name that takes the reply wrapped in a BaseBean, so an implementation routes every
 * reply back through the matching callback.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;

import java.util.List;

public interface GoodsListContract {
    interface View extends BaseView  {
        void getauditstep(BaseBean<LoginBean> beanBaseReturn);
        void listgoods(BaseBean<List<GoodsEntity>> beanBaseReturn);

        void queryUserBankCard(BaseBean<CardManagerEntity> beanBaseBean);
        void buygoods(BaseBean<BuyGoodEntity> beanBaseReturn);
    }
    interface Presenter extends BasePresenter<GoodsListContract.View> {
        /**
         * Every request here except listgoods carries a session id string, which the presenter
         * passes straight through to the data layer.
         */
        void getauditstep(String sessionid);
        void listgoods();
        void buygoods(String sessionId,String goodsid);
        void queryUserBankCard(String sessionId);
    }
}
