// Stand-in for the app's company server: wallet (balances, bills, bank cards, withdrawals, transfers, recharges), points, and the payment gateway's callback.
package standin.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi extends Api {

    WalletApi(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("app$account/getAccountInfo", this::accountInfo);
        m.put("app$account/listAccount", this::bills);
        m.put("app$account/getBankList", r -> page(db.where("bank_card", "driver_id", r.get("driver_id")), r));
        m.put("app$account/saveBank", this::saveBank);
        m.put("app$account/cashApply", this::cashApply);
        m.put("app$account/listCashApply", this::cashApplies);
        m.put("app$account/switchMoneyToAvailable", this::transfer);
        m.put("app$account/getRechargeList", r -> ok(db.t("recharge_tier")));
        m.put("app$account/getActualRechargeMoney", this::actualRecharge);
        m.put("alipay/rechargeByApp", r -> recharge(r, "alipay"));
        m.put("alipay/rechargeByWap", r -> recharge(r, "alipay_wap"));
        m.put("app$wxpay/rechargeWxApp", r -> recharge(r, "wxpay"));
        m.put("app$integration/getIntegrationByUserId", this::points);
        m.put("app$integration/getIntegrationRecord", r -> page(newest(db.where("integration_record", "integration_id",
                r.get("integration_id")), "create_date"), r));
    }

    private static BigDecimal amount(Map<String, String> row, String column) {
        BigDecimal v = Store.num(get(row, column));
        return v == null ? BigDecimal.ZERO : v;
    }

    private static void add(Map<String, String> row, String column, BigDecimal delta) {
        row.put(column, Store.money(amount(row, column).add(delta)));
    }

    private void bill(Map<String, String> account, BigDecimal money, String type, String status, String reason, String orderId) {
        db.insert("account_deal", row("account_id", get(account, "id"), "money", Store.money(money), "deal_type", type,
                "deal_status", status, "deal_reason", reason, "order_id", orderId, "deal_num", "D" + db.newId(),
                "create_date", Store.now()));
    }

    /** A positive amount of money, or null. */
    private static BigDecimal positive(String s) {
        BigDecimal v = Store.num(s);
        return v == null || v.signum() <= 0 ? null : v;
    }

    private Map<String, String> driversAccount(String driverId) {
        return driverId.isEmpty() ? null : db.first("account", "driver_id", driverId, "role_type", "3");
    }

    private Object accountInfo(Req r) {
        Map<String, String> a = driversAccount(r.get("driver_id"));
        if (a == null || r.has("role_type") && !"3".equals(r.get("role_type"))) {
            return fail("账户不存在");
        }
        Map<String, String> out = copy(a);
        out.put("account_money", Store.money(amount(a, "available_money").add(amount(a, "frozen_money")).add(amount(a, "income_money"))));
        out.put("reputation_score", driverScore(get(a, "driver_id")));
        return ok(out);
    }

    private Object bills(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> b : newest(db.where("account_deal", "account_id", r.get("account_id")), "create_date")) {
            Map<String, String> v = copy(b);
            v.put("deal_type_text", db.dic("deal_type", get(b, "deal_type")));
            v.put("deal_status_text", db.dic("deal_status", get(b, "deal_status")));
            out.add(v);
        }
        return page(out, r);
    }

    private Object saveBank(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        if (!r.has("bank_number")) {
            return fail("请填写账号");
        }
        Map<String, String> card = db.byId("bank_card", r.get("id"));
        if (card == null) {
            card = db.insert("bank_card", row("driver_id", get(d, "id"), "is_default", "0", "create_date", Store.now()));
        }
        put(card, r, "bank_number", "bank_type", "bank_username", "estimate_phone", "bank_name", "is_default");
        if ("1".equals(get(card, "is_default"))) {
            for (Map<String, String> other : db.where("bank_card", "driver_id", get(d, "id"))) {
                if (other != card) {
                    other.put("is_default", "0");
                }
            }
        }
        return ok(null, "保存成功");
    }

    /** Withdrawal of income money: it moves to frozen money until paid out; a pending request and a bill are written. */
    private Object cashApply(Req r) {
        Map<String, String> a = db.byId("account", r.get("account_id"));
        if (a == null) {
            a = driversAccount(r.get("driver_id"));
        }
        if (a == null || !get(a, "driver_id").equals(r.get("driver_id"))) {
            return fail("账户不存在");
        }
        BigDecimal m = positive(r.get("cash_money"));
        if (m == null) {
            return fail("请输入正确的提现金额");
        }
        if (m.compareTo(amount(a, "income_money")) > 0) {
            return fail("提现金额超过可提现余额");
        }
        Map<String, String> bank = db.byId("bank_card", r.get("bank_id"));
        if (bank == null || !get(bank, "driver_id").equals(r.get("driver_id"))) {
            return fail("请选择提现账户");
        }
        add(a, "income_money", m.negate());
        add(a, "frozen_money", m);
        db.insert("cash_apply", row("driver_id", r.get("driver_id"), "account_id", get(a, "id"), "bank_id", get(bank, "id"),
                "cash_money", Store.money(m), "cash_num", "TX" + db.newId(), "cash_state", "1", "create_date", Store.now(),
                "check_date", "", "finish_date", "", "refuse_reason", ""));
        bill(a, m.negate(), "2", "1", "提现申请", "");
        return ok(null, "提现申请已提交");
    }

    private Object cashApplies(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : newest(db.where("cash_apply", "driver_id", r.get("driver_id")), "create_date")) {
            Map<String, String> v = copy(c);
            v.put("cash_state_text", db.dic("cash_state", get(c, "cash_state")));
            out.add(v);
        }
        return page(out, r);
    }

    /** Income money into available money. */
    private Object transfer(Req r) {
        Map<String, String> a = db.byId("account", r.get("account_id"));
        if (a == null) {
            return fail("账户不存在");
        }
        BigDecimal m = positive(r.get("money"));
        if (m == null) {
            return fail("请输入正确的金额");
        }
        if (m.compareTo(amount(a, "income_money")) > 0) {
            return fail("转入金额超过可转入余额");
        }
        add(a, "income_money", m.negate());
        add(a, "available_money", m);
        bill(a, m, "4", "2", "收入转入可用余额", "");
        return ok(null, "转入成功");
    }

    /** The amount plus the bonus of the highest tier it reaches. */
    private BigDecimal withBonus(BigDecimal m) {
        BigDecimal bonus = BigDecimal.ZERO;
        BigDecimal reached = null;
        for (Map<String, String> tier : db.t("recharge_tier")) {
            BigDecimal level = amount(tier, "recharge_money");
            if (level.compareTo(m) <= 0 && (reached == null || level.compareTo(reached) > 0)) {
                reached = level;
                bonus = amount(tier, "add_money");
            }
        }
        return m.add(bonus);
    }

    private Object actualRecharge(Req r) {
        BigDecimal m = positive(r.get("rechargeMoney"));
        return m == null ? fail("请输入正确的充值金额") : ok(Store.money(withBonus(m)));
    }

    /** A pending recharge: the payment service of this machine is a stand-in that never pays it. */
    private Object recharge(Req r, String channel) {
        Map<String, String> a = db.byId("account", r.get("account_id"));
        if (a == null) {
            return fail("账户不存在");
        }
        BigDecimal m = positive(r.get("money"));
        if (m == null) {
            return fail("请输入正确的充值金额");
        }
        Map<String, String> rc = db.insert("recharge", row("account_id", get(a, "id"), "money", Store.money(m),
                "actual_money", Store.money(withBonus(m)), "channel", channel, "status", "0", "create_date", Store.now(), "paid_date", ""));
        String trade = "R" + get(rc, "id");
        rc.put("out_trade_no", trade);
        // The orderInfo is a bare, unsigned query string of trade number, amount and subject; an
        // order string handed to the Alipay app SDK also carries the app id, method, biz content
        // and a sign parameter, so a real Alipay payment cannot be completed with it.
        Map<String, String> data = row("out_trade_no", trade, "orderInfo", "out_trade_no=" + trade + "&total_amount="
                + Store.money(m) + "&subject=账户充值");
        if (channel.equals("wxpay")) {
            data.putAll(wxParams(trade));
        }
        return ok(data);
    }

    /** WeChat app-pay parameters for a trade, all strings. */
    static Map<String, String> wxParams(String trade) {
        String nonce = Store.code6() + Store.code6();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The appid and partnerid are fixed values, and the prepayid is this server's own trade
        // number rather than an id that WeChat Pay's unified-order call issues.
        Map<String, String> p = row("appid", "wxstandin", "partnerid", "1900000000", "prepayid", trade, "noncestr", nonce,
                "timestamp", timestamp, "package", "Sign=WXPay");
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The sign is lowercase MD5 hex over the fields in the map's own iteration order, with no
        // merchant key appended; WeChat Pay's MD5 signing sorts the fields by name, appends the
        // merchant key and uppercases the digest, so WeChat would reject this sign.
        p.put("sign", md5(s.toString()));
        return p;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object points(Req r) {
        Map<String, String> p = r.has("user_id") ? db.first("integration", "user_id", r.get("user_id")) : null;
        return p == null ? fail("积分账户不存在") : ok(copy(p));
    }
}
