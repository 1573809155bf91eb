// Stands in for the liufan library's GsonUtils.
package com.liufan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson parsing for the app and the service layer. Every JSON number is handed to Gson as its JSON
 * text, so a number in an untyped (Object / Map&lt;String,Object&gt;) slot reads back as that text,
 * e.g. 1 gives "1" and not 1.0; typed int/long/double fields still parse from the text.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return fromJson(json, (Type) classOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type typeOfT) {
        if (json == null) {
            return null;
        }
        JsonElement tree = new JsonParser().parse(json);
        return (T) GSON.fromJson(numbersAsText(tree).toString(), typeOfT);
    }

    private static JsonElement numbersAsText(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(numbersAsText(item));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), numbersAsText(entry.getValue()));
            }
            return out;
        }
        return e;
    }
}
