package com.evneren.miaomiaodai.model.entity;

/**
 * 上传证件变化
 */
public class CertificateUpdateEvent {
}
