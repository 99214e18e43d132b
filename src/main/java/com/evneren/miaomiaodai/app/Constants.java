/*
 * Collects app-wide constants: storage paths under the app files directory, debounce and countdown
 * settings, coupon mode codes, ID photo keys and web page links built on ConfigIp.ip.
 */
package com.evneren.miaomiaodai.app;

import com.evneren.miaomiaodai.ConfigIp;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class Constants {
    /**
     * Evaluated once at class load, so BaseApplication.getInstance() must already return the
     * running application before anything touches Constants.
     */
    public static final String PATH_DATA = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE = PATH_DATA + "/DhfCache";

    /**
     * Together with debounceUnit this gives a two-second debounce window.
     */
    public static final int debounceTime = 2;
    public static final TimeUnit debounceUnit = TimeUnit.SECONDS;

    public static final long TIMECOUNT = 60;
    public static final long SPLASH_TIMECOUNT = 3;
    public static final String PAY_MONEY = "0.01";

    public static final int COUPONCHOOSE = 0;
    public static final int COUPONSHOW = 1;

    public static final String IDFACE = "id_face";
    public static final String IDBACK = "id_back";

    public static final boolean Fy_Debug = true;

    public static final int LOGINTIMEOUT = 999;// 登录失效码


    //点站页面内容跳转链接
    public static final String LOAN_AGREE = ConfigIp.ip + "protocol/xieyi.html";//借款协议
    /**
     * Links are plain concatenations, so ConfigIp.ip must end with a slash, as its default does.
     */
    public static final String REGISTER_AGREE = ConfigIp.ip + "protocol/yhfw.html";//用户协议
    public static final String PAY_AGREE = ConfigIp.ip + "protocol/dsf.html";//第三方授权
    public static final String HELP_URL = ConfigIp.ip + "help/qa.html";//帮助中心链接
    public static final String PHONE_AGREE = ConfigIp.ip + "protocol/yys.html";//运营商服务协议
    public static final String PROTECT_TBXZ = ConfigIp.ip + "protocol/tbxz.html";//信息保护条例
}
