// Stand-in for the app's company server: its tables, held in memory and first filled from standin-seed.json.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every table is a list of rows; every row maps a column to a string (never null once read through
 * {@link #get}). Ids are strings. Callers hold the store's lock while they read or write.
 */
final class Store {

    /** Columns that hold pictures: a seed value that is a bare file name becomes a URL of this server. */
    static final Set<String> PICTURES = new HashSet<>(Arrays.asList(
            "real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front",
            "driving_licence_reverse", "driving_license_main_pic", "driving_license_vice_pic", "vehicle_pic",
            "logo_pic", "company_license_pic", "id_card_front", "id_card_reverse", "article_img", "video_img",
            "imgs", "order_file", "type_logo", "icon"));

    final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final String baseUrl;
    private long seq = 100000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        InputStream in = Store.class.getResourceAsStream("/standin-seed.json");
        if (in == null) {
            throw new IllegalStateException("standin-seed.json is not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
            List<Map<String, String>> rows = t(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                    String v = c.getValue().getAsString();
                    row.put(c.getKey(), PICTURES.contains(c.getKey()) ? pictures(v) : v);
                }
                rows.add(row);
            }
        }
    }

    List<Map<String, String>> t(String table) {
        List<Map<String, String>> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** Rows whose columns equal the given values: where("orders", "driver_id", "1", "order_status", "6"). */
    List<Map<String, String>> where(String table, String... columnValue) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : t(table)) {
            boolean match = true;
            for (int i = 0; i < columnValue.length; i += 2) {
                match &= get(row, columnValue[i]).equals(columnValue[i + 1] == null ? "" : columnValue[i + 1]);
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    Map<String, String> first(String table, String... columnValue) {
        List<Map<String, String>> rows = where(table, columnValue);
        return rows.isEmpty() ? null : rows.get(0);
    }

    Map<String, String> byId(String table, String id) {
        return id == null || id.isEmpty() ? null : first(table, "id", id);
    }

    Map<String, String> insert(String table, Map<String, String> row) {
        if (get(row, "id").isEmpty()) {
            row.put("id", newId());
        }
        t(table).add(row);
        return row;
    }

    String newId() {
        return String.valueOf(++seq);
    }

    /** Keeps an uploaded file and answers the URL it is served at. */
    String saveFile(String fileName, byte[] data) {
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = "up" + newId() + ext;
        files.put(name, data);
        return baseUrl + "files/" + name;
    }

    /** Comma-separated file names to absolute URLs; URLs stay as they are. */
    String pictures(String value) {
        if (value.isEmpty()) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : value.split(",")) {
            sb.append(sb.length() == 0 ? "" : ",").append(part.startsWith("http") ? part : baseUrl + "files/" + part);
        }
        return sb.toString();
    }

    static String get(Map<String, String> row, String column) {
        String v = row == null ? null : row.get(column);
        return v == null ? "" : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String code6() {
        return String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
    }

    /** A decimal text, or null when the text is not a number. */
    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An amount as the company's server writes it, a double's text: "0.0", "860.5", "1200.0". */
    static String money(BigDecimal v) {
        BigDecimal m = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return m.setScale(Math.max(1, m.scale())).toPlainString();
    }

    /** The text of a dictionary item, "" when unknown. */
    String dic(String dicKey, String itemKey) {
        return get(first("dic", "dic_key", dicKey, "item_key", itemKey), "item_text");
    }

    Map<String, String> area(String id) {
        return byId("area", id);
    }

    /** True when the area is the ancestor itself or lies inside it. */
    boolean within(String areaId, String ancestorId) {
        for (Map<String, String> a = area(areaId); a != null; a = area(get(a, "parent"))) {
            if (get(a, "id").equals(ancestorId)) {
                return true;
            }
        }
        return false;
    }

    /** The area with its province, city and district names: {pro, city, distric, name}. */
    String[] areaParts(String areaId) {
        String[] parts = {"", "", ""};
        for (Map<String, String> a = area(areaId); a != null; a = area(get(a, "parent"))) {
            int level = Integer.parseInt(get(a, "level"));
            parts[level - 1] = get(a, "area_name");
        }
        return parts;
    }
}
