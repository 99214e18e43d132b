/*
 * Checks an app's license against a JSON auth response, either cached in shared preferences or
 * fetched from the server, and sends optional usage reports. init must run first: it opens
 * mStorage, hashes the package's first signing certificate and runs localCheck on the cached
 * response. If that passes, it refreshes once per process on a background thread (guarded by
 * sHasUpdate); otherwise it posts synchronously through authAndPostData, which caches the reply
 * and then runs authCheck on it. reportCheck starts report threads, and its after-year path reads
 * mStorage, so it also depends on init.
 */
package com.pelrofen.scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Locale;

import org.json.JSONObject;

class ICCardAuthUtil {
	private static final String KEY_AUTHINFO = "AUTHINFO";
	private static final String KEY_DEVICEID = "DEVICEID";
	private static final int TYPE_NO_REPORT = 0;
	private static final int TYPE_REPORT_EVERY_TIME = 1;
	private static final int TYPE_REPORT_AFTER_YEAR = 2;
	private static final int TYPE_REPORT_EVERY_WEEK = 3;
	private static final String KEY_TIME_REPORT = "CCRSDK_LAST_REPORT_TIME";
	/**
	 * 604,800,000 ms.
	 */
	private static final long TIME_ONE_WEEK = 7L * 24L * 3600L * 1000L;
	private static final String sSdkName = "ImageScannerSDK";
	private static final String PREFERENCE_NAME = "ICCardAuthInfo";
	/**
	 * Turns on the signature comparison in authCheck.
	 */
	private static boolean ENABLE_SIGNATURE = true;
	
	/**
	 * Matches localCheck's return value when no auth response is cached.
	 */
	static final int ERROR_NO_AUTHONFO = 4;
	
	private static final String VERSION = "1.0.20151221";
	
	
	
	/**
	 * Set after a background post returns or after a synchronous post returns 0, so later init
	 * calls in this process skip the refresh thread.
	 */
	static boolean sHasUpdate = false;
	
	private static int type_of_report = TYPE_NO_REPORT;
	
	/**
	 * Sent as the VE query parameter by report.
	 */
	static String sVendorId = "common_"+sSdkName;
	private static String sClientId;
	/**
	 * Created lazily by init; reportLogAfterYear reads it without checking for null.
	 */
	SharedPreferences mStorage;
	
	private static final String TAG = "ICCardAuthUtil";
	/**
	 * Overwritten on every authCheck, even when that check fails.
	 */
	private String mSecret; 

	/**
	 * Posts a newline-separated body of app_id, device_id and app_key, and on HTTP 200 checks the
	 * reply. It returns -9 for any other status, -8 for any exception including an unknown host,
	 * and otherwise the authCheck code.
	 */
	final int authAndPostData(Context context, String sdkAppId,
			String appKey, String pkMd5Upper, SharedPreferences aPrefs) {
		HttpURLConnection conn = null; 
		// -9 when the server answers with a non-200 status
		int result = -9;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("app_id:").append(sdkAppId).append("\n");
			sb.append("device_id:").append(getDeviceId(context, aPrefs))
					.append("\n");
			sb.append("app_key:").append(appKey);

			String url = "https://bcrs.pelrofen.net/bcr/BCRSDK_Update_Usage_2?app_key="
					+ appKey + "&app_id=" + sdkAppId;
			URL u = new URL(url);

			conn = (HttpURLConnection) u.openConnection();
			conn.setRequestMethod("POST");		
			// The body is encoded with the platform default charset.
			conn.getOutputStream().write(sb.toString().getBytes());
			if (conn.getResponseCode() == 200) {
				InputStream responseStream = conn.getInputStream();				
				String content = readContent(responseStream);					
				// The reply is cached before it is checked, so the next localCheck re-reads this
				// exact reply even if it fails here.
				saveAuthInfo(content, aPrefs);				
				result = authCheck(content, pkMd5Upper);				
			}
		} catch (UnknownHostException e) {			
			result = -8;
		} catch (Exception e) {					
			e.printStackTrace();
			result = -8;			
			
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

	/**
	 * Returns the server's nonzero error code as-is; otherwise it checks the signature, then the
	 * deadline, in seconds. Missing fields read as 0, so a reply with no deadLine gives 103. A
	 * null pkMd5Upper with a non-empty secret throws, and the method returns -7.
	 */
	private int authCheck(String content, String pkMd5Upper) {
		try {
			JSONObject jObj = new JSONObject(content);
			int error = jObj.optInt("error");
			String secret = jObj.optString("secret"); 
			this.mSecret = secret;
			long deadline = jObj.optLong("deadLine");
			long currentTime = System.currentTimeMillis() / 1000;
			if (error == 0) {
				if (ENABLE_SIGNATURE && !TextUtils.isEmpty(secret)
						&& !pkMd5Upper.equals(secret.replace(":", "").toUpperCase())) {					
					return 102;
				} else if (currentTime > deadline) {
					return 103;
				}
			} else {
				return error;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -7;
		}
		return 0;
	}

	/**
	 * Emits two uppercase hex digits per byte. For 0xAB (-85), -85 >> 4 is -6, and masking with
	 * 0xf gives 10, which is 'A'; -85 & 0xf gives 11, which is 'B'.
	 */
	private String byteArrayToHex(byte[] byteArray) {
	    String HEX_CHARS[] = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F" };
	    StringBuilder hex = new StringBuilder();

	    for (byte b : byteArray) {
	      int idx = b >> 4 & 0xf;
	      hex.append(HEX_CHARS[idx]);
	      idx = b & 0xf;
	      hex.append(HEX_CHARS[idx]);
	    }
	    return hex.toString();
	  }

	/**
	 * Rotates ASCII letters by 13 within their case and leaves every other char unchanged. For
	 * example, 'x' (120) becomes 133, which is over 122, so it becomes 133 - 122 + 96 = 108, which
	 * is 'l'.
	 */
	private char convert(char c) {
		int tmp = c;
		if (c >= 97 && c <= 122) {
			tmp += 13;
			if (tmp > 122) {
				tmp = tmp - 122 + 97 - 1;
			}
		} else if (c >= 65 && c <= 90) {
			tmp += 13;
			if (tmp > 90) {
				tmp = tmp - 90 + 65 - 1;
			}
		}
		return (char) tmp;
	}

	/**
	 * The first call tries the telephony ID. If that is empty or has more than ten '0' chars, it
	 * tries ro.serialno via reflection, then ANDROID_ID, then the current millis. The result is
	 * stored under KEY_DEVICEID, so later calls return that same value.
	 */
	private String getDeviceId(Context context, SharedPreferences aPrefs) {
		String uuid = aPrefs.getString(KEY_DEVICEID, null);
		if (uuid == null) {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			uuid = telManager.getDeviceId();
			if (TextUtils.isEmpty(uuid) || isZeros(uuid)) {
				try {
					Class<?> c = Class.forName("android.os.SystemProperties");
					Method get = c.getMethod("get", String.class);
					uuid = (String) get.invoke(c, "ro.serialno");
				} catch (Exception ignore) {
				}
			}

			if (TextUtils.isEmpty(uuid)) {
				uuid = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			if (TextUtils.isEmpty(uuid)) {
				uuid = System.currentTimeMillis() + "";
			}
			aPrefs.edit().putString(KEY_DEVICEID, uuid).commit();
		}

		return uuid;
	}

	/**
	 * Returns the uppercase MD5 hex of the first certificate, or null on any failure or when there
	 * are no signatures.
	 */
	private String getSignature(Context context, String pkName) {
		PackageInfo packageInfo = null;
		String pkMD5 = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			packageInfo = packageManager.getPackageInfo(pkName,
					PackageManager.GET_SIGNATURES);

			Signature[] signaturesArray = packageInfo.signatures;
			if (signaturesArray.length != 0) {
				pkMD5 = stringMD5(signaturesArray[0].toByteArray());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pkMD5;
	}

	/**
	 * Null counts as zeros. The '0' chars need not be adjacent: 11 anywhere gives true, and 10
	 * gives false.
	 */
	private boolean isZeros(String uuid) {

		if (uuid != null) {
			char[] chars = uuid.toCharArray();

			int zeroNum = 0;
			for (char c : chars) {
				if (c == '0') {
					zeroNum++;
				}
			}

			if (zeroNum > 10) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns 4 when nothing is cached.
	 */
	private int localCheck(Context context, String md5,
			SharedPreferences aPrefs) {
		String content = aPrefs.getString(KEY_AUTHINFO, null);

		if (content != null) {
			int result = authCheck(content, md5);
			return result;
		}
		return 4;
	}

	/**
	 * Appends "\n" after every line, including the last one, and decodes with the default charset.
	 */
	private String readContent(InputStream is) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String line;
		StringBuffer sb = new StringBuffer();
		while ((line = br.readLine()) != null) {
			sb.append(line).append("\n");
		}
		String response = sb.toString();
		return response;
	}

	/**
	 * Sends a GET request with a 3 s timeout and reads only the status code. Exceptions are
	 * swallowed, and the method always returns null.
	 */
	final String report(Context context) {
		try {
			String vendorID = sVendorId;
			String manufacturer = "Android" + android.os.Build.VERSION.RELEASE;
			String model = android.os.Build.MODEL;
			Locale lc = Locale.getDefault();
			String languange = lc.toString().toLowerCase();
			// Keeps at most five chars, so "zh_cn_#hans" becomes "zh_cn".
			languange = languange.substring(0, languange.length() <= 5 ? languange
					.length() : 5);
			// Uses the uncached overload, so the ID may carry an SN- or AID- prefix.
			sClientId = getDeviceId(context);
			String requestServer = "https://download.pelrofen.net/";
			String url = requestServer + "app/query_updates2?ID="
					+ urlencode(sClientId) + "&PL=" + urlencode(manufacturer)
					+ "&PV=" + VERSION + "&P=" + sSdkName + "&VE="
					+ vendorID + "&M=" + urlencode(model) + "&L="
					+ lc.getCountry() + "&LANG=" + languange;
			URL urlObj = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) urlObj
					.openConnection();
			urlConnection.setConnectTimeout(3 * 1000);
			urlConnection.setReadTimeout(3 * 1000);
			urlConnection.getResponseCode();
			urlConnection.disconnect();
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Reports when more than a week has passed since KEY_TIME_REPORT. With nothing stored (-1),
	 * the first call reports at once, unless both clock reads fall in the same millisecond, which
	 * returns early.
	 */
	private void reportLogAfterYear(Context ctx) {
		//存储的Key值
		long first_use_time = mStorage.getLong("PELROFEN-SDK-INSTALL-TIME", -1);
		if (first_use_time == -1) {
			first_use_time = System.currentTimeMillis();
			mStorage.edit().putLong("PELROFEN-SDK-INSTALL-TIME",	first_use_time).commit();
		}
		long cur_time = System.currentTimeMillis();
		if (cur_time <= first_use_time) {
			return;
		}

		long last_report_time = mStorage.getLong(KEY_TIME_REPORT, -1);

		if (cur_time - last_report_time > TIME_ONE_WEEK) {
			// The time is stored before sending, so a failed report still waits a week.
			mStorage.edit().putLong(KEY_TIME_REPORT, cur_time).commit();
			sendReport(ctx);
			return;
		}

	}

	private void saveAuthInfo(String content, SharedPreferences aPrefs) {
		aPrefs.edit().putString(KEY_AUTHINFO, content).commit();
	}

	/**
	 * Starts a new thread on every call.
	 */
	private void sendReport(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					report(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Returns null if MD5 is unavailable.
	 */
	private String stringMD5(byte[] data) {
		String md5 = null;
		MessageDigest complete;
		try {
			complete = MessageDigest.getInstance("MD5");
			complete.update(data);
			return byteArrayToHex(complete.digest());
		} catch (Exception e) {
		}

		return md5;
	}

	/**
	 * If the encoding is unsupported, the input is returned unchanged.
	 */
	private String urlencode(String in) {
		String rst = in;
		try {
			rst = URLEncoder.encode(in, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return rst;

	}
	
	/**
	 * Recomputes the ID on every call. It uses the telephony ID, else the serial with "SN-", else
	 * ANDROID_ID with "AID-", and treats the text "null" as empty. For example, serial "abc123"
	 * gives "SN-ABC123"; if every source is empty, the result is "".
	 */
	public String getDeviceId(Context context) {
		String deviceId = "";
		String prefix;
		// imei
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			deviceId = telManager.getDeviceId();
		} catch (Exception e) {
			
		}

		if (TextUtils.isEmpty(deviceId) || "null".equalsIgnoreCase(deviceId)) {
			// get serialno
			try {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				deviceId = (String) get.invoke(c, "ro.serialno");
				prefix = "SN-";
			} catch (Exception ignore) {
				prefix = "";
			}
		} else {
			prefix = "";
		}
		if (TextUtils.isEmpty(deviceId) || "null".equalsIgnoreCase(deviceId)) {
			// get aid
			deviceId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			prefix = "AID-";
		} 

		return (TextUtils.isEmpty(deviceId) || "null"
				.equalsIgnoreCase(deviceId)) ? "" : (prefix + deviceId).toUpperCase();
	}
	
	/**
	 * Null until authCheck has run.
	 */
	public String getSecret() {
		return this.mSecret;
	}
	
	/**
	 * Passes the package name as the app id. The synchronous path does network I/O on the calling
	 * thread.
	 */
	public int init(final Context context, String appKey) {
		if (mStorage == null) {
			mStorage = context.getSharedPreferences(PREFERENCE_NAME,	Context.MODE_PRIVATE);
		}
		String pkName = context.getPackageName();
		String pkSignature = getSignature(context, pkName);

		Log.e("getversion", ScannerEngine.GetVersion());
		int result = localCheck(context, pkSignature, mStorage);
		if (result == 0) {
			if (!sHasUpdate) {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							authAndPostData(context, pkName, appKey, pkSignature, mStorage);
							// Set once the post returns without throwing, whatever code it
							// returned.
							sHasUpdate = true;
						} catch (Exception e) {
						}
						
					}
				}).start();
			}
		} else {
			//failed 
			result = authAndPostData(context, pkName, appKey, pkSignature, mStorage);
			if (result == 0) {
				sHasUpdate = true;
			}
		}
		
		
		return result;
	}
	
	/**
	 * Applies convert to each char, so "Nop-1" becomes "Abc-1". The result is not stored in
	 * sVendorId.
	 */
	public String parseVendorId(String sdk_license_key) {
		char[] resultChars = new char[sdk_license_key.length()];
		for (int i = 0; i < resultChars.length; i++) {
			resultChars[i] = convert(sdk_license_key.charAt(i));
		}
		return new String(resultChars);
	}
	
	/**
	 * Type 2 applies the weekly limit and type 1 reports on every call. All other values,
	 * including 0 and 3, do nothing.
	 */
	public void reportCheck(Context context, int checkType) {
		switch (checkType) {
		case TYPE_REPORT_AFTER_YEAR:
			reportLogAfterYear(context); 
			break;

		case TYPE_REPORT_EVERY_TIME:
			sendReport(context);			
			break;
		}
	}
}
