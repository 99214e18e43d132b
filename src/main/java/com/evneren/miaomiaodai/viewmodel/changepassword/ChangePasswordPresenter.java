/*
 * Sends the password-change map through DataManager and wraps the call in the view's progress
 * indicator. Progress shows on subscription. On success the view handles the reply before progress
 * is hidden; on failure progress is hidden with a retry-later message.
 */
package com.evneren.miaomiaodai.viewmodel.changepassword;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class ChangePasswordPresenter extends RxPresenter<ChangePasswordContract.View>
        implements ChangePasswordContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ChangePasswordPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void updatePwd(Map<String, String> map) {
        // The map is forwarded unchanged, so the passwords arrive already encrypted by the
        // activity.
        addSubscribe(mDataManager.updatePwd(map)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.updatePwdSuc(baseBean);
                    // Runs after updatePwdSuc, which has already called finish() on success, so
                    // progress is hidden on an activity that is closing.
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
