package com.evneren.miaomiaodai.model.entity;

import java.util.List;

/**
 * 用户银行卡; bankCards is null or empty when no card is bound.
 */
public class CardManagerEntity {

    private List<BankCardsBean> bankCards;

    /**
     * May return null, not only an empty list. Check both before indexing or iterating.
     */
    public List<BankCardsBean> getBankCards() {
        return bankCards;
    }

    public static class BankCardsBean {
        //银行名称
        private String bankName;
        //卡号
        private String account;

        public String getBankName() {
            return bankName;
        }

        public String getAccount() {
            return account;
        }
    }
}
