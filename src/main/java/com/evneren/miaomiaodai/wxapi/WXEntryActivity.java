/*
 * Inherits all of its behavior from WXCallbackActivity and adds nothing of its own.
 */
package com.evneren.miaomiaodai.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
