// Replacement for the lender's API server (ConfigIp.ip): a small working replacement, in memory, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Replacement for the lender's API server: every ApiService path (POST form or multipart; the path is the
 * method name), answered {code, msg, data} from in-memory state (1 success, 9999 unknown session). Sign-in is a
 * plain stand-in: passwords arrive RSA-encrypted and no private key exists, so any non-empty one is accepted, and
 * SMS codes are printed. Payments are not settled: pay orders are returned and stay unpaid. It also serves the
 * agreement/help pages, the operator and zhima authorisation pages and generated PNG placeholders (pic/...).
 */
public final class ApiServer {
    private static final long DAY = 86400000L;
    private static final Charset UTF8 = Charset.forName("UTF-8"), ISO = Charset.forName("ISO-8859-1");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> LISTS = new HashSet<>(Arrays.asList(
            "products", "querycoupon", "queryActivity", "gethotgoods", "listgoods", "loanRepaymentRecord"));

    static class Seed {
        JsonObject version, banks, ocr, pages;
        int payType, memberDays, minScore, reviewSeconds, reauthDays, operatorValidDays, pageSize;
        String merchant;
        double memberFee, fastAuditFee, creditLine;
        List<JsonObject> products, goods, activities;
        List<User> users;
    }

    static class User {
        String phone, session, name = "", idcard = "", token;
        int auditStep, baseInfo, contact, operator, zhima, verified, zhimaCompare, review, isFastAudit, zmScore;
        boolean ocr, zhimaAuth;
        Double operatorDay, reviewDay, rejectedDay;
        double[] member;
        long operatorTime, reviewAt, rejectedAt;
        Long memberBegin, memberEnd;
        double creditLine;
        Map<String, String> info = new HashMap<>();
        List<JsonObject> cards = new ArrayList<>(), coupons = new ArrayList<>(), orders = new ArrayList<>();
        List<Loan> loans = new ArrayList<>();
    }

    static class Loan {
        int id, productId, days;
        double amount, fee, interest;
        Double loanDay, repaidDay;
        long loanTime, dueTime, repaidTime;
    }

    private final HttpServer http;
    private Seed seed;
    private final long start = System.currentTimeMillis();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    private ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Puts the state back to the seed, so each test starts from it. */
    public synchronized void reset() {
        users.clear();
        sms.clear();
        seed = GSON.fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("/server/seed.json"), UTF8), Seed.class);
        for (User u : seed.users) {
            u.operatorTime = at(u.operatorDay);
            u.reviewAt = at(u.reviewDay);
            u.rejectedAt = at(u.rejectedDay);
            if (u.member != null) {
                u.memberBegin = at(u.member[0]);
                u.memberEnd = at(u.member[1]);
            }
            for (Loan l : u.loans) {
                price(l, product(l.productId), l.amount, at(l.loanDay));
                l.repaidTime = at(l.repaidDay);
                seq = Math.max(seq, l.id);
            }
            for (JsonObject c : u.coupons) c.addProperty("endTime", at(c.remove("endDay").getAsDouble()));
            for (JsonObject o : u.orders) {
                o.addProperty("createTime", at(o.remove("createDay").getAsDouble()));
                if (o.has("expireDay")) o.addProperty("cardpassExpireTime", at(o.remove("expireDay").getAsDouble()));
            }
            users.put(u.phone, u);
        }
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to this phone, so a test can type it as a user would. */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The pay SDK that pay orders name until the next reset (1 LianLian, 2 Fuiou), so a test can take either. */
    public synchronized void payType(int payType) {
        seed.payType = payType;
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8444);
        System.out.println("Replacement API server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> p = new HashMap<>();
            Set<String> files = new HashSet<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(new String(body, ISO), ct, p, files);
            else form(new String(body, UTF8), p);
            synchronized (this) {
                if (path.startsWith("pic/")) {
                    out = png(path);
                    type = "image/png";
                } else if (path.contains("/")) {
                    String html = page(path, p);
                    out = html == null ? null : html.getBytes(UTF8);
                    type = "text/html;charset=utf-8";
                } else {
                    Object r = api(path, p, files);
                    out = r == null ? null : GSON.toJson(r).getBytes(UTF8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = null;
        }
        ex.getResponseHeaders().set("Content-Type", out == null ? "text/plain" : type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(String name, Map<String, String> p, Set<String> files) {
        String mobile = s(p, "mobile");
        switch (name) {
            case "getAppVersion": return ok(seed.version);
            case "getAppActivity": return ok(m("address", baseUrl() + "page/other.html"));
            case "gethotgoods":
            case "listgoods": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject g : seed.goods)
                    if (i(g, "goodsState") == 1 && (name.equals("listgoods") || i(g, "goodsType") == 1)) r.add(g);
                return ok(r);
            }
            case "deviceInfo": return ok(m());
            case "sendSms": {
                if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
                boolean known = users.containsKey(mobile);
                if ("0".equals(p.get("msgType")) && known) return fail("该手机号已注册");
                if ("1".equals(p.get("msgType")) && !known) return fail("该手机号未注册");
                code(mobile);
                return ok(m());
            }
            case "register": {
                if (users.containsKey(mobile)) return fail("该手机号已注册");
                if (s(p, "pwd").isEmpty()) return fail("请输入密码");
                if (s(p, "smsCode").isEmpty() || !s(p, "smsCode").equals(sms.remove(mobile))) return fail("验证码错误");
                User n = new User();
                n.phone = mobile;
                users.put(mobile, n);
                return ok(m());
            }
            case "login": {
                User u = users.get(mobile);
                // Sign-in needs only a registered phone and a non-empty pwd, and the password is
                // never compared as a live server would compare it. register and forgotPwd store
                // no password either.
                if (u == null || s(p, "pwd").isEmpty()) return fail("账号或密码错误");
                u.session = UUID.randomUUID().toString();
                refresh(u);
                return ok(loginBean(u));
            }
            case "forgotPwd": {
                if (!users.containsKey(mobile)) return fail("该手机号未注册");
                if (s(p, "smsCode").isEmpty() || !s(p, "smsCode").equals(sms.remove(mobile))) return fail("验证码错误");
                return s(p, "pwd").isEmpty() ? fail("请输入密码") : ok(m());
            }
        }
        User u = null;
        for (User x : users.values()) if (x.session != null && x.session.equals(p.get("sessionId"))) u = x;
        if (u == null) return env(9999, "登录已失效，请重新登录", LISTS.contains(name) ? new ArrayList<>() : m());
        refresh(u);
        long now = System.currentTimeMillis();
        Loan open = null;
        for (Loan l : u.loans) if (l.repaidTime == 0) open = l;
        switch (name) {
            case "getauditstep": return ok(loginBean(u));
            case "authentStatus":
                return ok(m("baseInfo", u.baseInfo, "contact", u.contact, "operator", u.operator, "zhima", u.zhima,
                        "verified", u.verified, "zhimaCompare", u.zhimaCompare));
            case "batchUpload":
                if (!files.contains("front") || !files.contains("back")) return fail("请上传身份证正反面");
                u.ocr = true;
                return ok(m());
            case "userOcrCheck":
                if (!u.ocr) return ok(m("code", 1, "data", m()));
                return ok(m("code", 0, "data", m("name", u.name.isEmpty() ? str(seed.ocr, "name") : u.name,
                        "certid", u.idcard.isEmpty() ? str(seed.ocr, "certid") : u.idcard,
                        "issue_authority", str(seed.ocr, "issue_authority"), "vaild_priod", str(seed.ocr, "vaild_priod"))));
            case "checkRealName": {
                boolean real = !s(p, "realName").isEmpty() && s(p, "idCard").matches("\\d{17}[\\dXx]");
                if (real) {
                    u.name = s(p, "realName");
                    u.idcard = s(p, "idCard");
                    u.verified = 1;
                }
                return ok(m("check_result", real));
            }
            case "livingidentifysave":
                if (!files.contains("file")) return fail("请上传人脸照片");
                u.zhimaCompare = 1;
                return ok(m());
            case "userBaseInfo":
                u.info.putAll(p);
                u.info.remove("sessionId");
                u.baseInfo = 1;
                return ok(m());
            case "contacts":
                for (String k : new String[]{"contactName1", "contactPhone1", "contactName2", "contactPhone2"})
                    if (s(p, k).isEmpty()) return fail("请填写两位紧急联系人");
                u.info.putAll(p);
                u.info.remove("sessionId");
                u.contact = 1;
                return ok(m());
            case "authenticationPhone":
                return ok(m("userId", u.phone, "outUniqueId", u.session, "redirectUrl", baseUrl() + "page/operator?sessionId=" + u.session));
            case "phoneCaptcha":
                if (mobile.isEmpty() || s(p, "servicePwd").isEmpty()) return fail("请输入手机号和服务密码");
                if (s(p, "captcha").isEmpty()) {
                    code(mobile);
                    return env(2, "请输入短信验证码", m());
                }
                if (!s(p, "captcha").equals(sms.get(mobile))) return fail("验证码错误");
                u.operator = 1;
                u.operatorTime = now;
                return ok(m());
            case "zmScoreSave": {
                int score = s(p, "zmScore").matches("\\d{3}") ? Integer.parseInt(s(p, "zmScore")) : 0;
                if (score < 350 || score > 950) return fail("请输入正确的芝麻分");
                u.zmScore = score;
                u.zhima = 1;
                return ok(m());
            }
            case "auth":
            case "initcompare": return ok(m("url", baseUrl() + "page/zhima?sessionId=" + u.session));
            case "queryAuth":
                if (u.zhimaAuth) u.zhima = 1;
                return ok(m("success", u.zhimaAuth, "openId", u.zhimaAuth ? "zm" + u.phone : ""));
            case "queryZhiMaResult": return ok(m("result", u.zhimaCompare == 1));
            case "applyLoan":
                if (u.auditStep > 1) return fail("您已提交过申请");
                u.info.put("applyAmount", s(p, "applyAmount"));
                u.info.put("applyDate", s(p, "applyDate"));
                u.info.put("totalRatio", s(p, "totalRatio"));
                u.auditStep = 1;
                refresh(u);
                return ok(m());
            case "line":
                if (u.auditStep != 2) return fail("当前无法申请授信");
                u.auditStep = 4;
                u.review = 0;
                u.reviewAt = now + seed.reviewSeconds * 1000L;
                return ok(m());
            case "artificialAuthentStatus": return ok(m("artificialAuthentStatus", u.review, "isFastAudit", u.isFastAudit));
            case "reauthentication":
                if (u.auditStep != 6) return fail(seed.reauthDays + "天后可重新认证");
                u.auditStep = u.baseInfo = u.contact = u.operator = u.zhima = u.verified = u.zhimaCompare = u.review = u.zmScore = 0;
                u.zhimaAuth = u.ocr = false;
                return ok(m());
            case "balance":
                return ok(m("amount", open == null ? 0 : open.amount,
                        "availableBalance", u.memberEnd != null && open == null ? u.creditLine : 0,
                        "creditBalance", u.auditStep == 5 ? u.creditLine : 0,
                        "overdueMark", open != null && now > open.dueTime,
                        "repaymentAmount", open == null ? 0 : due(open),
                        "repaymentTime", open == null ? "" : day(open.dueTime), "loanTime", open == null ? "" : day(open.loanTime)));
            case "products": {
                if (u.auditStep != 5 || u.creditLine <= 0) return env(0, "暂无可借产品", new ArrayList<>());
                List<Object> r = new ArrayList<>();
                for (JsonObject pr : seed.products) {
                    Loan q = price(new Loan(), pr, u.creditLine, now);
                    r.add(m("productId", i(pr, "productId"), "amount", q.amount, "loanDate", q.days + "天", "serviceFees", q.fee,
                            "grossInterest", q.interest, "realAmount", r2(q.amount - q.fee), "repaymentTime", day(q.dueTime)));
                }
                return ok(r);
            }
            case "prevention":
            case "preventionForExtend":
                u.token = UUID.randomUUID().toString();
                return ok(m("token", u.token));
            case "surely": {
                if (u.token == null || !u.token.equals(p.get("token"))) return fail("请求已失效，请重试");
                u.token = null;
                if (u.memberEnd == null || now < u.memberBegin || now > u.memberEnd) return fail("请先成为会员");
                if (open != null || loanInPeriod(u)) return fail("会员期内仅可借款一次");
                if (u.cards.isEmpty()) return fail("请先绑定银行卡");
                JsonObject pr = product(s(p, "productId").matches("\\d+") ? Integer.parseInt(s(p, "productId")) : -1);
                if (pr == null) return fail("产品不存在");
                Loan l = price(new Loan(), pr, u.creditLine, now);
                l.id = ++seq;
                l.productId = i(pr, "productId");
                u.loans.add(l);
                return ok(m());
            }
            case "ismember": return ok(m("isMember", u.memberEnd != null ? 1 : 0, "isUsable", usable(u) ? 1 : 0));
            case "memberOver":
                if (u.memberEnd == null) return fail("您还不是会员");
                if (open != null) return fail("请先还清借款");
                u.memberBegin = u.memberEnd = null;
                return env(1, "会员已结束", m());
            case "beforeLoanRecharge":
                if (u.auditStep != 5) return fail("审核通过后才能成为会员");
                if (usable(u)) return fail("您已是会员");
                return ok(m("code", now - u.operatorTime > seed.operatorValidDays * DAY ? "30" : "1"));
            case "submitRechargeBeforeLoan": return ok(pay(u, seed.memberFee, "会员费"));
            case "submitRecharge": return ok(pay(u, seed.fastAuditFee, "加速审核"));
            case "buygoods": {
                JsonObject g = null;
                for (JsonObject x : seed.goods) if (str(x, "id").equals(s(p, "goodsId"))) g = x;
                if (g == null || i(g, "goodsStock") <= 0) return env(0, "商品已售罄", m("payType", 0));
                boolean member = u.memberEnd != null && now >= u.memberBegin && now <= u.memberEnd;
                double price = g.get(member ? "goodsMemberPrice" : "goodsNormalPrice").getAsDouble();
                Map<String, Object> order = pay(u, price, str(g, "goodsName"));
                JsonObject o = new JsonObject();
                o.addProperty("orderId", ((Map) order.get("req_data")).get("orderId").toString());
                for (String k : new String[]{"goodsName", "goodsPicDirectory"}) o.add(k, g.get(k));
                o.addProperty("cardpassNo", "");
                o.addProperty("cardpassPwd", "");
                o.addProperty("orderPay", price);
                o.addProperty("status", 2);
                o.addProperty("createTime", now);
                u.orders.add(o);
                return ok(order);
            }
            case "listusergoodsorder": {
                List<JsonObject> all = new ArrayList<>(u.orders);
                Collections.reverse(all);
                int page = Math.max(1, s(p, "page").matches("\\d+") ? Integer.parseInt(s(p, "page")) : 1), size = seed.pageSize;
                return ok(m("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
            }
            case "queryUserBankCard": return ok(m("bankCards", u.cards));
            case "bindingBank":
            case "yiBaoBindCard": {
                String account = s(p, "account").replace(" ", "");
                if (!account.matches("\\d{10,19}")) return env(0, "请输入正确的银行卡号", m("bindChannel", -1));
                if (name.equals("bindingBank")) {
                    if (s(p, "userName").isEmpty()) return env(0, "请先完成实名认证", m("bindChannel", -1));
                    addCard(u, account);
                    return ok(m("bindChannel", 0));
                }
                u.info.put("requestno", "R" + (++seq));
                u.info.put("pendingCard", account);
                code(u.phone);
                return ok(m("requestno", u.info.get("requestno")));
            }
            case "bindCardSmSResend":
            case "bindCardSmSconfirm":
                if (s(p, "requestno").isEmpty() || !s(p, "requestno").equals(u.info.get("requestno"))) return fail("请求已失效");
                if (name.equals("bindCardSmSResend")) {
                    code(u.phone);
                    return ok(m());
                }
                if (!s(p, "smsCode").equals(sms.get(u.phone))) return env(2, "验证码错误", m());
                addCard(u, u.info.remove("pendingCard"));
                u.info.remove("requestno");
                return ok(m());
            case "submitAuth": return ok(m("req_data", pay(u, 0, "签约").get("req_data")));
            case "updateCardAgreeNo":
                for (JsonObject c : u.cards)
                    if (str(c, "account").equals(s(p, "account"))) {
                        c.addProperty("agreeNo", s(p, "noAgree"));
                        return ok(m());
                    }
                return fail("银行卡不存在");
            case "querycoupon":
                for (JsonObject c : u.coupons)
                    if (i(c, "status") == 0 && c.get("endTime").getAsLong() < now) c.addProperty("status", 2);
                return ok(u.coupons);
            case "queryBillsInfo": {
                if (open == null) return env(0, "暂无待还账单", m("bills", new ArrayList<>()));
                JsonObject pr = product(open.productId);
                return ok(m("bills", Collections.singletonList(m("id", open.id, "repaymentCorpus", open.amount,
                        "repaymentInterest", open.interest, "overdueFine", fine(open), "repayedAmount", 0, "payableAmout", due(open),
                        "extendPeriod", i(pr, "extendDays"), "extendPeriodAmount", r2(open.amount * pr.get("extendRate").getAsDouble()),
                        "repaymentTime", open.dueTime))));
            }
            case "initiativeRepayment":
            case "saveExtendPeriod":
                if (u.token == null || !u.token.equals(p.get("token"))) return fail("请求已失效，请重试");
                u.token = null;
                if (open == null || (name.equals("initiativeRepayment") && !s(p, "billId").equals(open.id + ""))) return fail("账单不存在");
                return ok(name.equals("initiativeRepayment") ? pay(u, due(open), "还款")
                        : pay(u, r2(open.amount * product(open.productId).get("extendRate").getAsDouble()), "展期"));
            case "submitActiveRepay": {
                if (open == null) return fail("暂无待还账单");
                Map<String, Object> order = pay(u, due(open), "还款");
                u.info.put("payOrder", ((Map) order.get("req_data")).get("orderId").toString());
                code(u.phone);
                return ok(m("order_no", u.info.get("payOrder"), "pay_type", 1, "req_data", order.get("req_data")));
            }
            case "paySmSResend":
            case "payConfirmSms":
                if (s(p, "orderNo").isEmpty() || !s(p, "orderNo").equals(u.info.get("payOrder"))) return fail("订单不存在");
                if (name.equals("paySmSResend")) {
                    code(u.phone);
                    return ok(m());
                }
                if (!s(p, "smsCode").equals(sms.get(u.phone))) return env(2, "验证码错误", m());
                // A correct code still ends in this reply. The repayment is never settled, so the
                // loan keeps repaidTime 0 and stays open.
                return fail("支付处理中，请稍后查看");
            case "loanRepaymentRecord": {
                Map<String, List<Object>> groups = new LinkedHashMap<>();
                for (int k = u.loans.size() - 1; k >= 0; k--) {
                    Loan l = u.loans.get(k);
                    String month = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(l.loanTime));
                    if (!groups.containsKey(month)) groups.put(month, new ArrayList<>());
                    boolean repaid = l.repaidTime != 0;
                    groups.get(month).add(m("amount", String.format(Locale.US, "%.2f", l.amount), "period", l.days + "天",
                            "statusFlag", repaid ? 1 : 0, "borrowDate", day(l.loanTime), "repaymentDate", day(repaid ? l.repaidTime : l.dueTime),
                            "status", repaid ? "已还款" : now > l.dueTime ? "已逾期" : "待还款"));
                }
                List<Object> r = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : groups.entrySet()) r.add(m("groupDate", e.getKey(), "recordVos", e.getValue()));
                return ok(r);
            }
            case "queryInviteActivity": return ok(m("address", baseUrl() + "page/invite"));
            case "queryActivity": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject a : seed.activities) {
                    JsonObject c = GSON.fromJson(a, JsonObject.class);
                    for (String k : new String[]{"address", "picture"}) c.addProperty(k, baseUrl() + str(a, k).substring(1));
                    r.add(c);
                }
                return ok(r);
            }
            case "applySuggest":
                if (s(p, "content").isEmpty()) return fail("请输入反馈内容");
                System.out.println("[replacement API server] feedback from " + u.phone + ": " + s(p, "content"));
                return ok(m());
            case "updatePwd": return s(p, "oldPwd").isEmpty() || s(p, "newPwd").isEmpty() ? fail("请输入密码") : ok(m());
            case "loginOut":
                u.session = null;
                return ok(m());
            default: return null;
        }
    }

    /** Moves the audit step on as time passes: all four steps done, the review decided, the reauthentication wait over. */
    private void refresh(User u) {
        long now = System.currentTimeMillis();
        if (u.auditStep == 1 && u.baseInfo != 0 && u.contact != 0 && u.operator != 0 && u.zhima != 0) u.auditStep = 2;
        // The review is decided by time and score alone. reviewSeconds after the line call, a
        // zmScore at or above seed.minScore passes (step 5, seed.creditLine), and anything lower
        // rejects (step 3).
        if (u.auditStep == 4 && u.review == 0 && now >= u.reviewAt) {
            boolean pass = u.zmScore >= seed.minScore;
            u.review = pass ? 1 : 2;
            u.auditStep = pass ? 5 : 3;
            u.creditLine = pass ? seed.creditLine : 0;
            u.rejectedAt = now;
        }
        if (u.auditStep == 3 && now >= u.rejectedAt + seed.reauthDays * DAY) u.auditStep = 6;
    }

    private Map<String, Object> loginBean(User u) {
        Map<String, Object> user = m("phone", u.phone, "realName", u.name, "idcard", u.idcard, "auditStep", u.auditStep,
                "isMember", u.memberEnd != null ? 1 : 0);
        return m("sessionId", u.session, "user", user, "member", u.memberEnd == null ? null
                : m("beginTime", u.memberBegin, "endTime", u.memberEnd, "isUsable", usable(u) ? 1 : 0));
    }

    private boolean loanInPeriod(User u) {
        for (Loan l : u.loans) if (l.loanTime >= u.memberBegin && l.loanTime <= u.memberEnd) return true;
        return false;
    }

    private boolean usable(User u) {
        long now = System.currentTimeMillis();
        return u.memberEnd != null && now >= u.memberBegin && now <= u.memberEnd && !loanInPeriod(u);
    }

    private Loan price(Loan l, JsonObject pr, double amount, long time) {
        l.days = i(pr, "days");
        l.amount = amount;
        l.fee = r2(amount * pr.get("feeRate").getAsDouble());
        l.interest = r2(amount * pr.get("interestRate").getAsDouble() * l.days);
        l.loanTime = time;
        l.dueTime = time + l.days * DAY;
        return l;
    }

    private double fine(Loan l) {
        long late = System.currentTimeMillis() - l.dueTime;
        return late <= 0 ? 0 : r2(l.amount * product(l.productId).get("fineRate").getAsDouble() * ((late + DAY - 1) / DAY));
    }

    private double due(Loan l) {
        return r2(l.amount + l.interest + fine(l));
    }

    private JsonObject product(int id) {
        for (JsonObject pr : seed.products) if (i(pr, "productId") == id) return pr;
        return null;
    }

    private void addCard(User u, String account) {
        String bank = "银行卡";
        for (Map.Entry<String, JsonElement> e : seed.banks.entrySet()) if (account.startsWith(e.getKey())) bank = e.getValue().getAsString();
        for (int k = u.cards.size() - 1; k >= 0; k--) if (str(u.cards.get(k), "account").equals(account)) u.cards.remove(k);
        JsonObject c = new JsonObject();
        c.addProperty("bankName", bank);
        c.addProperty("account", account);
        u.cards.add(0, c);
    }

    /** A pay order for the SDK stand-ins (LianLian and Fuiou keys); it is never settled here. */
    private Map<String, Object> pay(User u, double amount, String what) {
        // The sign, key and notify/return URL fields below stay empty, so the order carries no
        // signature or callback for a pay SDK to check.
        String no = "P" + System.currentTimeMillis() + (++seq), card = u.cards.isEmpty() ? "" : str(u.cards.get(0), "account");
        Map<String, Object> r = m("no_order", no, "orderId", no, "dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
                "money_order", String.format(Locale.US, "%.2f", amount), "amt", String.valueOf(Math.round(amount * 100)),
                "name_goods", what, "info_order", what, "busi_partner", "101001", "valid_order", "30",
                "oid_partner", seed.merchant, "mchntCd", seed.merchant, "user_id", u.phone, "userId", u.phone,
                "acct_name", u.name, "userName", u.name, "id_no", u.idcard, "iDNo", u.idcard, "id_type", "0", "iDcardType", "0",
                "card_no", card, "cardNo", card, "payType", "mobilePay", "notify_url", "", "backUrl", "", "url_return", "",
                "risk_item", "{}", "sign_type", "MD5", "sign", "", "key", "", "repayment_no", no, "repayment_plan", "", "sms_param", "");
        return m("payType", seed.payType, "req_data", r);
    }

    private void code(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, c);
        // Nothing is sent to the phone. The code is only printed here and kept in sms, where
        // smsCode lets a test read it.
        System.out.println("[replacement API server] SMS code for " + phone + ": " + c);
    }

    private String page(String path, Map<String, String> p) {
        User u = null;
        for (User x : users.values()) if (x.session != null && x.session.equals(p.get("sessionId"))) u = x;
        String title = seed.pages.has(path) ? str(seed.pages, path) : null;
        // Just opening these pages with a live sessionId completes the step, with no outside
        // authorisation. The zhima page also lifts zmScore to at least seed.minScore, so a later
        // review passes.
        if (u != null && path.equals("page/operator")) {
            u.operator = 1;
            u.operatorTime = System.currentTimeMillis();
            title = "运营商认证完成";
        } else if (u != null && path.equals("page/zhima")) {
            u.zhimaAuth = true;
            u.zmScore = Math.max(u.zmScore, seed.minScore);
            title = "芝麻信用授权完成";
        } else if (u != null && path.equals("page/invite")) {
            title = "邀请好友 " + u.phone;
        }
        return title == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3></body></html>";
    }

    /**
     * Images are not stored. Every pic/ path gets a 16×16 single-colour PNG, with the colour taken
     * from the path's hash, so the same path always gives the same image.
     */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int k = 0; k < 256; k++) img.setRGB(k % 16, k / 16, name.hashCode() & 0xFFFFFF | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) p.put(URLDecoder.decode(kv.substring(0, k), "UTF-8"), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
    }

    private static void multipart(String body, String ct, Map<String, String> p, Set<String> files) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String name = h < 0 ? null : attr(part.substring(0, h), "name");
            if (name == null) continue;
            if (attr(part.substring(0, h), "filename") != null) files.add(name);
            else p.put(name, new String(part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO), UTF8));
        }
    }

    private static String attr(String head, String key) {
        Matcher mt = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private long at(Double day) {
        return day == null ? 0 : start + (long) (day * DAY);
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
    }

    private static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static String s(Map<String, String> p, String k) {
        return p.get(k) == null ? "" : p.get(k).trim();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    private static Map<String, Object> env(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return env(1, "成功", data);
    }

    private static Map<String, Object> fail(String msg) {
        return env(0, msg, m());
    }
}
