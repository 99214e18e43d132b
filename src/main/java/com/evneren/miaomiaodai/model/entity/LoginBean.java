/*
 * Reply data of both login and getauditstep: a session id plus nested UserBean and MemberBean
 * records. All are read-only with no setters, so unset ints read 0 and strings read null.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 登录/审核步骤; member is null when the user is not a member.
 */
public class LoginBean {

    /**
     * The session string that most RetrofitHelper calls take as their first argument.
     */
    private String sessionId;
    private UserBean user;
    private MemberBean member;

    public String getSessionId() {
        return sessionId;
    }

    public UserBean getUser() {
        return user;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class UserBean {
        //审核步骤
        private int auditStep;
        //1 是会员
        private int isMember;
        //身份证号, 空表示未实名
        private String idcard;
        //真实姓名
        private String realName;

        public int getAuditStep() {
            return auditStep;
        }

        public int getIsMember() {
            return isMember;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * beginTime and endTime bound the membership as longs; isUsable is a separate flag and is not
     * computed from them here.
     */
    public static class MemberBean {
        private long beginTime;
        private long endTime;
        //1 在会员期限内
        private int isUsable;

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIsUsable() {
            return isUsable;
        }
    }
}
