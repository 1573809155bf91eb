// Stand-in for the app's company server: orders (lists, detail, grab, pickup, signing, receipts, log, trace), order payments, lines and evaluations.
package standin.server;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OrderApi extends Api {

    /** Code columns of an order and the dictionary that names their values (each gets a *_text column). */
    private static final String[][] CODES = {
            {"order_status", "order_status"}, {"pay_menthod", "pay_menthod"}, {"money_menthod", "money_menthod"},
            {"pay_style", "pay_style"}, {"pay_flag", "pay_flag"}, {"freight_mode", "freightMode"},
            {"freight_mode_1", "freight_mode_1"}, {"freight_mode_2", "freight_mode_2"}, {"issue_type", "issue_type"},
            {"need_vehicle_length", "vehicleLength"}, {"need_vehicle_type", "vehicleType"}, {"special_need", "special_need"},
            {"speed_need", "speed_need"}, {"line_price_type", "line_price_type"}, {"calculate_type", "calculate_type"}};

    OrderApi(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("app$order/getOrderInfo", this::orderInfo);
        m.put("app$order/listDriverOrder", this::driverOrders);
        m.put("openApi/createOrderQrcode", this::orderQrcode);
        m.put("app$order/orders", this::grab);
        m.put("app$order/getDriverOrderIdByErweima", this::orderIdByQr);
        m.put("app$order/getDriverOrderIdByErweimaAtShouHuo", this::orderIdAtSign);
        m.put("app$order/driverShouhuoByErweima", this::signByQr);
        m.put("app$order/driverShouhuoValidate", this::signByCode);
        m.put("app$order/driverShouhuoOrders", this::sendSignCode);
        m.put("app$order/driverQuhuoOrders", this::pickup);
        m.put("app$order/listOrderFiles", this::orderFiles);
        m.put("app$order/saveOrderFiles", this::saveOrderFiles);
        m.put("app$order/getOrderLogList", this::orderLog);
        m.put("app$order/listDriverDistributeOrder", this::openGoodsOfLine);
        m.put("app$order/listDriverDistributeOrder2", r -> openGoods(row("begin_area_id", r.get("begin_area_id"),
                "end_area_id", r.get("end_area_id")), r));
        m.put("app$order/checkOrderPay", this::checkPay);
        m.put("app$order/beforeShouhuoPaybyalipay", r -> collect(r, "2"));
        m.put("app$order/beforeShouhuoPaybywx", r -> collect(r, "3"));
        m.put("alipay/payOrderByApp", r -> collect(r, "2"));
        m.put("app$wxpay/publishOrderByWxpay", r -> collect(r, "3"));
        m.put("trace/getOrderTraceInfo", this::trace);
        m.put("app$line/save", this::saveLine);
        m.put("app$line/delete", this::deleteLine);
        m.put("app$line/deleteCurrentLine", this::deleteLine);
        m.put("app$line/getNowDriver", this::lines);
        m.put("app$comment/add", this::addComment);
        m.put("app$comment/list", this::comments);
        m.put("app$comment/get", this::evaluations);
    }

    /** The order as the screens read it: area names, code texts, shipper/carrier/driver/vehicle names; codes for signing left out. */
    Map<String, String> orderView(Map<String, String> o) {
        Map<String, String> out = copy(o);
        for (String side : new String[]{"consigner", "consignee"}) {
            String areaId = get(o, side + "_area_id");
            String[] parts = db.areaParts(areaId);
            out.put(side + "_area", areaId);
            out.put(side + "_area_pro", parts[0]);
            out.put(side + "_area_city", parts[1]);
            out.put(side + "_area_distric", parts[2]);
            out.put(side + "_area_name", get(db.area(areaId), "area_full_name"));
        }
        for (String[] c : CODES) {
            out.put(c[0] + "_text", db.dic(c[1], get(o, c[0])));
        }
        Map<String, String> shipper = db.byId("shipper", get(o, "shipper_id"));
        out.put("shipper_name", get(shipper, "real_name"));
        out.put("shipper_tell_phone", get(shipper, "tell_phone"));
        out.put("shipper_real_pic", get(shipper, "real_pic"));
        out.put("shipper_approve_state", get(shipper, "approve_state"));
        out.put("carrier_name", get(db.byId("carrier", get(o, "carrier_id")), "company_name"));
        Map<String, String> driver = db.byId("driver", get(o, "driver_id"));
        out.put("driver_name", get(driver, "driver_name"));
        out.put("driver_phone", get(driver, "driver_phone"));
        out.put("vehicle_num", get(db.byId("vehicle", get(o, "vehicle_id")), "vehicle_num"));
        out.remove("sign_code");
        out.remove("sign_qr_code");
        out.remove("pay_trade_no");
        return out;
    }

    private List<Map<String, String>> views(List<Map<String, String>> orders) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : newest(orders, "create_date")) {
            out.add(orderView(o));
        }
        return out;
    }

    private Map<String, String> order(Req r) {
        return db.byId("orders", r.get("order_id"));
    }

    private void log(Map<String, String> o, String areaName, String remark) {
        db.insert("order_log", row("order_id", get(o, "id"), "area_name", areaName, "remark", remark, "create_date", Store.now()));
    }

    private void message(Map<String, String> o, String type, String content) {
        db.insert("msg_record", row("type_id", type, "user_id", get(o, "driver_id"), "order_id", get(o, "id"),
                "content", content, "is_read", "0", "create_date", Store.now()));
    }

    private Object orderInfo(Req r) {
        Map<String, String> o = order(r);
        return o == null ? fail("订单不存在") : ok(orderView(o));
    }

    private Object driverOrders(Req r) {
        Set<String> states = new HashSet<>();
        for (String s : r.get("order_status").split(",")) {
            if (!s.trim().isEmpty()) {
                states.add(s.trim());
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> v : views(db.where("orders", "driver_id", r.get("driver_id")))) {
            if ((states.isEmpty() || states.contains(get(v, "order_status")))
                    && get(v, "order_no").contains(r.get("order_no"))
                    && get(v, "consigner_area_name").contains(r.get("consigner_area_name"))
                    && get(v, "consignee_area_name").contains(r.get("consignee_area_name"))
                    && get(v, "goods_name").contains(r.get("goods_name"))) {
                out.add(v);
            }
        }
        return page(out, r);
    }

    private Object orderQrcode(Req r) {
        Map<String, String> o = order(r);
        return o == null ? fail("订单不存在") : ok(row("order_id", get(o, "id"), "order_no", get(o, "order_no")));
    }

    /** A verified driver takes an open order: status 2 → 3. The reply's text is the order id. */
    private Object grab(Req r) {
        Map<String, String> o = order(r);
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (d == null) {
            return fail("司机不存在");
        }
        if (!"3".equals(get(d, "approve_state"))) {
            return fail("您尚未通过认证,不能抢单");
        }
        if (!"2".equals(get(o, "order_status")) || !get(o, "driver_id").isEmpty()) {
            return fail("手慢了,该订单已被抢走");
        }
        o.put("driver_id", get(d, "id"));
        o.put("vehicle_id", get(d, "vehicle_id"));
        if (get(o, "carrier_id").isEmpty()) {
            o.put("carrier_id", get(d, "carrier_id"));
        }
        o.put("order_status", "3");
        o.put("receive_order_date", Store.now());
        o.put("receive_order_flag", "1");
        o.put("grab_area_name", r.get("area_name"));
        o.put("grab_distance", r.get("distance"));
        o.put("grab_duration", r.get("duration"));
        log(o, r.get("area_name"), "司机" + get(d, "driver_name") + "已接单");
        message(o, "jiedan", "您已成功抢到订单" + get(o, "order_no"));
        return ok(null, get(o, "id"));
    }

    private static Map<String, Object> idReply(Map<String, String> o) {
        return ok(row("order_id", get(o, "id")), get(o, "id"));
    }

    /** A scanned order QR (the order number) to the id of the driver's order. */
    private Object orderIdByQr(Req r) {
        Map<String, String> o = db.first("orders", "order_no", r.get("order_id"), "driver_id", r.get("driver_id"));
        return o == null || !r.has("order_id") ? fail("未找到该订单") : idReply(o);
    }

    /** Consignee's QR "<parent_id>:<qr_code>", step 1: the driver's order in transit under that parent. */
    private Object orderIdAtSign(Req r) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> o : db.where("orders", "driver_id", r.get("driver_id"), "order_status", "6")) {
            if (r.has("parent_id") && (r.get("parent_id").equals(get(o, "parent_id")) || r.get("parent_id").equals(get(o, "id")))) {
                found.add(get(o, "id").equals(r.get("order_id")) ? 0 : found.size(), o);
            }
        }
        return found.isEmpty() ? fail("二维码与您的运输中订单不匹配") : idReply(found.get(0));
    }

    private String signCheck(Map<String, String> o) {
        if (o == null) {
            return "订单不存在";
        }
        if (!"6".equals(get(o, "order_status"))) {
            return "当前订单状态不能签收";
        }
        if ("1".equals(get(o, "pay_menthod")) && !"1".equals(get(o, "pay_flag"))) {
            return "收货人尚未支付运费";
        }
        return null;
    }

    /** Delivery: status 6 → 7. */
    private Object sign(Map<String, String> o) {
        o.put("order_status", "7");
        o.put("sign_order_date", Store.now());
        log(o, get(db.area(get(o, "consignee_area_id")), "area_full_name"), "收货人已签收");
        message(o, "wuliu", "订单" + get(o, "order_no") + "已签收");
        return ok(null, "签收成功");
    }

    private Object signByQr(Req r) {
        Map<String, String> o = order(r);
        String problem = signCheck(o);
        if (problem == null && (!get(o, "driver_id").equals(r.get("driver_id")) || !r.has("qr_code")
                || !r.get("qr_code").equals(get(o, "sign_qr_code")))) {
            problem = "二维码无效";
        }
        return problem != null ? fail(problem) : sign(o);
    }

    private Object signByCode(Req r) {
        Map<String, String> o = order(r);
        String problem = signCheck(o);
        if (problem == null && (!r.has("vali_code") || !r.get("vali_code").equals(get(o, "sign_code")))) {
            problem = "验证码错误";
        }
        return problem != null ? fail(problem) : sign(o);
    }

    /** A new delivery code for the order, "sent" to the consignee's phone. */
    private Object sendSignCode(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"6".equals(get(o, "order_status"))) {
            return fail("当前订单状态不能签收");
        }
        o.put("sign_code", AccountApi.issue(db, get(o, "consignee_tel"), "sign"));
        return ok(row("order_id", get(o, "id"), "consignee_tel", get(o, "consignee_tel")), "验证码已发送");
    }

    /** Pickup: status 4 or 5 → 6 with the actual goods and price. */
    private Object pickup(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (!get(o, "driver_id").equals(r.get("driver_id"))) {
            return fail("不是您的订单");
        }
        if (!"4".equals(get(o, "order_status")) && !"5".equals(get(o, "order_status"))) {
            return fail("当前订单状态不能取货");
        }
        for (String n : new String[]{"goods_weight_actual", "goods_volume_actual", "goods_qty_actual", "pay_money"}) {
            if (Store.num(r.get(n)) == null) {
                return fail("请填写正确的数字");
            }
        }
        put(o, r, "goods_weight_actual", "goods_volume_actual", "goods_qty_actual", "pay_money", "pickup_order_remark");
        o.put("pickup_order_date", Store.now());
        o.put("order_status", "6");
        log(o, get(db.area(get(o, "consigner_area_id")), "area_full_name"), "司机已取货,运输中");
        message(o, "wuliu", "订单" + get(o, "order_no") + "已取货,运输中");
        return ok(null, "取货成功");
    }

    private Object orderFiles(Req r) {
        List<Map<String, String>> rows = r.has("user_type")
                ? db.where("order_file", "order_id", r.get("order_id"), "user_type", r.get("user_type"))
                : db.where("order_file", "order_id", r.get("order_id"));
        return ok(newest(rows, "create_date"));
    }

    /** Receipt pictures; a signed order (7) is then finished (8). */
    private Object saveOrderFiles(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        int n = 0;
        for (int i = 1; i <= 9; i++) {
            Map<String, String> f = row("order_id", get(o, "id"), "user_type", "3", "create_date", Store.now());
            putFile(f, r, "order_file_" + i, "order_file");
            if (f.containsKey("order_file")) {
                db.insert("order_file", f);
                n++;
            }
        }
        if (n == 0) {
            return fail("请上传回单图片");
        }
        if ("7".equals(get(o, "order_status"))) {
            o.put("order_status", "8");
            o.put("finish_order_date", Store.now());
            log(o, get(db.area(get(o, "consignee_area_id")), "area_full_name"), "回单已上传,订单完成");
        }
        return ok(null, "上传成功");
    }

    private Object orderLog(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, String> carrier = db.byId("carrier", get(o, "carrier_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("company_name", get(carrier, "company_name"));
        out.put("logo_pic", get(carrier, "logo_pic"));
        out.put("order_no", get(o, "order_no"));
        out.put("order_log_list", newest(db.where("order_log", "order_id", get(o, "id")), "create_date"));
        return ok(out);
    }

    /** Open goods (status 2, no driver) running inside the line's begin and end areas, within its weight. */
    private boolean matches(Map<String, String> line, Map<String, String> o) {
        BigDecimal max = Store.num(get(line, "line_weight"));
        BigDecimal weight = Store.num(get(o, "goods_weight"));
        return "2".equals(get(o, "order_status")) && get(o, "driver_id").isEmpty()
                && db.within(get(o, "consigner_area_id"), get(line, "begin_area_id"))
                && db.within(get(o, "consignee_area_id"), get(line, "end_area_id"))
                && (max == null || weight == null || weight.compareTo(max) <= 0);
    }

    private List<Map<String, String>> openOrders(Map<String, String> line) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : db.t("orders")) {
            if (matches(line, o)) {
                out.add(o);
            }
        }
        return out;
    }

    private Object openGoods(Map<String, String> line, Req r) {
        return page(views(openOrders(line)), r);
    }

    private Object openGoodsOfLine(Req r) {
        Map<String, String> line = db.byId("line", r.get("line_id"));
        return line == null ? fail("线路不存在") : openGoods(line, r);
    }

    private Object checkPay(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        return ok(row("pay_menthod", get(o, "pay_menthod"), "pay_flag", get(o, "pay_flag"), "order_id", get(o, "id"),
                "order_no", get(o, "order_no"), "order_money", amount(o)));
    }

    private static String amount(Map<String, String> o) {
        return get(o, "pay_money").isEmpty() ? get(o, "order_money") : get(o, "pay_money");
    }

    /**
     * Collecting the freight from the consignee (pay_style "2" Alipay, "3" WeChat): the QR holds the address of
     * the payment order; the consignee's payment is outside this app (the tests play it by setting pay_flag).
     */
    private Object collect(Req r, String payStyle) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if ("1".equals(get(o, "pay_flag"))) {
            return fail("订单已支付");
        }
        String trade = "P" + db.newId();
        o.put("pay_trade_no", trade);
        o.put("pay_style", payStyle);
        String orderInfo = "out_trade_no=" + trade + "&total_amount=" + amount(o);
        Map<String, String> data = row("order_id", get(o, "id"), "out_trade_no", trade, "qr_code", db.baseUrl + "pay?" + orderInfo,
                "orderInfo", orderInfo);
        if ("3".equals(payStyle)) {
            data.putAll(WalletApi.wxParams(trade));
        }
        return ok(data);
    }

    private static String epochSeconds(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
    }

    /** The time the driver carried the order: from pickup to signing (or now). */
    private Object trace(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (get(o, "pickup_order_date").isEmpty()) {
            return fail("订单尚未取货,暂无轨迹");
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("driverId", get(o, "driver_id"));
        entity.put("timeList", Collections.singletonList(row("startTime", epochSeconds(get(o, "pickup_order_date")),
                "endTime", epochSeconds(get(o, "sign_order_date").isEmpty() ? Store.now() : get(o, "sign_order_date")))));
        return ok(Collections.singletonList(entity));
    }

    private Object saveLine(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        if (db.area(r.get("begin_area_id")) == null || db.area(r.get("end_area_id")) == null) {
            return fail("请选择起点和终点");
        }
        Map<String, String> line = db.byId("line", r.get("id"));
        if (line == null) {
            line = db.insert("line", row("driver_id", get(d, "id"), "create_date", Store.now()));
        }
        put(line, r, "line_name", "begin_area_id", "end_area_id", "line_km", "line_price", "min_day", "max_day",
                "remark", "carrier_id", "is_current", "freight_mode", "line_weight");
        if (get(line, "line_name").isEmpty()) {
            line.put("line_name", get(db.area(get(line, "begin_area_id")), "area_name") + "-"
                    + get(db.area(get(line, "end_area_id")), "area_name"));
        }
        return ok(row("id", get(line, "id")), "保存成功");
    }

    private Object deleteLine(Req r) {
        Map<String, String> line = db.byId("line", r.get("line_id"));
        if (line == null) {
            return fail("线路不存在");
        }
        db.t("line").remove(line);
        return ok(null, "删除成功");
    }

    private Object lines(Req r) {
        List<Map<String, String>> rows = r.has("is_current")
                ? db.where("line", "driver_id", r.get("driver_id"), "is_current", r.get("is_current"))
                : db.where("line", "driver_id", r.get("driver_id"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> line : newest(rows, "create_date")) {
            Map<String, String> v = copy(line);
            for (String end : new String[]{"begin", "end"}) {
                Map<String, String> a = db.area(get(line, end + "_area_id"));
                v.put(end + "_area", get(a, "area_name"));
                v.put(end + "_area_type", get(a, "level"));
                v.put(end + "_area_parent", get(db.area(get(a, "parent")), "area_name"));
            }
            v.put("freight_mode_text", db.dic("freightMode", get(line, "freight_mode")));
            v.put("current_count", String.valueOf(openOrders(line).size()));
            out.add(v);
        }
        return page(out, r);
    }

    /** The driver rates the order's shipper (comment_type "3"); the shipper's score is averaged again. */
    private Object addComment(Req r) {
        Map<String, String> o = order(r);
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"7".equals(get(o, "order_status")) && !"8".equals(get(o, "order_status"))) {
            return fail("订单签收后才能评价");
        }
        if (Store.num(r.get("score")) == null) {
            return fail("请选择评分");
        }
        if (db.first("comment", "order_id", get(o, "id"), "comment_type", r.get("comment_type")) != null) {
            return fail("该订单已评价");
        }
        db.insert("comment", row("order_id", get(o, "id"), "comment_type", r.get("comment_type"), "driver_id", get(o, "driver_id"),
                "shipper_id", get(o, "shipper_id"), "carrier_id", get(o, "carrier_id"), "score", r.get("score"),
                "content", r.get("content"), "carrier_score", "", "create_date", Store.now()));
        Map<String, String> shipper = db.byId("shipper", get(o, "shipper_id"));
        if (shipper != null && "3".equals(r.get("comment_type"))) {
            shipper.put("reputation_score", average(db.where("comment", "comment_type", "3", "shipper_id", get(shipper, "id"))));
        }
        return ok(null, "评价成功");
    }

    /** type "1": evaluations the driver gave (comment_type "3"); "0": those the driver received ("2"). */
    private Object comments(Req r) {
        String commentType = "1".equals(r.get("type")) ? "3" : "2";
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : newest(db.where("comment", "comment_type", commentType, "driver_id", r.get("driver_id")), "create_date")) {
            Map<String, String> v = copy(c);
            Map<String, String> o = orderView(db.byId("orders", get(c, "order_id")) == null
                    ? row() : db.byId("orders", get(c, "order_id")));
            v.put("consigner_area_name", get(o, "consigner_area_name"));
            v.put("consignee_area_name", get(o, "consignee_area_name"));
            v.put("shipper_img", get(db.byId("shipper", get(c, "shipper_id")), "real_pic"));
            out.add(v);
        }
        return page(out, r);
    }

    private Object evaluations(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> c : newest(db.where("comment", "comment_type", r.get("comment_type"), "driver_id", r.get("user_id")), "create_date")) {
            Map<String, Object> v = new LinkedHashMap<String, Object>(c);
            v.put("comment_imgs", new ArrayList<>());
            out.add(v);
        }
        return ok(out);
    }
}
