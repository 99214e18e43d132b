/*
 * Holds the manual-review reply of HttpHelper.artificialAuthentStatus as two int codes with plain
 * getters and setters. Both are primitive ints, so an unset code reads as 0.
 */
package com.evneren.miaomiaodai.model.entity;

//人工审核是否通过
public class ArtificialAuthentStatusEntity {
    //人工审核状态
    private int artificialAuthentStatus;
    private int isFastAudit;

    public int getIsFastAudit() {
        return isFastAudit;
    }

    public void setIsFastAudit(int isFastAudit) {
        this.isFastAudit = isFastAudit;
    }

    public int getArtificialAuthentStatus() {
        return artificialAuthentStatus;
    }

    public void setArtificialAuthentStatus(int artificialAuthentStatus) {
        this.artificialAuthentStatus = artificialAuthentStatus;
    }
}
