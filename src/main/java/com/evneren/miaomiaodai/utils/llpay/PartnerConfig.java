/*
 * Holds the partner's RSA keys, partner ID and MD5 signing key, which EnvConstants re-exports for
 * the payment code.
 */
package com.evneren.miaomiaodai.utils.llpay;

public class PartnerConfig {

	//商户私钥
    public static final String RSA_PRIVATE = "";

    //公钥
    public static final String RSA_YT_PUBLIC = "";

    //商户号
    public static final String PARTNER  = "YOUR_PARTNER_ID";

    //签名密钥,用于MD5签名
    public static final String MD5_KEY = "YOUR_MD5_KEY";


}
