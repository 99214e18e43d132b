/*
 * ID-card OCR result from userOcrCheck. It holds its own code and data inside the BaseBean
 * envelope, which has a separate code of its own.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 身份证OCR结果; code 0 means recognised.
 */
public class OcrCheckEntity {

    /**
     * Unset, code reads 0, the same as the recognised value, so data may still be null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String certid;
        private String issue_authority;
        private String vaild_priod;

        public String getName() {
            return name;
        }

        public String getCertid() {
            return certid;
        }

        public String getIssue_authority() {
            return issue_authority;
        }

        public String getVaild_priod() {
            return vaild_priod;
        }
    }
}
