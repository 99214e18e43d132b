package com.evneren.miaomiaodai.utils.llpay;

/**
 * 短连接的测试商户信息, 具体的接入商户信息请联系连连支付技术支持获取
 *
 */
public class EnvConstants {


    // 商户私钥
    public static final String RSA_PRIVATE = PartnerConfig.RSA_PRIVATE;
    // 连连支付公钥
    public static final String RSA_YT_PUBLIC = PartnerConfig.RSA_YT_PUBLIC;
    // 商户号
    public static final String PARTNER = PartnerConfig.PARTNER;
    // 连连支付密钥,用于MD5生成签名统一下单接口
    public static final String MD5_KEY = PartnerConfig.MD5_KEY;
    // 连连支付密钥,用于MD5生成签名预授权接口
    public static final String MD5_KEY_PREAUTH = "YOUR_MD5_KEY_PREAUTH";
    // 预授权账号(不用于统一下单)
    public static final String PARTNER_PREAUTH = "YOUR_PARTNER_PREAUTH_ID";

    /**
     * 不允许实例化
     * */
    private EnvConstants() {
    }


}
