package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The doctors' circle API names of the stand-in backend: friends and friend requests, the doctors
 * of a department or by name, SMS invitations, and the chat between two doctors. Tables (seed
 * data/circle.json): unregistered_doctors (hospital staff without an account, friend_ship "2";
 * the registered ones are AccountApi's doctors), name_letters (the index letters of registered
 * doctors), friendships (doctor_id and friend_id, either way round), friend_requests (from_id to
 * to_id, status "2" pending or "1" accepted), circle_messages (send_id to accept_id, content_type
 * 1 text, 2 image, 3 voice; is_read "0" until the receiver opens the chat), conversations (each
 * doctor's own list, doctor_id and other_id: deleting one hides it until the next message) and
 * invitations (the SMS "sent", printed on stdout in place of the SMS gateway). A message content
 * in the seed that is not a URL names a file of the data folder, served as an upload.
 */
public final class CircleApi {

    private CircleApi() {
    }

    public static void register() {
        StubServer.register("api.get.doctor.send.message.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject talk : State.filter("conversations", "doctor_id", me)) {
                    long other = talk.getLong("other_id");
                    List<JSONObject> messages = between(me, other);
                    if (messages.isEmpty()) {
                        continue;
                    }
                    int unread = 0;
                    for (JSONObject message : messages) {
                        if (message.getLong("accept_id") == me && "0".equals(message.optString("is_read"))) {
                            unread++;
                        }
                    }
                    JSONObject last = messages.get(messages.size() - 1);
                    JSONObject doctor = doctor(other);
                    rows.add(new JSONObject()
                            .put("id", talk.getLong("id"))
                            .put("accept_id", other)
                            .put("accept_name", doctor.optString("real_name"))
                            .put("photo", doctor.optString("photo"))
                            .put("content", content(last))
                            .put("content_type", last.optString("content_type"))
                            .put("is_read", String.valueOf(unread))
                            .put("update_time", last.optString("create_time"))
                            .put("is_me", last.getLong("send_id") == me ? "1" : "0"));
                }
                Collections.sort(rows, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.optString("update_time").compareTo(a.optString("update_time"));
                    }
                });
                return StubServer.page(request, "message_list", rows);
            }
        });
        StubServer.register("api.delete.doctor.send.message", true, new Api() {
            @Override
            public JSONObject answer(Request request) {
                JSONObject talk = State.find("conversations", "id", request.opt("id"));
                if (talk == null || talk.optLong("doctor_id") != request.doctorId()) {
                    throw new ApiException("会话不存在");
                }
                State.rows("conversations").remove(talk);
                return new JSONObject();
            }
        });
        StubServer.register("api.get.doctor.send.message.detail", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                long other = Long.parseLong(request.opt("accept_id"));
                JSONObject doctor = registered(other);
                List<JSONObject> newestFirst = new ArrayList<JSONObject>();
                for (JSONObject message : between(me, other)) {
                    if (message.getLong("accept_id") == me) {
                        message.put("is_read", "1");
                    }
                    newestFirst.add(0, message(message, me));
                }
                JSONObject out = StubServer.page(request, "list", newestFirst);
                JSONArray page = out.getJSONArray("list");
                JSONArray list = new JSONArray();
                for (int i = page.length() - 1; i >= 0; i--) {
                    list.put(page.get(i));
                }
                JSONObject self = State.find("doctors", "id", me);
                out.put("list", list);
                out.put("data", new JSONObject()
                        .put("accept_id", other)
                        .put("accept_photo", doctor.optString("photo"))
                        .put("accept_name", doctor.optString("real_name"))
                        .put("send_id", String.valueOf(me))
                        .put("send_photo", self.optString("photo"))
                        .put("send_name", self.optString("real_name")));
                return out;
            }
        });
        StubServer.register("api.doctor.send.message", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                long other = Long.parseLong(request.opt("accept_id"));
                registered(other);
                String type = request.opt("msg_type");
                JSONObject message = new JSONObject()
                        .put("id", State.nextId("circle_messages", "id"))
                        .put("send_id", me)
                        .put("accept_id", other)
                        .put("content_type", type)
                        .put("voice_time", "")
                        .put("create_time", now())
                        .put("is_read", "0");
                if ("1".equals(type)) {
                    if (request.opt("content").trim().length() == 0) {
                        throw new ApiException("消息内容不能为空");
                    }
                    message.put("content", request.opt("content"));
                } else if ("2".equals(type) || "3".equals(type)) {
                    if (request.files().isEmpty()) {
                        throw new ApiException("没有收到文件");
                    }
                    try {
                        message.put("content", StubServer.keep(request.files().get(0)));
                    } catch (IOException e) {
                        throw new ApiException("文件保存失败");
                    }
                    if ("3".equals(type)) {
                        message.put("voice_time", request.opt("content"));
                    }
                } else {
                    throw new ApiException("未知的消息类型");
                }
                State.rows("circle_messages").add(message);
                talk(me, other);
                talk(other, me);
                return new JSONObject().put("message", message(message, me));
            }
        });
        StubServer.register("api.get.doctor.new.friend.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject asked : State.filter("friend_requests", "to_id", request.doctorId())) {
                    JSONObject doctor = doctor(asked.getLong("from_id"));
                    rows.add(0, new JSONObject()
                            .put("id", asked.getLong("from_id"))
                            .put("doctor_name", doctor.optString("real_name"))
                            .put("hospital_name", doctor.optString("hospital_name"))
                            .put("dept_name", doctor.optString("department"))
                            .put("photo", doctor.optString("photo"))
                            .put("is_friend", asked.optString("status")));
                }
                return StubServer.page(request, "list", rows);
            }
        });
        StubServer.register("api.doctor.add.relationship", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                long other = Long.parseLong(request.opt("friend_id"));
                if ("2".equals(request.opt("type"))) {
                    JSONObject asked = pending(other, me);
                    if (asked == null) {
                        throw new ApiException("没有该好友请求");
                    }
                    asked.put("status", "1");
                    JSONObject mine = pending(me, other);
                    if (mine != null) {
                        mine.put("status", "1");
                    }
                    if (!friends(me, other)) {
                        State.rows("friendships").add(new JSONObject().put("doctor_id", me).put("friend_id", other));
                    }
                } else {
                    registered(other);
                    if (other == me) {
                        throw new ApiException("不能添加自己为好友");
                    }
                    if (friends(me, other)) {
                        throw new ApiException("你们已经是好友了");
                    }
                    if (pending(me, other) == null) {
                        State.rows("friend_requests").add(new JSONObject()
                                .put("id", State.nextId("friend_requests", "id"))
                                .put("from_id", me)
                                .put("to_id", other)
                                .put("status", "2")
                                .put("time", now()));
                    }
                }
                return new JSONObject();
            }
        });
        StubServer.register("api.get.doctor.friends.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject doctor : State.rows("doctors")) {
                    if (friends(me, doctor.getLong("id"))) {
                        rows.add(row(doctor, me));
                    }
                }
                sortByLetter(rows);
                return StubServer.page(request, "doctors", rows);
            }
        });
        StubServer.register("api.delete.doctor.friend", true, new Api() {
            @Override
            public JSONObject answer(Request request) {
                long me = request.doctorId();
                long other = Long.parseLong(request.opt("friend_id"));
                if (!friends(me, other)) {
                    throw new ApiException("你们还不是好友");
                }
                for (JSONObject pair : new ArrayList<JSONObject>(State.rows("friendships"))) {
                    if (pair(pair, me, other)) {
                        State.rows("friendships").remove(pair);
                    }
                }
                for (JSONObject talk : State.filter("conversations", "doctor_id", me)) {
                    if (talk.optLong("other_id") == other) {
                        State.rows("conversations").remove(talk);
                    }
                }
                return new JSONObject();
            }
        });
        StubServer.register("api.doctor.department.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject self = State.find("doctors", "id", request.doctorId());
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject department : State.filter("departments", "hospital_id", self.optString("hospital_id"))) {
                    rows.add(State.copy(department, "dept_id", "dept_name", "hospital_id"));
                }
                return StubServer.page(request, "department_msg", rows);
            }
        });
        StubServer.register("api.doctor.relationship.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                long me = request.doctorId();
                JSONObject self = State.find("doctors", "id", me);
                String department = request.opt("department_name");
                String name = request.opt("name").trim();
                List<JSONObject> all = new ArrayList<JSONObject>(State.rows("doctors"));
                all.addAll(State.rows("unregistered_doctors"));
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject doctor : all) {
                    if (doctor.getLong("id") == me
                            || department.length() > 0 && !(department.equals(doctor.optString("department"))
                            && self.optString("hospital_id").equals(doctor.optString("hospital_id")))
                            || name.length() > 0 && !doctor.optString("real_name").contains(name)) {
                        continue;
                    }
                    rows.add(row(doctor, me));
                }
                sortByLetter(rows);
                return StubServer.page(request, "doctors", rows);
            }
        });
        StubServer.register("api.get.doctor.invitation", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("unregistered_doctors", "id", request.opt("id"));
                if (doctor == null) {
                    throw new ApiException(State.find("doctors", "id", request.opt("id")) == null
                            ? "该医生不存在" : "该医生已注册");
                }
                State.rows("invitations").add(new JSONObject()
                        .put("id", State.nextId("invitations", "id"))
                        .put("from_id", request.doctorId())
                        .put("doctor_id", doctor.getLong("id"))
                        .put("phone", doctor.optString("phone"))
                        .put("content", request.opt("content")));
                System.out.println("SMS " + doctor.optString("phone") + ": " + request.opt("content"));
                return new JSONObject().put("ret_info", "邀请短信已发送至" + doctor.optString("phone"));
            }
        });
    }

    /** A registered or unregistered doctor by id. */
    private static JSONObject doctor(long id) {
        JSONObject doctor = State.find("doctors", "id", id);
        return doctor != null ? doctor : State.find("unregistered_doctors", "id", id);
    }

    /** A registered doctor by id; refused when there is none. */
    private static JSONObject registered(long id) {
        JSONObject doctor = State.find("doctors", "id", id);
        if (doctor == null) {
            throw new ApiException(doctor(id) == null ? "该医生不存在" : "该医生尚未注册，请邀请注册");
        }
        return doctor;
    }

    /** The doctor as FriendsModel reads it, with friend_ship as seen by me. */
    private static JSONObject row(JSONObject doctor, long me) throws JSONException {
        long id = doctor.getLong("id");
        JSONObject row = State.copy(doctor, "id", "real_name", "phone", "sex", "photo", "position", "id_card",
                "department_id", "department", "hospital_id", "hospital_name");
        JSONObject letter = State.find("name_letters", "doctor_id", id);
        row.put("name_letter", doctor.has("name_letter") ? doctor.optString("name_letter")
                : letter == null ? "" : letter.optString("name_letter"));
        row.put("friend_ship", State.find("doctors", "id", id) == null ? "2" : friends(me, id) ? "1" : "0");
        return row;
    }

    private static void sortByLetter(List<JSONObject> rows) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.optString("name_letter").compareTo(b.optString("name_letter"));
            }
        });
    }

    private static boolean pair(JSONObject pair, long a, long b) {
        long x = pair.optLong("doctor_id");
        long y = pair.optLong("friend_id");
        return x == a && y == b || x == b && y == a;
    }

    private static boolean friends(long a, long b) {
        for (JSONObject pair : State.rows("friendships")) {
            if (pair(pair, a, b)) {
                return true;
            }
        }
        return false;
    }

    /** The pending request from one doctor to another, or null. */
    private static JSONObject pending(long from, long to) {
        for (JSONObject asked : State.filter("friend_requests", "from_id", from)) {
            if (asked.optLong("to_id") == to && "2".equals(asked.optString("status"))) {
                return asked;
            }
        }
        return null;
    }

    /** The messages between two doctors, oldest first. */
    private static List<JSONObject> between(long a, long b) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject message : State.rows("circle_messages")) {
            long from = message.optLong("send_id");
            long to = message.optLong("accept_id");
            if (from == a && to == b || from == b && to == a) {
                found.add(message);
            }
        }
        return found;
    }

    /** Puts the conversation with other back on the doctor's list when it is not there. */
    private static void talk(long doctor, long other) throws JSONException {
        for (JSONObject talk : State.filter("conversations", "doctor_id", doctor)) {
            if (talk.optLong("other_id") == other) {
                return;
            }
        }
        State.rows("conversations").add(new JSONObject()
                .put("id", State.nextId("conversations", "id"))
                .put("doctor_id", doctor)
                .put("other_id", other));
    }

    /** The message as CircleDetailsTalkingModel reads it, is_me as seen by me. */
    private static JSONObject message(JSONObject message, long me) throws JSONException {
        long time;
        try {
            time = format().parse(message.optString("create_time")).getTime();
        } catch (ParseException e) {
            time = 0;
        }
        return new JSONObject()
                .put("id", message.getLong("id"))
                .put("content_type", message.optString("content_type"))
                .put("content", content(message))
                .put("voice_time", message.optString("voice_time"))
                .put("create_time", message.optString("create_time"))
                .put("time", String.valueOf(time))
                .put("is_me", message.getLong("send_id") == me ? "1" : "0");
    }

    /** The text, or for an image or a voice the URL of its file. */
    private static String content(JSONObject message) {
        String content = message.optString("content");
        if ("1".equals(message.optString("content_type")) || content.startsWith("http")) {
            return content;
        }
        return StubServer.seedUrl(content);
    }

    private static String now() {
        return format().format(new Date());
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }
}
