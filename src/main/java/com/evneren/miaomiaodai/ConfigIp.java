/*
 * Supplies server base addresses; ip and imageIP read the mmd.api.url and mmd.image.url system
 * properties, falling back to fixed defaults.
 */
package com.evneren.miaomiaodai;

public class ConfigIp {

    public static final String ip = System.getProperty("mmd.api.url", "http://api.lendhost.example:8444/");
    public static final String shareip = "https://share.lendhost.example:8443";
    public static final String imageIP = System.getProperty("mmd.image.url", "http://203.0.113.10:888");
    public static final String url = "www.creditsite.example";
}
