package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the platform's backend (a server that can't be had here): one small HTTP server on
 * the JDK's com.sun.net.httpserver, its state in memory ({@link State}, seeded from
 * {@code stubs/backend/data/*.json}), answering each API name the app calls from that state.
 * Each area registers its API names in its own class ({@code AccountApi}, …), listed in AREAS.
 * <p>
 * The protocol (the client library com.pelvofen.httpclient and this server agree on it):
 * <ul>
 * <li>The app's {@code server_url} is {@code http://<host>:<port>/api}, {@code update_url} is
 * {@code http://<host>:<port>/update}; host and port are the system properties {@code stub.host}
 * (default 127.0.0.1) and {@code stub.port} (default 8686), the seed folder is {@code stub.data}
 * (default stubs/backend/data, from the working directory).</li>
 * <li>Request: HTTP POST to server_url, body {@code application/x-www-form-urlencoded} (UTF-8), or
 * {@code multipart/form-data} when files are attached. Fields: {@code api} (the API name),
 * {@code session_id} (omitted when the app has none), {@code version}, {@code client_mobile}, then
 * the call's parameters. Paged calls add {@code page_index} (1-based) and {@code page_size}
 * (default 20; 0 means all rows in one page). Files go as parts {@code file1}, {@code file2}, …
 * (callers also add {@code file_count}).</li>
 * <li>Answer: HTTP 200 with {@code {"return_code":0,"return_msg":"…","return_params":{…}}};
 * a non-zero return_code with a Chinese return_msg when the call is refused (also for an unknown
 * API name). Paged answers carry {@code page_index} and {@code page_count} (total pages, at least
 * 1) inside return_params. HTTP 401 with an empty body when the API needs a session and
 * session_id is missing or unknown.</li>
 * <li>Uploaded files are kept and served back at {@code http://<host>:<port>/files/<name>}.</li>
 * </ul>
 * Start it alone with {@code main} or, in the tests' JVM, with {@link #start()}; {@link #reset()}
 * puts the state back to the seed.
 */
public final class StubServer {

    /** The area classes; each has {@code static void register()}. Missing ones are skipped. */
    private static final String[] AREAS = {"AccountApi", "PatientApi", "ConsultApi", "CircleApi", "UpdateApi"};

    private static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    private static final int PORT = Integer.getInteger("stub.port", 8686);
    private static final File DATA = new File(System.getProperty("stub.data", "stubs/backend/data"));

    private static final Map<String, Api> apis = new HashMap<String, Api>();
    private static final Map<String, Boolean> needsSession = new HashMap<String, Boolean>();
    private static final Map<String, Long> sessions = new HashMap<String, Long>();
    private static final Map<String, String> seedUrls = new HashMap<String, String>();
    private static Api update;
    private static File files;
    private static int uploads;
    private static HttpServer server;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("StubServer: " + url("/api") + " (update: " + url("/update") + ")");
    }

    /** Starts the server once per JVM; later calls reuse the running one. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        for (String area : AREAS) {
            try {
                Class.forName("backend." + area).getMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // a missing area is skipped
            } catch (Exception e) {
                throw new IllegalStateException(area, e);
            }
        }
        reset();
        files = Files.createTempDirectory("stub-files").toFile();
        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        http.createContext("/api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApi(exchange, false);
            }
        });
        http.createContext("/update", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApi(exchange, true);
            }
        });
        http.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleFile(exchange);
            }
        });
        http.start();
        server = http;
    }

    /** Puts the state back to the seed and forgets every session. */
    public static void reset() {
        synchronized (State.class) {
            State.load(DATA);
            sessions.clear();
        }
    }

    /** Adds an API name; with session true, calls without a known session get HTTP 401. */
    public static void register(String name, boolean session, Api api) {
        apis.put(name, api);
        needsSession.put(name, session);
    }

    /** The answer of the update path ({@code /update}). */
    public static void setUpdate(Api api) {
        update = api;
    }

    public static String url(String path) {
        return "http://" + HOST + ":" + PORT + path;
    }

    /** A new session for the doctor; its id goes back to the app as session_id. */
    public static String newSession(long doctorId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, doctorId);
        return id;
    }

    public static void dropSession(String id) {
        sessions.remove(id);
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public static String keep(Request.Upload upload) throws IOException {
        String name = upload.fileName == null ? "" : upload.fileName;
        int dot = name.lastIndexOf('.');
        name = "upload" + (++uploads) + (dot < 0 ? "" : name.substring(dot).replaceAll("[^.A-Za-z0-9]", ""));
        Files.write(new File(files, name).toPath(), upload.data);
        return url("/files/" + name);
    }

    /**
     * The URL of a file address: a URL (or nothing) as it is, the name of a seed file under the
     * data folder as the URL it is kept and served at, once per JVM.
     */
    public static synchronized String seedUrl(String address) {
        if (address.length() == 0 || address.startsWith("http")) {
            return address;
        }
        String url = seedUrls.get(address);
        if (url == null) {
            try {
                url = keep(new Request.Upload("seed", address, Files.readAllBytes(new File(DATA, address).toPath())));
            } catch (IOException e) {
                throw new IllegalStateException(address, e);
            }
            seedUrls.put(address, url);
        }
        return url;
    }

    /**
     * One page of rows under key, with page_index and page_count, as the request's page_index
     * (default 1) and page_size (default 20; 0 = all) ask.
     */
    public static JSONObject page(Request request, String key, List<JSONObject> rows) throws JSONException {
        int index = Math.max(1, request.getInt("page_index", 1));
        int size = request.getInt("page_size", 20);
        if (size <= 0) {
            size = Math.max(1, rows.size());
        }
        int count = Math.max(1, (rows.size() + size - 1) / size);
        JSONArray array = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            array.put(rows.get(i));
        }
        JSONObject out = new JSONObject();
        out.put(key, array);
        out.put("page_index", index);
        out.put("page_count", count);
        return out;
    }

    private static void handleApi(HttpExchange exchange, boolean isUpdate) throws IOException {
        JSONObject answer;
        try {
            Request request = parse(exchange);
            synchronized (State.class) {
                Api api = isUpdate ? update : apis.get(request.api);
                if (request.session != null) {
                    request.doctorId = sessions.get(request.session);
                }
                if (api == null) {
                    answer = envelope(1, isUpdate ? "没有更新信息" : "未知的接口：" + request.api, null);
                } else if (!isUpdate && needsSession.get(request.api) && request.doctorId == null) {
                    send(exchange, 401, null);
                    return;
                } else {
                    try {
                        JSONObject params = api.answer(request);
                        if (request.has("page_index") && !params.has("page_count")) {
                            params.put("page_index", request.getInt("page_index", 1));
                            params.put("page_count", 1);
                        }
                        answer = envelope(0, "成功", params);
                    } catch (ApiException e) {
                        answer = envelope(e.code, e.getMessage(), null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                answer = envelope(1, "服务器错误：" + e, null);
            } catch (JSONException never) {
                throw new IllegalStateException(never);
            }
        }
        send(exchange, 200, answer.toString().getBytes("UTF-8"));
    }

    private static JSONObject envelope(int code, String message, JSONObject params) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("return_code", code);
        answer.put("return_msg", message);
        answer.put("return_params", params == null ? new JSONObject() : params);
        return answer;
    }

    private static void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(files, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, null);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body != null && !exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    /** Reads the query string and the form or multipart body into a Request. */
    private static Request parse(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        List<Request.Upload> uploads = new ArrayList<Request.Upload>();
        readForm(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, uploads);
        } else {
            readForm(new String(body, "ISO-8859-1"), fields);
        }
        return new Request(fields, uploads);
    }

    private static void readForm(String form, Map<String, String> fields) throws IOException {
        if (form == null || form.length() == 0) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void readMultipart(byte[] body, String boundary, Map<String, String> fields,
                                      List<Request.Upload> uploads) throws IOException {
        byte[] first = ("--" + boundary).getBytes("ISO-8859-1");
        byte[] delimiter = ("\r\n--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            pos += body[pos] == '-' ? first.length : delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), pos);
            if (headEnd < 0) {
                return;
            }
            String head = new String(body, pos, headEnd - pos, "UTF-8");
            int next = indexOf(body, delimiter, headEnd + 4);
            int end = next < 0 ? body.length : next;
            byte[] data = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (fileName != null) {
                uploads.add(new Request.Upload(name, fileName, data));
            } else if (name != null) {
                fields.put(name, new String(data, "UTF-8"));
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
