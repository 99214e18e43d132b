/*
 * Keeps the trimmed feedback text in content and turns the submit button on only while it is
 * non-empty. The click sends that text with the session id through FeedbackPresenter, and an
 * accepted reply shows a toast and closes the screen.
 */
package com.evneren.miaomiaodai.viewmodel.feedback;

import android.text.TextUtils;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityFeedbackBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: sends one suggestion; the button waits for a non-empty text.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_feedback,
        toolbarTitle = R.string.feedback_title)
public class FeedbackActivity extends BaseActivity<FeedbackPresenter, ActivityFeedbackBinding>
        implements FeedbackContract.View {

    /**
     * The last trimmed text, read by the click handler instead of the input itself.
     */
    private String content = "";

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        // RxBinding emits the current text on subscribe, so the button state is set before any
        // typing.
        RxTextView.textChanges(mDataBinding.etFeedbackContent).subscribe(text -> {
            // Trimmed, so text made only of spaces keeps the button off, and surrounding spaces
            // are not sent.
            content = text.toString().trim();
            mDataBinding.btnFeedbackSubmit.setEnabled(!TextUtils.isEmpty(content));
        });
        RxViewUtil.clicks(mDataBinding.btnFeedbackSubmit).subscribe(o -> {
            Map<String, String> map = new HashMap<>();
            map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
            map.put("content", content);
            mPresenter.applySuggest(map);
        });
    }

    @Override
    public void applySuggestSuc(BaseBean baseBean) {
        // On a rejected reply the screen stays open with the text kept, so the user can send
        // again.
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            toast("提交成功");
            finish();
        }
    }
}
