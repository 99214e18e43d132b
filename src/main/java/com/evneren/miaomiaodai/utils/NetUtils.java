/*
 * Reports whether the device has an active network by asking the application's
 * ConnectivityManager, reached through the BaseApplication singleton.
 */
package com.evneren.miaomiaodai.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evneren.miaomiaodai.app.BaseApplication;

/**
 * 网络工具类
 * 
 */
public class NetUtils {

	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
				.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Only checks that an active network exists, not that it can reach the internet.
		return cm.getActiveNetworkInfo() != null;
	}
	
    
}
