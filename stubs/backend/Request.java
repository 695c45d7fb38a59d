package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One call to the stand-in backend: the API name, the form fields, the attached files (parts
 * {@code file1}, {@code file2}, … in order) and the caller's session.
 */
public class Request {

    /** A file part of a multipart request. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final String api;
    public final String session;
    final Map<String, String> params = new HashMap<String, String>();
    final List<Upload> files = new ArrayList<Upload>();
    Long doctorId;

    Request(Map<String, String> fields, List<Upload> uploads) {
        params.putAll(fields);
        files.addAll(uploads);
        api = params.get("api");
        session = params.get("session_id");
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    /** The field's value, or null when it was not sent. */
    public String get(String key) {
        return params.get(key);
    }

    /** The field's value, or "" when it was not sent. */
    public String opt(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getInt(String key, int fallback) {
        String value = params.get(key);
        return value == null || value.length() == 0 ? fallback : Integer.parseInt(value);
    }

    public List<Upload> files() {
        return files;
    }

    /** The doctor of this call's session; only for APIs registered as needing a session. */
    public long doctorId() {
        return doctorId;
    }
}
