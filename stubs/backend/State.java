package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's data, in memory: named tables of JSON rows, seeded from every
 * {@code *.json} file of the data folder (each an object of table name → array of rows, one file
 * per area, e.g. {@code data/account.json}). Tables not in the seed start empty. Calls run one at
 * a time under this class's lock.
 */
public final class State {

    private static final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();

    private State() {
    }

    /** Empties every table and loads the seed files of the folder again. */
    static synchronized void load(File dir) {
        tables.clear();
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IllegalStateException("no data folder: " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            try {
                JSONObject seed = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
                Iterator<String> names = seed.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    JSONArray array = seed.getJSONArray(name);
                    List<JSONObject> rows = rows(name);
                    for (int i = 0; i < array.length(); i++) {
                        rows.add(array.getJSONObject(i));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(file.getPath(), e);
            } catch (JSONException e) {
                throw new IllegalStateException(file.getPath(), e);
            }
        }
    }

    /** The live rows of a table (created empty when missing). */
    public static synchronized List<JSONObject> rows(String table) {
        List<JSONObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** The first row whose key, as a string, equals value; null when none does. */
    public static synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject row : rows(table)) {
            if (row.has(key) && row.optString(key).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose key, as a string, equals value. */
    public static synchronized List<JSONObject> filter(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : rows(table)) {
            if (row.has(key) && row.optString(key).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One more than the largest numeric value of key in the table (1 for an empty table). */
    public static synchronized long nextId(String table, String key) {
        long max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, row.optLong(key));
        }
        return max + 1;
    }

    /** A new object with only the given keys of row (absent keys as ""), for an answer. */
    public static JSONObject copy(JSONObject row, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, row.has(key) ? row.get(key) : "");
        }
        return out;
    }
}
