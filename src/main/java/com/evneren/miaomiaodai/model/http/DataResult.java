package com.evneren.miaomiaodai.model.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.xyxlibrary.utils.ExtraKeys;

/**
 * Reads a reply's code: 1 is success; 9999 (session expired) opens the re-login dialog; the
 * variants differ in how they report other failures.
 */
public class DataResult {
    private static final int SUCCESS = 1;
    private static final int LOGIN_TIMEOUT = 9999;
    /**
     * Static, so it outlives the screen that showed it. The dismiss listener clears it.
     */
    private static MaterialDialog loginDialog;

    /** Silent on failure, except for the re-login dialog. */
    public static boolean isSuccess(Context context, BaseBean baseBean) {
        if (baseBean == null) {
            return false;
        }
        // Checked before the success test, so an expired session prompts re-login whichever
        // variant is called.
        if (baseBean.getCode() == LOGIN_TIMEOUT) {
            getLoginDialog(context);
        }
        // An expired session also returns false, so callers stop as on any failure.
        return baseBean.getCode() == SUCCESS;
    }

    /** Toasts the reply's message on success and on failure. */
    public static boolean isSuccessToast(Context context, BaseBean baseBean) {
        // 9999 is left out so the re-login dialog does not come with a toast as well.
        if (baseBean != null && baseBean.getCode() != LOGIN_TIMEOUT) {
            Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return isSuccess(context, baseBean);
    }

    /** Toasts the reply's message on failure only. */
    public static boolean isSuccessUnToast(Context context, BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() != SUCCESS && baseBean.getCode() != LOGIN_TIMEOUT) {
            Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return isSuccess(context, baseBean);
    }

    /** Shows the reply's message in a dialog on failure. */
    public static boolean isSuccessDialog(Context context, BaseBean baseBean) {
        // Resolves the message here, so a null reply gives a null message rather than an
        // exception.
        return isSuccessDialog(context, baseBean, baseBean == null ? null : baseBean.getMsg());
    }

    /** Shows the given message in a dialog on failure. */
    public static boolean isSuccessDialog(Context context, BaseBean baseBean, String msg) {
        if (baseBean != null && baseBean.getCode() != SUCCESS && baseBean.getCode() != LOGIN_TIMEOUT) {
            new MaterialDialog.Builder(context).content(msg).positiveText("我知道了").show();
        }
        return isSuccess(context, baseBean);
    }

    /** One dialog at a time per screen; its button opens the login screen for result LOGINTIMEOUT. */
    public static void getLoginDialog(final Context context) {
        // Compares the builder's context, so a new screen still gets its own dialog while
        // another's is open.
        if (loginDialog != null && loginDialog.isShowing() && loginDialog.getBuilder().getContext() == context) {
            return;
        }
        // context must be an Activity, or the cast throws when the button is pressed.
        loginDialog = new MaterialDialog.Builder(context)
                .content("登录失效，请重新登录")
                .positiveText("重新登录")
                .cancelable(false)
                .onPositive((dialog, which) -> ((Activity) context).startActivityForResult(
                        new Intent(context, LoginActivity.class).putExtra(ExtraKeys.Key_Msg1, Constants.LOGINTIMEOUT),
                        Constants.LOGINTIMEOUT))
                .dismissListener(dialog -> loginDialog = null)
                .show();
    }
}
