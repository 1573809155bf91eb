// Stand-in for the app's company server: driver profile, verification, duty and distribution state, vehicle, location, areas and dictionaries.
package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DriverApi extends Api {

    DriverApi(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, Route> m) {
        m.put("app$driver/getDriverInfo", this::driverInfo);
        m.put("app$driver/distribestateTrigger", this::distribeState);
        m.put("app$driver/workstateTrigger", this::workState);
        m.put("app$driver/updateDriverLocation", this::location);
        m.put("trace/addPoint", this::location);
        m.put("trace/addEntity", r -> traceEntity(r, "1"));
        m.put("trace/deleteEntity", r -> traceEntity(r, "0"));
        m.put("app$driver/saveDriverApprove", this::saveApprove);
        m.put("app$driver/listDriverLog", r -> page(newest(db.where("work_log", "driver_id", r.get("driver_id")), "start_time"), r));
        m.put("app$driver/getVehicleInfo", this::vehicle);
        m.put("app$car/getVehicleDic", r -> {
            Map<String, Object> dic = new LinkedHashMap<>();
            dic.put("vehicleLength", dic("vehicleLength"));
            dic.put("vehicleType", dic("vehicleType"));
            dic.put("vehicleStyle", dic("vehicleStyle"));
            return ok(dic);
        });
        m.put("app$common/getDic", r -> ok(dic(r.get("dicKey"))));
        m.put("app$car/save", this::saveVehicle);
        m.put("app$location/queryTruckLocation", this::truckLocation);
        m.put("app$area/getAreaByParentList", r -> ok(children(r.get("parent"), "1".equals(r.get("is_all")), 1)));
        m.put("app$area/getAreaList", r -> ok(children("index", "1".equals(r.get("is_all")),
                r.has("level") ? Integer.parseInt(r.get("level")) : 3)));
        m.put("app$area/getAreaById", this::areaById);
    }

    private Object driverInfo(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        Map<String, String> out = copy(d);
        out.remove("password");
        String id = get(d, "id");
        out.put("area_full_name", get(db.area(get(d, "area_id")), "area_full_name"));
        out.put("company_name", get(db.byId("carrier", get(d, "carrier_id")), "company_name"));
        out.put("reputation_score", driverScore(id));
        String today = Store.now().substring(0, 10);
        int received = 0, signed = 0, unsigned = 0, all = 0;
        for (Map<String, String> o : db.where("orders", "driver_id", id)) {
            String s = get(o, "order_status");
            all++;
            received += get(o, "receive_order_date").startsWith(today) ? 1 : 0;
            signed += "7".equals(s) || "8".equals(s) ? 1 : 0;
            unsigned += Arrays.asList("3", "4", "5", "6").contains(s) ? 1 : 0;
        }
        out.put("order_count", String.valueOf(all));
        out.put("receive_count", String.valueOf(received));
        out.put("sign_count", String.valueOf(signed));
        out.put("nosign_count", String.valueOf(unsigned));
        return ok(out);
    }

    private Object distribeState(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        d.put("distribe_state", "1".equals(get(d, "distribe_state")) ? "0" : "1");
        return ok(row("distribe_state", get(d, "distribe_state")), "1".equals(get(d, "distribe_state")) ? "已开始配货" : "已暂停配货");
    }

    /** Duty on: work_state "1", a work-log row opens. Duty off: work_state "0", the open row closes with its minutes. */
    private Object workState(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        String now = Store.now();
        if ("1".equals(get(d, "work_state"))) {
            for (Map<String, String> log : db.where("work_log", "driver_id", get(d, "id"), "end_time", "")) {
                log.put("end_time", now);
                log.put("total_time", String.valueOf(minutes(get(log, "start_time"), now)));
            }
            d.put("work_state", "0");
            d.put("work_start_time", "");
        } else {
            d.put("work_state", "1");
            d.put("work_start_time", now);
            db.insert("work_log", row("driver_id", get(d, "id"), "start_time", now, "end_time", "", "total_time", ""));
        }
        return ok(row("work_state", get(d, "work_state"), "work_start_time", get(d, "work_start_time")),
                "1".equals(get(d, "work_state")) ? "已上班" : "已下班");
    }

    private static long minutes(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private Object location(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        if (Store.num(r.get("longitude")) == null || Store.num(r.get("latitude")) == null) {
            return fail("经纬度错误");
        }
        put(d, r, "longitude", "latitude");
        d.put("location_time", Store.now());
        return ok(null);
    }

    private Object traceEntity(Req r, String state) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        d.put("trace_entity", state);
        return ok(row("entity_name", get(d, "id"), "trace_entity", state));
    }

    /** Identity verification: the driver's data and pictures change and the approval waits for review (state "2"). */
    private Object saveApprove(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        if ("2".equals(get(d, "approve_state")) || "3".equals(get(d, "approve_state"))) {
            return fail("认证审核中或已认证,不能修改");
        }
        put(d, r, "driver_name", "driver_sex", "area_id", "address_info", "id_card", "driving_licence");
        for (String pic : new String[]{"real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front", "driving_licence_reverse"}) {
            putFile(d, r, pic, pic);
        }
        Map<String, String> approve = db.byId("driver_approve", r.get("approve_id"));
        if (approve == null) {
            approve = db.insert("driver_approve", row("driver_id", get(d, "id")));
        }
        for (String c : new String[]{"driver_name", "driver_sex", "area_id", "address_info", "id_card", "driving_licence",
                "real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front", "driving_licence_reverse"}) {
            approve.put(c, get(d, c));
        }
        approve.put("approve_state", "2");
        approve.put("create_date", Store.now());
        d.put("approve_id", get(approve, "id"));
        d.put("approve_state", "2");
        return ok(row("approve_state", "2"), "提交成功,请等待审核");
    }

    private Map<String, String> driversVehicle(Map<String, String> d) {
        Map<String, String> v = db.byId("vehicle", get(d, "vehicle_id"));
        return v != null ? v : db.first("vehicle", "driver_id", get(d, "id"));
    }

    private Object vehicle(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        Map<String, String> v = d == null ? null : driversVehicle(d);
        if (v == null) {
            return fail("暂无车辆信息");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : v.entrySet()) {
            boolean number = e.getKey().equals("volume") || e.getKey().equals("width") || e.getKey().equals("height");
            if (!number) {
                out.put(e.getKey(), e.getValue());
            } else if (Store.num(e.getValue()) != null) {
                out.put(e.getKey(), Store.num(e.getValue()).doubleValue());
            }
        }
        return ok(out);
    }

    private Object saveVehicle(Req r) {
        Map<String, String> d = db.byId("driver", r.get("driver_id"));
        if (d == null) {
            return fail("司机不存在");
        }
        if (!r.has("vehicle_num") || !r.has("weight")) {
            return fail("车牌号和载重不能为空");
        }
        Map<String, String> v = db.byId("vehicle", r.get("id"));
        if (v == null) {
            v = db.insert("vehicle", row("driver_id", get(d, "id"), "carrier_id", get(d, "carrier_id"), "create_date", Store.now()));
            v.put("vehicle_id", get(v, "id"));
        }
        put(v, r, "vehicle_num", "weight", "length", "vehicle_type");
        putFile(v, r, "driving_license_main_pic", "driving_license_main_pic");
        putFile(v, r, "driving_license_vice_pic", "driving_license_vice_pic");
        d.put("vehicle_id", get(v, "id"));
        return ok(null, "保存成功");
    }

    private Object truckLocation(Req r) {
        if (!r.has("truck_no")) {
            return fail("请输入车牌号");
        }
        List<Map<String, String>> rows = newest(db.where("truck_location", "truck_no", r.get("truck_no")), "create_date");
        if (rows.isEmpty()) {
            return fail("未查询到该车辆的位置信息");
        }
        return ok(copy(rows.get(0)));
    }

    private List<Map<String, String>> dic(String dicKey) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> item : db.where("dic", "dic_key", dicKey)) {
            out.add(row("itemKey", get(item, "item_key"), "itemText", get(item, "item_text")));
        }
        return out;
    }

    /** The areas under parent ("index" = provinces), down to the given depth as children_list; with all, a "全境" entry heads each lower list. */
    private List<Map<String, Object>> children(String parent, boolean all, int depth) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, String> p = db.area(parent);
        if (all && p != null) {
            Map<String, Object> whole = new LinkedHashMap<>();
            whole.put("id", get(p, "id"));
            whole.put("area_name", "全境");
            whole.put("area_full_name", get(p, "area_full_name") + "全境");
            whole.put("parent", get(p, "id"));
            whole.put("level", String.valueOf(Integer.parseInt(get(p, "level")) + 1));
            whole.put("children_list", new ArrayList<>());
            out.add(whole);
        }
        for (Map<String, String> a : db.where("area", "parent", parent)) {
            Map<String, Object> v = new LinkedHashMap<>();
            for (String c : new String[]{"id", "area_name", "area_full_name", "parent", "level"}) {
                v.put(c, get(a, c));
            }
            v.put("children_list", depth > 1 ? children(get(a, "id"), all, depth - 1) : new ArrayList<>());
            out.add(v);
        }
        return out;
    }

    private Object areaById(Req r) {
        Map<String, String> a = db.area(r.get("id"));
        if (a == null) {
            return fail("地区不存在");
        }
        Map<String, String> out = row("province_id", "", "province_name", "", "city_id", "", "city_name", "", "district_id", "", "district_name", "");
        String[] level = {"province", "city", "district"};
        for (; a != null; a = db.area(get(a, "parent"))) {
            String l = level[Integer.parseInt(get(a, "level")) - 1];
            out.put(l + "_id", get(a, "id"));
            out.put(l + "_name", get(a, "area_name"));
        }
        return ok(out);
    }
}
