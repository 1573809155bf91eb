// Stand-in for the app's company server: one request's path, form fields and uploaded files.
package standin.server;

import java.util.HashMap;
import java.util.Map;

final class Req {
    final String path;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Req(String path) {
        this.path = path;
    }

    /** The field's value; "" when it was absent (the client omits null arguments). */
    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return !get(name).isEmpty();
    }

    int pageSize() {
        return has("pageSize") ? Integer.parseInt(get("pageSize")) : Integer.MAX_VALUE;
    }

    int currentPage() {
        return has("currentPage") ? Math.max(1, Integer.parseInt(get("currentPage"))) : 1;
    }
}
