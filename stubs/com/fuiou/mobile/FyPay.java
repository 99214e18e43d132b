/*
 * Stand-in for the Fuiou pay SDK (payment service): no payment is made. pay answers "cancelled" through
 * onPayComplete, later, on the main thread. Only a test may set the next answer (answerNextWith).
 */
package com.fuiou.mobile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fuiou.mobile.bean.MchantMsgBean;

public class FyPay {
    private static String nextBackMessage;

    /** For tests only: the next pay answers through onPayBackMessage with this message. */
    public static void answerNextWith(String backMessage) {
        nextBackMessage = backMessage;
    }

    public static void setDev(boolean dev) {
    }

    public static void init(Context context) {
    }

    /**
     * context and bean are ignored; no payment page opens, unlike the SDK.
     */
    public static void pay(Context context, MchantMsgBean bean, final FyPayCallBack callBack) {
        final String backMessage = nextBackMessage;
        nextBackMessage = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (backMessage == null) {
                    callBack.onPayComplete("0001", "用户取消支付", new Bundle());
                } else {
                    callBack.onPayBackMessage(backMessage);
                }
            }
        });
    }
}
