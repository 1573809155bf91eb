// Stands in for the data behind Baidu's search service: a few real places the stand-in searches answer from.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** name, province, city, district, street address, latitude, longitude (BD-09). */
    private static final String[][] ROWS = {
            {"浙江省人民政府", "浙江省", "杭州市", "西湖区", "省府路8号", "30.2776", "120.1567"},
            {"西湖风景名胜区", "浙江省", "杭州市", "西湖区", "龙井路1号", "30.2460", "120.1509"},
            {"断桥残雪", "浙江省", "杭州市", "西湖区", "北山街", "30.2620", "120.1590"},
            {"黄龙体育中心", "浙江省", "杭州市", "西湖区", "黄龙路1号", "30.2727", "120.1446"},
            {"西溪国家湿地公园", "浙江省", "杭州市", "西湖区", "天目山路518号", "30.2735", "120.0692"},
            {"浙江大学紫金港校区", "浙江省", "杭州市", "西湖区", "余杭塘路866号", "30.3094", "120.0918"},
            {"武林广场", "浙江省", "杭州市", "拱墅区", "武林广场1号", "30.2777", "120.1697"},
            {"杭州汽车北站", "浙江省", "杭州市", "拱墅区", "莫干山路766号", "30.3100", "120.1440"},
            {"杭州站", "浙江省", "杭州市", "上城区", "环城东路1号", "30.2486", "120.1880"},
            {"杭州东站", "浙江省", "杭州市", "上城区", "天城路1号", "30.2960", "120.2196"},
            {"杭州市民中心", "浙江省", "杭州市", "上城区", "解放东路18号", "30.2504", "120.2170"},
            {"杭州萧山国际机场", "浙江省", "杭州市", "萧山区", "机场大道", "30.2412", "120.4400"},
            {"温州站", "浙江省", "温州市", "鹿城区", "车站大道", "27.9990", "120.6740"},
            {"五马街", "浙江省", "温州市", "鹿城区", "五马街", "28.0190", "120.6600"},
            {"江心屿", "浙江省", "温州市", "鹿城区", "江心屿景区", "28.0340", "120.6550"},
            {"温州南站", "浙江省", "温州市", "瓯海区", "站南路", "27.9760", "120.5930"},
            {"温州大学", "浙江省", "温州市", "瓯海区", "茶山高教园区", "27.9240", "120.7080"},
            {"温州龙湾国际机场", "浙江省", "温州市", "龙湾区", "机场大道", "27.9180", "120.8580"},
            {"外滩", "上海市", "上海市", "黄浦区", "中山东一路", "31.2440", "121.4970"},
            {"人民广场", "上海市", "上海市", "黄浦区", "人民大道", "31.2369", "121.4817"},
            {"东方明珠广播电视塔", "上海市", "上海市", "浦东新区", "世纪大道1号", "31.2457", "121.5064"},
            {"上海浦东国际机场", "上海市", "上海市", "浦东新区", "启航路900号", "31.1500", "121.8150"},
            {"上海站", "上海市", "上海市", "静安区", "秣陵路303号", "31.2559", "121.4622"},
            {"上海虹桥站", "上海市", "上海市", "闵行区", "申贵路1500号", "31.2001", "121.3266"},
            {"天安门广场", "北京市", "北京市", "东城区", "东长安街", "39.9100", "116.4040"},
            {"故宫博物院", "北京市", "北京市", "东城区", "景山前街4号", "39.9230", "116.4030"},
            {"北京西站", "北京市", "北京市", "丰台区", "莲花池东路118号", "39.9010", "116.3280"},
            {"北京南站", "北京市", "北京市", "丰台区", "永外大街车站路12号", "39.8710", "116.3850"},
            {"北京大学", "北京市", "北京市", "海淀区", "颐和园路5号", "40.0000", "116.3170"},
            {"北京首都国际机场", "北京市", "北京市", "顺义区", "首都机场路", "40.0860", "116.6040"},
    };

    public static final class Place {
        public final String name, province, city, district, street;
        public final LatLng location;

        Place(String[] row) {
            name = row[0];
            province = row[1];
            city = row[2];
            district = row[3];
            street = row[4];
            location = new LatLng(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
        }

        /** City, district and street, e.g. 杭州市西湖区省府路8号. */
        public String address() {
            return city + district + street;
        }

        /** With the province in front unless it is the city itself (上海市, 北京市). */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + address();
        }

        public PoiInfo toPoiInfo() {
            PoiInfo p = new PoiInfo();
            p.name = name;
            p.address = address();
            p.city = city;
            p.location = location;
            return p;
        }
    }

    private static final List<Place> ALL = new ArrayList<>();

    static {
        for (String[] row : ROWS) {
            ALL.add(new Place(row));
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static List<Place> all() {
        return ALL;
    }

    /** "杭州" and "杭州市" both name 杭州市; an empty city matches every place. */
    public static boolean inCity(Place p, String city) {
        String c = city == null ? "" : city.trim();
        if (c.endsWith("市")) {
            c = c.substring(0, c.length() - 1);
        }
        return p.city.startsWith(c);
    }

    /** The keyword is part of the name or address, or names the place itself. */
    public static boolean matches(Place p, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        // A plain substring test over the 30 rows, unlike the online service, which searches its
        // own place data: the keyword 杭州 hits every place of 杭州市 through its address, while 杭州站
        // hits only 杭州站, and a blank keyword hits nothing.
        return !k.isEmpty() && ((p.name + p.fullAddress()).contains(k) || k.contains(p.name));
    }

    /** Every place within radius metres, nearest first. */
    public static List<Place> near(LatLng centre, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : ALL) {
            if (DistanceUtil.getDistance(centre, p.location) <= radius) {
                int i = 0;
                while (i < out.size() && DistanceUtil.getDistance(centre, out.get(i).location)
                        <= DistanceUtil.getDistance(centre, p.location)) {
                    i++;
                }
                out.add(i, p);
            }
        }
        return out;
    }

    /** Page pageNum (from 0) of pageCapacity hits, as PoiInfo. */
    public static List<PoiInfo> page(List<Place> hits, int pageNum, int pageCapacity) {
        List<PoiInfo> out = new ArrayList<>();
        for (int i = pageNum * pageCapacity; i >= 0 && i < hits.size() && i < (pageNum + 1) * pageCapacity; i++) {
            out.add(hits.get(i).toPoiInfo());
        }
        return out;
    }

    /** Search answers reach their listeners later on the main thread, as the SDK's do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
