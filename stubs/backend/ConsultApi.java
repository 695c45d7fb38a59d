package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The online consultation API names of the stand-in backend: the doctor's question lists, the
 * patient inbox, a question's thread, replies (text, image, voice), recalling a reply, closing a
 * question and starting a new one for a patient. Tables: consult_questions (one row per question,
 * with the patient's details and its case pictures in patient_case; ask_type "1" asked of the
 * doctor, "2" started by the doctor; status "1" open, "2" closed by the doctor, "3" rated by the
 * patient, "4" expired) and consult_messages (question_id, speaker_type "1" doctor or "2"
 * patient, content_type "00" text, "01" image, "02" voice with its seconds as content,
 * question_type "3" for the patient's rating "stars,text", enable "2" once recalled, is_read for
 * the doctor). A file address in the seed that is not a URL names a file of the data folder; it
 * is served through /files/ (kept once per run) and answered as that URL.
 */
public final class ConsultApi {

    private ConsultApi() {
    }

    public static void register() {
        StubServer.register("api.question.doctor.patient.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                String type = request.opt("type");
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject question : questions(request.doctorId())) {
                    boolean wanted = "4".equals(type)
                            ? question.optString("patient_id").equals(request.opt("patient_id"))
                            : question.optString("ask_type").equals(type) && "1".equals(question.optString("status"));
                    if (wanted) {
                        rows.add(listItem(question));
                    }
                }
                return StubServer.page(request, "list", rows);
            }
        });
        StubServer.register("api.question.patient.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                Map<String, JSONObject> patients = new LinkedHashMap<String, JSONObject>();
                for (JSONObject question : questions(request.doctorId())) {
                    JSONObject patient = patients.get(question.optString("patient_id"));
                    if (patient == null) {
                        patient = new JSONObject()
                                .put("user_id", question.optString("patient_id"))
                                .put("user_name", question.optString("real_name"))
                                .put("user_photo", StubServer.seedUrl(question.optString("patient_photo")))
                                .put("update_time", updateTime(question))
                                .put("last_message", lastMessage(question))
                                .put("ask_times", 0);
                        patients.put(question.optString("patient_id"), patient);
                    }
                    patient.put("ask_times", patient.getLong("ask_times") + 1);
                }
                return StubServer.page(request, "list", new ArrayList<JSONObject>(patients.values()));
            }
        });
        StubServer.register("api.question.get.online.detail", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject question = ownQuestion(request, request.opt("id"));
                JSONObject data = new JSONObject();
                for (String key : new String[]{"id", "patient_id", "patient_idcard", "patient_treate_card", "question",
                        "patient_name", "patient_date", "patient_sex", "visit_hospital", "visit_dept", "visit_result",
                        "create_time", "status", "doctor_id", "real_name", "patient_relation"}) {
                    if (question.has(key)) {
                        data.put(key, question.get(key));
                    }
                }
                JSONObject doctor = State.find("doctors", "id", question.optLong("doctor_id"));
                data.put("doctor_name", doctor == null ? "" : doctor.optString("real_name"));
                data.put("doctor_position", doctor == null ? "" : doctor.optString("position"));
                data.put("doctor_photo", doctor == null ? "" : StubServer.seedUrl(doctor.optString("photo")));
                data.put("patient_photo", StubServer.seedUrl(question.optString("patient_photo")));
                data.put("user_photo", StubServer.seedUrl(question.optString("patient_photo")));
                data.put("is_me", "1");
                JSONArray cases = new JSONArray();
                JSONArray seedCases = question.optJSONArray("patient_case");
                for (int i = 0; seedCases != null && i < seedCases.length(); i++) {
                    JSONObject picture = State.copy(seedCases.getJSONObject(i), "id", "speaker_type", "type");
                    cases.put(picture.put("file_address", StubServer.seedUrl(seedCases.getJSONObject(i).optString("file_address"))));
                }
                data.put("patient_case", cases);
                JSONArray consult = new JSONArray();
                for (JSONObject message : State.filter("consult_messages", "question_id", question.getLong("id"))) {
                    message.put("is_read", "1");
                    consult.put(message(message));
                }
                return new JSONObject().put("data", data).put("consult", consult);
            }
        });
        StubServer.register("api.question.get.online.reply", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject question = ownQuestion(request, request.opt("id"));
                if (!"1".equals(question.optString("status"))) {
                    throw new ApiException("问题已关闭");
                }
                String type = request.opt("content_type");
                String address = "";
                if ("01".equals(type) || "02".equals(type)) {
                    if (request.files().isEmpty()) {
                        throw new ApiException("没有收到文件");
                    }
                    try {
                        address = StubServer.keep(request.files().get(0));
                    } catch (IOException e) {
                        throw new ApiException("文件保存失败");
                    }
                } else if (!"00".equals(type) || request.opt("content").length() == 0) {
                    throw new ApiException("消息不能为空");
                }
                Date now = new Date();
                JSONObject message = new JSONObject()
                        .put("id", State.nextId("consult_messages", "id"))
                        .put("question_id", question.getLong("id"))
                        .put("speaker_type", "1")
                        .put("content_type", type)
                        .put("content", request.opt("content"))
                        .put("file_address", address)
                        .put("question_type", "1")
                        .put("enable", "1")
                        .put("is_read", "1")
                        .put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now));
                State.rows("consult_messages").add(message);
                return new JSONObject()
                        .put("real_address", address)
                        .put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now))
                        .put("time", new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now))
                        .put("consult", message(message));
            }
        });
        StubServer.register("api.question.reply.cancel", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject message = State.find("consult_messages", "id", request.opt("id"));
                if (message == null) {
                    throw new ApiException("消息不存在");
                }
                ownQuestion(request, message.optString("question_id"));
                if (!"1".equals(message.optString("speaker_type"))) {
                    throw new ApiException("只能撤回自己的消息");
                }
                message.put("enable", "2");
                return new JSONObject();
            }
        });
        StubServer.register("api.question.doctor.close", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject question = ownQuestion(request, request.opt("id"));
                if (!"1".equals(question.optString("status"))) {
                    throw new ApiException("问题已关闭");
                }
                question.put("status", "2");
                return new JSONObject();
            }
        });
        StubServer.register("api.sxpt.doctor.question.ask", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject last = null;
                for (JSONObject question : State.filter("consult_questions", "patient_id", request.opt("patient_id"))) {
                    if (last == null || question.optString("create_time").compareTo(last.optString("create_time")) > 0) {
                        last = question;
                    }
                }
                if (last == null) {
                    throw new ApiException("患者不存在");
                }
                JSONObject question = State.copy(last, "patient_id", "real_name", "patient_photo", "patient_idcard",
                        "patient_treate_card", "patient_name", "patient_sex", "patient_date", "patient_relation")
                        .put("id", State.nextId("consult_questions", "id"))
                        .put("doctor_id", request.doctorId())
                        .put("ask_type", "2")
                        .put("status", "1")
                        .put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()))
                        .put("question", "医生发起的问诊")
                        .put("patient_case", new JSONArray());
                State.rows("consult_questions").add(question);
                return new JSONObject().put("order_id", question.getLong("id"));
            }
        });
    }

    /** The doctor's questions, the latest activity first. */
    private static List<JSONObject> questions(long doctorId) {
        List<JSONObject> rows = State.filter("consult_questions", "doctor_id", doctorId);
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return updateTime(b).compareTo(updateTime(a));
            }
        });
        return rows;
    }

    /** The question of that id when it is the session doctor's. */
    private static JSONObject ownQuestion(Request request, String id) {
        JSONObject question = State.find("consult_questions", "id", id);
        if (question == null || question.optLong("doctor_id") != request.doctorId()) {
            throw new ApiException("问题不存在");
        }
        return question;
    }

    /** A question row as the list screens read it (ListItemConsultQuestionModel). */
    private static JSONObject listItem(JSONObject question) throws JSONException {
        List<JSONObject> messages = State.filter("consult_messages", "question_id", question.getLong("id"));
        int unread = 0;
        String lastReply = "2";
        for (JSONObject message : messages) {
            if ("1".equals(message.optString("enable"))) {
                lastReply = message.optString("speaker_type");
                if ("2".equals(lastReply) && "0".equals(message.optString("is_read"))) {
                    unread++;
                }
            }
        }
        JSONObject doctor = State.find("doctors", "id", question.optLong("doctor_id"));
        return State.copy(question, "id", "question", "patient_name", "patient_date", "create_time", "real_name",
                "doctor_id", "patient_relation")
                .put("patient_sex", question.optInt("patient_sex"))
                .put("patient_photo", StubServer.seedUrl(question.optString("patient_photo")))
                .put("last_reply", lastReply)
                .put("is_read", unread > 0 ? "0" : "1")
                .put("unread", unread)
                .put("update_time", updateTime(question))
                .put("lastMessage", lastMessage(question))
                .put("doctor_name", doctor == null ? "" : doctor.optString("real_name"))
                .put("doctor_photo", doctor == null ? "" : StubServer.seedUrl(doctor.optString("photo")));
    }

    /** A message as the thread reads it (ConsultPatientConsultModel). */
    private static JSONObject message(JSONObject message) throws JSONException {
        return State.copy(message, "id", "create_time", "speaker_type", "content", "content_type", "question_type",
                "enable").put("file_address", StubServer.seedUrl(message.optString("file_address")));
    }

    /** The time of the question's last message, or of the question itself. */
    private static String updateTime(JSONObject question) {
        String time = question.optString("create_time");
        for (JSONObject message : State.filter("consult_messages", "question_id", question.optLong("id"))) {
            if (message.optString("create_time").compareTo(time) > 0) {
                time = message.optString("create_time");
            }
        }
        return time;
    }

    /** The last message that is not recalled, as the lists show it; the question when none. */
    private static String lastMessage(JSONObject question) {
        String text = question.optString("question");
        for (JSONObject message : State.filter("consult_messages", "question_id", question.optLong("id"))) {
            if (!"1".equals(message.optString("enable"))) {
                continue;
            }
            if ("01".equals(message.optString("content_type"))) {
                text = "[图片]";
            } else if ("02".equals(message.optString("content_type"))) {
                text = "[语音]";
            } else if ("3".equals(message.optString("question_type"))) {
                text = "[评价]";
            } else {
                text = message.optString("content");
            }
        }
        return text;
    }
}
