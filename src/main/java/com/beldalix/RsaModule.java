/*
 * Exposes RSA work to JavaScript as the module named in getName. getResults passes raw data to
 * RSAHelper and resolves the promise with its result, or rejects with code 100 and the error
 * message. The static encode and decode methods are not bridged; they convert strings through RSA
 * and Base64 with the embedded keys.
 */
package com.beldalix;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.utils.rsa.Base64Utils;
import com.utils.rsa.RSAHelper;
import com.utils.rsa.RsaUtils;

/**
 * nativemodule RN 与 native通信
 * 1 react Package 配置加载 ，getName 为 module 名字
 * 2 @ReactMethod 提供给rn使用的方法
 */
public class RsaModule extends ReactContextBaseJavaModule {
    public RsaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static final String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+nbQvrMMOTIoK6nrZHvIIdt/7lk+UVz2FYusG35R600NbEsmmUvPP+5XorPb/J2JbaF7FUaqJPk9l6NBupOioecO+2EBFWHDWtt0O6NNRrP31p4FngbeW8Q0Eiy/gsCWUmZxioC+nBgPm9iIajiBzd58lsQOqNOdylg4hIR89DwIDAQAB";
    private static final String private_key = "123";

    public static String encode(String realData){
        // Encrypts the string's bytes in the platform default charset with the public key; the
        // Base64 text this returns is what decode expects.
        byte[] bt = RsaUtils.encryptByPublicKey(realData.getBytes(),public_key);
        return Base64Utils.encode(bt);
    }

    public static String decode(String secureData){
        // Null input returns null rather than reaching the decoder.
        if(secureData == null) {
            return null;
        }else {
            try{
                byte[] btSecureData = RsaUtils.decryptByPrivateKey(Base64Utils.decode(secureData), private_key);
                return new String(btSecureData);
            }catch(Exception e) {
                // 解密失败时只返回一个简单的错误标志
                System.out.println("rsa 密码解密错误！");
                // Any Base64 or decryption failure is caught and returned as the marker -1 instead
                // of an exception.
                return "-1";
            }
        }
    }

    @Override
    public String getName() {
        return "RCTRsaUtil";
    }

    @ReactMethod
    public void getResults(String rawdata , Promise promise) {
        try {
            promise.resolve(RSAHelper.getRSAData(rawdata));
        }catch (Exception e){
            promise.reject("100", e.getMessage());
        }

    }
}
