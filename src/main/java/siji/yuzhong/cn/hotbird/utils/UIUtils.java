package siji.yuzhong.cn.hotbird.utils;

import siji.yuzhong.cn.hotbird.constant.Spconstant;

public class UIUtils {

    /**
     * Great-circle distance in metres between two points given as decimal-degree text, longitude
     * first. The text must parse as numbers.
     */
    public static double getDistance(String lng1, String lat1, String lng2, String lat2) {
        double radLat1 = Math.toRadians(Double.parseDouble(lat1));
        double radLat2 = Math.toRadians(Double.parseDouble(lat2));
        double a = radLat1 - radLat2;
        double b = Math.toRadians(Double.parseDouble(lng1)) - Math.toRadians(Double.parseDouble(lng2));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * Spconstant.EARTH_RADIUS;
    }
}
