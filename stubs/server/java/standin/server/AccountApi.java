// Stand-in for the app's company server: accounts (login, codes, registration, password), config, advert, version, feedback, shipper and carrier profiles.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class AccountApi extends Api {

    static final String UNKNOWN_PHONE = "该手机号(账号)不存在";

    AccountApi(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("app$common/login", this::login);
        m.put("app$common/loginByValiCode", this::loginByValiCode);
        m.put("app$register/getVeriCode", this::registerCode);
        m.put("app$common/getLoginVeriCode", this::loginCode);
        m.put("app$common/resetPwd", this::resetPwd);
        m.put("app$register/registerApp", this::register);
        m.put("app$account/updatePassword", this::updatePassword);
        m.put("app$register/getConfigValue", r -> ok(null, get(db.first("config", "config_key", r.get("config_key")), "config_value")));
        m.put("app$adv/getAdvUsed", this::advUsed);
        m.put("app$user/saveRegistrationId", this::saveRegistrationId);
        m.put("app$driver/driverUnLogin", this::logout);
        m.put("app$user/addFeedback", this::addFeedback);
        m.put("app$user/listFeedback", r -> page(newest(db.where("feedback", "driver_id", r.get("driver_id")), "create_date"), r));
        m.put("app$shipper/getShipperInfo", this::shipper);
        m.put("app$carrier/getCarrierById", this::carrier);
        m.put("app$carrier/getAll", this::carriers);
        m.put("app$version/getAppVersion", this::appVersion);
    }

    /** The driver account of a phone; user_state "3" (driver) is the only kind this server holds. */
    private Map<String, String> account(Req r, String phoneField) {
        if (r.has("user_state") && !"3".equals(r.get("user_state"))) {
            return null;
        }
        return r.has(phoneField) ? db.first("driver", "driver_phone", r.get(phoneField)) : null;
    }

    private Map<String, Object> loginReply(Map<String, String> d) {
        d.put("driver_state", "1");
        Map<String, String> out = row();
        for (String c : new String[]{"id", "driver_name", "password", "driver_sex", "driver_phone", "approve_state",
                "carrier_id", "driver_state", "sys_user_id", "work_state", "distribe_state", "vehicle_id", "registrationID"}) {
            out.put(c, get(d, c));
        }
        return ok(Collections.singletonList(out));
    }

    private Object login(Req r) {
        Map<String, String> d = account(r, "user_uname");
        if (d == null) {
            return fail(UNKNOWN_PHONE);
        }
        if (!get(d, "password").equalsIgnoreCase(r.get("user_pwd"))) {
            return fail("密码错误");
        }
        return loginReply(d);
    }

    private Object loginByValiCode(Req r) {
        Map<String, String> d = account(r, "user_uname");
        if (d == null) {
            return fail(UNKNOWN_PHONE);
        }
        if (!consume(r.get("user_uname"), "login", r.get("vali_code"))) {
            return fail("验证码错误");
        }
        return loginReply(d);
    }

    /** "Sends" a 6-digit code: keeps it for the check and writes it to the log (there is no SMS gateway). */
    static String issue(Store db, String phone, String purpose) {
        String code = Store.code6();
        db.insert("verify_code", row("phone", phone, "purpose", purpose, "code", code, "used", "0", "create_date", Store.now()));
        System.out.println("[standin] SMS to " + phone + " (" + purpose + " code): " + code);
        return code;
    }

    /** True when the code is the last unused one of that purpose issued to the phone; it is then used up. */
    private boolean consume(String phone, String purpose, String code) {
        List<Map<String, String>> codes = db.where("verify_code", "phone", phone, "purpose", purpose, "used", "0");
        if (codes.isEmpty() || code.isEmpty() || !get(codes.get(codes.size() - 1), "code").equals(code)) {
            return false;
        }
        codes.get(codes.size() - 1).put("used", "1");
        return true;
    }

    private static Map<String, Object> codeReply(String code) {
        Map<String, Object> m = ok(null, "验证码已发送");
        m.put("vali_code", code);
        return m;
    }

    private Object registerCode(Req r) {
        if (!r.has("user_phone")) {
            return fail("请输入手机号");
        }
        if (db.first("driver", "driver_phone", r.get("user_phone")) != null) {
            return fail("该手机号已注册");
        }
        return codeReply(issue(db, r.get("user_phone"), "register"));
    }

    private Object loginCode(Req r) {
        if (account(r, "user_phone") == null) {
            return fail(UNKNOWN_PHONE);
        }
        return codeReply(issue(db, r.get("user_phone"), "login"));
    }

    private Object resetPwd(Req r) {
        Map<String, String> d = account(r, "user_uname");
        if (d == null) {
            return fail(UNKNOWN_PHONE);
        }
        if (!r.has("password")) {
            return fail("请输入新密码");
        }
        if (!consume(r.get("user_uname"), "login", r.get("vali_code"))) {
            return fail("验证码错误");
        }
        d.put("password", r.get("password"));
        return ok(null, "密码重置成功");
    }

    private Object register(Req r) {
        String phone = r.get("user_phone");
        if (phone.isEmpty() || !r.has("pwd")) {
            return fail("手机号和密码不能为空");
        }
        if (!"3".equals(r.get("user_type"))) {
            return fail("用户类型错误");
        }
        if (db.first("driver", "driver_phone", phone) != null) {
            return fail("该手机号已注册");
        }
        String now = Store.now();
        Map<String, String> d = db.insert("driver", row("sys_user_id", db.newId(), "driver_phone", phone,
                "password", r.get("pwd"), "driver_name", "", "approve_state", "1", "driver_state", "0",
                "work_state", "0", "distribe_state", "0", "carrier_id", "", "vehicle_id", "", "registrationID", "",
                "real_pic", "", "id_card_front_pic", "", "id_card_reverse_pic", "", "driving_licence_front", "", "driving_licence_reverse", "",
                "from_recommend_code", r.get("from_recommend_code"), "create_date", now));
        d.put("recommend_code", "HB" + get(d, "id"));
        db.insert("account", row("role_type", "3", "driver_id", get(d, "id"), "available_money", "0.0",
                "frozen_money", "0.0", "income_money", "0.0", "account_grade", "普通会员", "account_integral", "0"));
        db.insert("integration", row("user_id", get(d, "sys_user_id"), "white_score", "0", "red_score", "0",
                "blue_score", "0", "create_date", now));
        Map<String, String> out = row();
        for (String c : new String[]{"sys_user_id", "approve_state", "driver_phone", "id", "driver_name", "carrier_id", "driver_state"}) {
            out.put(c, get(d, c));
        }
        return ok(out, "注册成功");
    }

    private Object updatePassword(Req r) {
        Map<String, String> d = r.has("account") ? db.first("driver", "driver_phone", r.get("account")) : null;
        if (d == null) {
            return fail("账号不存在");
        }
        if (!get(d, "password").equalsIgnoreCase(r.get("old_password"))) {
            return fail("原密码错误");
        }
        if (!r.has("new_password")) {
            return fail("请输入新密码");
        }
        d.put("password", r.get("new_password"));
        return ok(null, "密码修改成功");
    }

    private Object advUsed(Req r) {
        String used = get(db.first("advert", "code", r.get("code")), "used");
        return ok(used.isEmpty() ? 0 : Integer.parseInt(used));
    }

    private Object saveRegistrationId(Req r) {
        Map<String, String> d = db.byId("driver", r.get("user_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        d.put("registrationID", r.get("registration_id"));
        return ok(null);
    }

    private Object logout(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        d.put("driver_state", "0");
        d.put("registrationID", "");
        return ok(null, "已退出登录");
    }

    private Object addFeedback(Req r) {
        String content = r.get("content");
        if (db.byId("driver", r.get("driver_id")) == null) {
            return fail("司机不存在");
        }
        if (content.isEmpty()) {
            return fail("请输入反馈内容");
        }
        db.insert("feedback", row("driver_id", r.get("driver_id"), "content", content, "create_date", Store.now(),
                "reply_content", "", "reply_date", ""));
        return ok(null, "提交成功");
    }

    private Object shipper(Req r) {
        Map<String, String> s = db.byId("shipper", r.get("shipper_id"));
        if (s == null) {
            return fail("货主信息不存在");
        }
        Map<String, String> out = copy(s);
        out.put("area_full_name", get(db.area(get(s, "area_id")), "area_full_name"));
        out.put("order_count", String.valueOf(db.where("orders", "shipper_id", get(s, "id")).size()));
        return ok(out);
    }

    private Map<String, String> carrierView(Map<String, String> c, String shipperId) {
        Map<String, String> out = copy(c);
        out.put("area_full_name", get(db.area(get(c, "area_id")), "area_full_name"));
        out.put("care_id", get(db.first("carrier_care", "carrier_id", get(c, "id"), "shipper_id", shipperId), "id"));
        out.put("care_count", String.valueOf(db.where("carrier_care", "carrier_id", get(c, "id")).size()));
        out.put("order_count", String.valueOf(db.where("orders", "carrier_id", get(c, "id")).size()));
        return out;
    }

    private Object carrier(Req r) {
        Map<String, String> c = db.byId("carrier", r.get("carrier_id"));
        if (c == null) {
            return fail("承运商信息不存在");
        }
        return ok(carrierView(c, r.get("shipper_id")));
    }

    private Object carriers(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : db.t("carrier")) {
            Map<String, String> v = carrierView(c, r.get("shipper_id"));
            if (get(c, "carrier_name").contains(r.get("carrier_name"))
                    && ("0".equals(r.get("is_all")) ? !get(v, "care_id").isEmpty() : true)) {
                out.add(v);
            }
        }
        return page(out, r);
    }

    private Object appVersion(Req r) {
        Map<String, String> latest = null;
        for (Map<String, String> v : db.where("app_version", "app_type", r.get("app_type"))) {
            if (latest == null || Store.num(get(v, "version_code")).compareTo(Store.num(get(latest, "version_code"))) > 0) {
                latest = v;
            }
        }
        BigDecimal have = Store.num(r.get("app_version"));
        if (latest == null || have != null && Store.num(get(latest, "version_code")).compareTo(have) <= 0) {
            return fail("当前版本已是最新版本");
        }
        return ok(copy(latest));
    }
}
