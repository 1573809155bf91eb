// Stand-in for the app's company server: what every group of paths shares (reply envelope, paging, ordering).
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Api {

    /** One path's work: reads the request and the store, answers the reply (a Map for JSON, a String for HTML). */
    interface Route {
        Object handle(Req r);
    }

    final Store db;

    Api(Store db) {
        this.db = db;
    }

    abstract void routes(Map<String, Route> m);

    /** The envelope {success, text, count, data}; text is never null. */
    static Map<String, Object> reply(boolean success, String text, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("text", text == null ? "" : text);
        m.put("count", data instanceof List ? ((List<?>) data).size() : 0);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return reply(true, "", data);
    }

    static Map<String, Object> ok(Object data, String text) {
        return reply(true, text, data);
    }

    static Map<String, Object> fail(String text) {
        return reply(false, text, null);
    }

    /** The page the request asks for (1-based); count is the total. */
    static Map<String, Object> page(List<?> rows, Req r) {
        int size = r.pageSize();
        long from = (long) (r.currentPage() - 1) * size;
        List<Object> slice = new ArrayList<>();
        for (long i = from; i < rows.size() && i < from + size; i++) {
            slice.add(rows.get((int) i));
        }
        Map<String, Object> m = ok(slice);
        m.put("count", rows.size());
        return m;
    }

    /** A copy ordered by the date column, newest first; of equal dates the later-stored comes first. */
    static List<Map<String, String>> newest(List<Map<String, String>> rows, final String dateColumn) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        Collections.sort(out, (a, b) -> Store.get(b, dateColumn).compareTo(Store.get(a, dateColumn)));
        return out;
    }

    static Map<String, String> copy(Map<String, String> row) {
        return new LinkedHashMap<>(row);
    }

    static Map<String, String> row(String... columnValue) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < columnValue.length; i += 2) {
            m.put(columnValue[i], columnValue[i + 1] == null ? "" : columnValue[i + 1]);
        }
        return m;
    }

    /** Stores the form fields named, as sent, into the row (absent fields are left as they were). */
    static void put(Map<String, String> row, Req r, String... names) {
        for (String n : names) {
            if (r.fields.containsKey(n)) {
                row.put(n, r.get(n));
            }
        }
    }

    /** Keeps the uploaded file part, if sent, and stores its URL in the column. */
    void putFile(Map<String, String> row, Req r, String part, String column) {
        if (r.files.containsKey(part)) {
            row.put(column, db.saveFile(r.fileNames.get(part), r.files.get(part)));
        }
    }

    String driverName(String driverId) {
        return Store.get(db.byId("driver", driverId), "driver_name");
    }

    /** Average score the shippers gave the driver (comment_type "2"), one decimal; "0" when none. */
    String driverScore(String driverId) {
        return average(db.where("comment", "comment_type", "2", "driver_id", driverId));
    }

    static String average(List<Map<String, String>> comments) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (Map<String, String> c : comments) {
            if (Store.num(get(c, "score")) != null) {
                sum = sum.add(Store.num(get(c, "score")));
                n++;
            }
        }
        return n == 0 ? "0" : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).toPlainString();
    }

    static String get(Map<String, String> row, String column) {
        return Store.get(row, column);
    }
}
