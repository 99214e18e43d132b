/*
 * Declares how the emergency-contact step and EmergencyContactPresenter talk: one contacts call
 * carrying both contacts, answered through contactsSuc.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

/**
 * Pairs the emergency-contact step with its presenter.
 */
public interface EmergencyContactContract {

    interface View extends BaseView {
        void contactsSuc(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Only contact 1 carries a relation; each contact has its own type number.
         */
        void contacts(String sessionId, String contactName1, String contactPhone1, String contactRelation1,
                      int contactType1, String contactName2, String contactPhone2, int contactType2);
    }
}
