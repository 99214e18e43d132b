/*
 * Empty subclass that inherits all behavior from Umeng's Weibo share callback activity.
 */
package com.evneren.miaomiaodai;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
