/* Stand-in backend (the app's SOAP service is not served here): the records it keeps in memory, loaded at each start
 * from backend/data.json (one table a key, each record a JSON object with an "ident"), and small helpers to read them. */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Data {
    static final Map<String, List<JsonObject>> tables = new HashMap<>();
    static final Map<String, String> sms = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static String base;

    private Data() {
    }

    static synchronized void load(String baseUrl) throws IOException {
        base = baseUrl;
        tables.clear();
        sms.clear();
        files.clear();
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        }
    }

    static List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    /** Rows whose fields equal the given values (key, value, key, value...), compared as text. */
    static List<JsonObject> find(String table, Object... pairs) {
        return where(table, o -> {
            for (int i = 0; i < pairs.length; i += 2)
                if (!s(o, (String) pairs[i]).equals(String.valueOf(pairs[i + 1]))) return false;
            return true;
        });
    }

    static JsonObject one(String table, Object... pairs) {
        List<JsonObject> rows = find(table, pairs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JsonObject get(String table, Object ident) {
        return one(table, "ident", ident);
    }

    /** Stores a new record under the next free ident and returns it. */
    static JsonObject add(String table, JsonObject o) {
        int ident = 0;
        for (JsonObject row : t(table)) ident = Math.max(ident, i(row, "ident"));
        o.addProperty("ident", ident + 1);
        t(table).add(o);
        return o;
    }

    static int remove(String table, Object... pairs) {
        List<JsonObject> rows = find(table, pairs);
        t(table).removeAll(rows);
        return rows.size();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray a(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** A new object holding the fields of all parts, later parts winning. */
    static JsonObject merge(JsonObject... parts) {
        JsonObject out = new JsonObject();
        for (JsonObject part : parts)
            if (part != null) for (Map.Entry<String, JsonElement> e : part.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** The given fields of o, each renamed by the prefix swap from -> to (e.g. "ship_" -> "goods_route_ship_"). */
    static JsonObject prefixed(JsonObject o, String from, String to) {
        JsonObject out = new JsonObject();
        if (o != null) for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().startsWith(from)) out.add(to + e.getKey().substring(from.length()), e.getValue());
        return out;
    }
}
