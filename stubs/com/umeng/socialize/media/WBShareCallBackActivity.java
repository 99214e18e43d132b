/* Stand-in for Umeng share's Weibo callback activity (vendor service): a plain Activity. */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
