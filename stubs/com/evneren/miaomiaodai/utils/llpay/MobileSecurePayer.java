/*
 * Stand-in for the LianLian pay SDK's MobileSecurePayer (payment service): no payment or signing is
 * made. Each call posts one String result to the caller's Handler, later: ret_code 1006 (cancelled by
 * the user). Only a test may set the next answer (answerNextWith).
 */
package com.evneren.miaomiaodai.utils.llpay;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
    private static String nextResult;

    /** For tests only: the next call answers with this JSON result. */
    public static void answerNextWith(String resultJson) {
        nextResult = resultJson;
    }

    /**
     * Arguments other than the Handler and what are ignored; no payment screen opens.
     */
    public boolean pay(String content, Handler callback, int what, Activity activity, boolean isTest) {
        return answer(callback, what);
    }

    public boolean payPreAuth(String content, Handler callback, int what, Activity activity, boolean isTest) {
        return answer(callback, what);
    }

    public boolean payRepaySign(String content, Handler callback, int what, Activity activity, boolean isTest) {
        return answer(callback, what);
    }

    private static boolean answer(Handler callback, int what) {
        String result = nextResult != null ? nextResult : "{\"ret_code\":\"1006\",\"ret_msg\":\"用户取消支付\"}";
        nextResult = null;
        return callback.sendMessage(callback.obtainMessage(what, result));
    }
}
