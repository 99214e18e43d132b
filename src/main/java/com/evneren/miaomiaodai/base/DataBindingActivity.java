/*
 * Base for screens annotated with ActivityFragmentInject. onCreate reads the annotation, registers
 * with BaseApplication and inflates the layout into mDataBinding. It then applies the optional
 * status bar colour, loading helper and toolbar before handing off to the subclass's initViews.
 * The BaseView methods send loading states to LoadingTargetViewHelper when one exists, progress to
 * a single reused dialog and messages to ToastUtil. onDestroy undoes the setup by dismissing the
 * dialog, unbinding and unregistering.
 */
package com.evneren.miaomiaodai.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.xyxlibrary.loading.LoadingTargetViewHelper;
import com.evneren.xyxlibrary.utils.ToastUtil;

/**
 * Base screen: sets the layout from {@link ActivityFragmentInject} into mDataBinding, the toolbar,
 * the status bar and the loading/empty/error views, and implements BaseView.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity implements BaseView {
    /**
     * Created in onCreate; the toast methods depend on it.
     */
    public ToastUtil mToast;
    protected B mDataBinding;
    /**
     * Null when the annotation gives no loadingTargetView or the layout lacks that view, which
     * turns the four loading methods into no-ops.
     */
    private LoadingTargetViewHelper mLoadingHelper;
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Called last in onCreate, so the binding, toolbar and loading helper already exist when it
     * runs.
     */
    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFragmentInject inject = getClass().getAnnotation(ActivityFragmentInject.class);
        // Fails fast on an unannotated subclass, before the activity is registered or any layout
        // is set.
        if (inject == null) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInject.class");
        }
        BaseApplication.getInstance().addActivity(this);
        mToast = new ToastUtil(this);
        // Inflates the layout, sets it as the content view and returns the binding for that layout
        // in one step.
        mDataBinding = DataBindingUtil.setContentView(this, inject.contentViewId());
        if (inject.statusBarColor() != -1) {
            setStatusBar(inject.statusBarColor());
        }
        // Both checks are needed: -1 means unset, and an id missing from the layout would give the
        // helper a null view.
        if (inject.loadingTargetView() != -1 && findViewById(inject.loadingTargetView()) != null) {
            mLoadingHelper = new LoadingTargetViewHelper(findViewById(inject.loadingTargetView()));
        }
        if (inject.toolbarTitle() != -1) {
            initToolbar(inject);
        }
        initViews();
    }

    private void initToolbar(ActivityFragmentInject inject) {
        // Expects the content layout to contain a view with id toolbar whenever toolbarTitle is
        // set.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (inject.toolbarBgColor() != -1) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, inject.toolbarBgColor()));
        }
        // Must come before getSupportActionBar, which returns this toolbar's action bar only once
        // it is installed.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(inject.toolbarTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (inject.backDrawable() != -1) {
            // Replaces the default up arrow that was enabled just above.
            toolbar.setNavigationIcon(inject.backDrawable());
        }
    }

    protected void setStatusBar(int colorRes) {
        // Status bar colouring needs API 21; on older devices the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button enabled in initToolbar arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the window.
        hideProgress();
        // Releases the binding before the activity unregisters and the framework tears down.
        mDataBinding.unbind();
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mLoadingHelper != null) {
            mLoadingHelper.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingHelper != null) {
            mLoadingHelper.hideLoading();
        }
    }

    @Override
    public void loadingEmpty(int stringRes) {
        if (mLoadingHelper != null) {
            mLoadingHelper.loadingEmpty(stringRes);
        }
    }

    @Override
    public void loadingError(View.OnClickListener listener) {
        if (mLoadingHelper != null) {
            mLoadingHelper.loadingError(listener);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showProgress(int stringRes) {
        showProgressDialog(getString(stringRes));
    }

    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Not cancelable, so a back press does not close it; only hideProgress does.
            mProgressDialog.setCancelable(false);
        }
        // Updates the text even when the dialog is already showing, so a second showProgress only
        // changes the message.
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void hideProgress(int stringRes) {
        // Resolves the string, then hides the dialog and shows the text as a toast.
        hideProgress(getString(stringRes));
    }

    @Override
    public void hideProgress(String error) {
        // Closes the dialog and reports the message as a toast.
        hideProgress();
        toast(error);
    }

    @Override
    public void toast(String text) {
        mToast.showToast(text);
    }

    @Override
    public void toast(int stringRes) {
        toast(getString(stringRes));
    }

    @Override
    public void snackbar(String tips) {
        // Both snackbar variants show a toast instead.
        toast(tips);
    }

    @Override
    public void snackbar(int tips) {
        toast(tips);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onError(int error) {
    }
}
