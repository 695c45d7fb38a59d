package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account API names of the stand-in backend: login and logout, the doctor's own profile,
 * activation (SMS code, record lookup, registration, first password), password changes, and the
 * doctor's articles and question comments. Tables: doctors (passwords plain), hospitals,
 * departments, doctor_records (the staff records activation looks up by id_card + sjhm),
 * question_comments, articles, and sms (the codes "sent", which are printed on stdout in place of
 * the SMS gateway).
 */
public final class AccountApi {

    /** The key the login screen encrypts the password with. */
    private static final String LOGIN_KEY = "YOUR_AES_KEY";
    /** The key the activation and password screens encrypt passwords with. */
    private static final String PASS_KEY = "0X111";

    private static final SecureRandom random = new SecureRandom();

    private AccountApi() {
    }

    public static void register() {
        StubServer.register("api.sxpt.doctor.login", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "login_name", request.opt("login_name"));
                if (doctor == null) {
                    doctor = State.find("doctors", "id_card", request.opt("login_name"));
                }
                String password = decrypt(LOGIN_KEY, request.opt("password"));
                if (doctor == null || doctor.optString("password").length() == 0
                        || !doctor.optString("password").equals(password)) {
                    throw new ApiException("用户名或密码错误");
                }
                JSONObject out = new JSONObject();
                out.put("session_id", StubServer.newSession(doctor.getLong("id")));
                out.put("doctor", user(doctor));
                return out;
            }
        });
        StubServer.register("api.doctor.login.out", false, new Api() {
            @Override
            public JSONObject answer(Request request) {
                if (request.session != null) {
                    StubServer.dropSession(request.session);
                }
                return new JSONObject();
            }
        });
        StubServer.register("api.sxpt.get.doctor.info", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "id", request.doctorId());
                JSONObject out = new JSONObject();
                out.put("doctor", new JSONObject()
                        .put("id", doctor.getLong("id"))
                        .put("hospital_id", doctor.optString("hospital_id"))
                        .put("hospital_name", doctor.optString("hospital_name"))
                        .put("depart_id", doctor.optString("department_id"))
                        .put("depart_name", doctor.optString("department"))
                        .put("doctor_no", doctor.optString("doctor_no"))
                        .put("doctor_name", doctor.optString("real_name"))
                        .put("photo", doctor.optString("photo"))
                        .put("flowes", doctor.optString("flowes", "0"))
                        .put("letters", doctor.optString("letters", "0"))
                        .put("is_plus", doctor.optString("is_plus", "0"))
                        .put("is_question", doctor.optString("is_question", "0"))
                        .put("is_consult", doctor.optString("is_consult", "0"))
                        .put("skill", doctor.optString("skill")));
                return out;
            }
        });
        Api sendCode = new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                String code = String.valueOf(100000 + random.nextInt(900000));
                State.rows("sms").removeAll(State.filter("sms", "sjhm", request.opt("sjhm")));
                State.rows("sms").add(new JSONObject()
                        .put("sjhm", request.opt("sjhm"))
                        .put("id_card", request.opt("id_card"))
                        .put("code", code));
                System.out.println("SMS " + request.opt("sjhm") + ": 验证码 " + code);
                return new JSONObject();
            }
        };
        StubServer.register("api.get.doctor.msg.valid", false, sendCode);
        StubServer.register("api.msg.valid.common", false, sendCode);
        StubServer.register("api.sxpt.doctor.comfirm.msg", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                useCode(request.opt("sjhm"), request.opt("valid"));
                JSONObject out = new JSONObject();
                for (JSONObject record : State.filter("doctor_records", "id_card", request.opt("id_card"))) {
                    if (record.optString("sjhm").equals(request.opt("sjhm"))) {
                        out.put("doctor_msg", State.copy(record, "doct_name", "id_card", "hosp_name", "dept_name", "detail"));
                    }
                }
                return out;
            }
        });
        StubServer.register("api.doctor.regesit.new", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                return new JSONObject().put("id", registerDoctor(request).getLong("id"));
            }
        });
        StubServer.register("api.sxpt.doctor.get.hospital.list", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject hospital : State.rows("hospitals")) {
                    rows.add(State.copy(hospital, "yydm", "yymc"));
                }
                return StubServer.page(request, "arr", rows);
            }
        });
        StubServer.register("api.sxpt.doctor.comfirm.pwd", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "id_card", request.opt("id_card"));
                String password = decrypt(PASS_KEY, request.opt("password"));
                if (doctor == null) {
                    throw new ApiException("帐号不存在，请先激活");
                }
                if (password == null || password.length() == 0) {
                    throw new ApiException("密码格式不正确");
                }
                doctor.put("password", password);
                JSONObject user = user(doctor);
                user.put("session_id", StubServer.newSession(doctor.getLong("id")));
                return new JSONObject().put("doctor", user);
            }
        });
        StubServer.register("api.doctor.forget.pwd", false, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "login_name", request.opt("id_card"));
                if (doctor == null) {
                    doctor = State.find("doctors", "id_card", request.opt("id_card"));
                }
                if (doctor == null) {
                    throw new ApiException("帐号不存在");
                }
                if (!doctor.optString("phone").equals(request.opt("sjhm"))) {
                    throw new ApiException("手机号与帐号不符");
                }
                String password = decrypt(PASS_KEY, request.opt("pwd"));
                if (password == null || password.length() == 0) {
                    throw new ApiException("密码格式不正确");
                }
                useCode(request.opt("sjhm"), request.opt("yanzm"));
                doctor.put("password", password);
                return new JSONObject();
            }
        });
        StubServer.register("api.doctor.change.pwd", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "id", request.doctorId());
                if (!doctor.optString("password").equals(decrypt(PASS_KEY, request.opt("old_pwd")))) {
                    throw new ApiException("原密码错误");
                }
                String password = decrypt(PASS_KEY, request.opt("new_pwd"));
                if (password == null || password.length() == 0) {
                    throw new ApiException("密码格式不正确");
                }
                doctor.put("password", password);
                return new JSONObject();
            }
        });
        StubServer.register("api.sxpt.doctor.update", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "id", request.doctorId());
                for (String key : new String[]{"is_question", "is_plus", "is_consult", "skill"}) {
                    if (request.has(key)) {
                        doctor.put(key, request.get(key));
                    }
                }
                if (!request.files().isEmpty()) {
                    try {
                        doctor.put("photo", StubServer.keep(request.files().get(0)));
                    } catch (IOException e) {
                        throw new ApiException("头像保存失败");
                    }
                }
                return new JSONObject().put("photo", doctor.optString("photo"));
            }
        });
        StubServer.register("api.list.article", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONArray list = new JSONArray();
                for (JSONObject article : State.filter("articles", "doctor_id", request.doctorId())) {
                    list.put(State.copy(article, "article_id", "title", "content", "praise_num", "is_publish"));
                }
                return new JSONObject().put("list", list);
            }
        });
        StubServer.register("api.write.article", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject article;
                if (request.has("id")) {
                    article = ownArticle(request);
                } else {
                    article = new JSONObject()
                            .put("article_id", State.nextId("articles", "article_id"))
                            .put("doctor_id", request.doctorId())
                            .put("praise_num", 0);
                    State.rows("articles").add(article);
                }
                article.put("title", request.opt("title"));
                article.put("content", request.opt("content"));
                article.put("is_publish", "1".equals(request.get("type")) ? "1" : "0");
                return new JSONObject();
            }
        });
        StubServer.register("api.delete.article", true, new Api() {
            @Override
            public JSONObject answer(Request request) {
                State.rows("articles").remove(ownArticle(request));
                return new JSONObject();
            }
        });
        StubServer.register("api.get.doctor.question.comment.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONArray list = new JSONArray();
                for (JSONObject comment : State.filter("question_comments", "doctor_id", request.opt("doctor_id"))) {
                    list.put(State.copy(comment, "real_name", "doctor_id", "target_id", "content", "score"));
                }
                return new JSONObject().put("list", list);
            }
        });
    }

    /** The last code "sent" to the phone, or null; what the doctor reads on the phone. */
    public static String sentCode(String phone) {
        JSONObject sms = State.find("sms", "sjhm", phone);
        return sms == null ? null : sms.optString("code");
    }

    /** The doctor row as the app's UserModel reads it. */
    private static JSONObject user(JSONObject doctor) throws JSONException {
        return State.copy(doctor, "id", "login_name", "phone", "sex", "real_name", "id_card", "skill",
                "certificate", "position", "photo", "department_id", "department", "hospital_id",
                "hospital_name", "doctor_no");
    }

    /** Checks the code sent to the phone and uses it up. */
    private static void useCode(String phone, String code) {
        JSONObject sms = State.find("sms", "sjhm", phone);
        if (sms == null || !sms.optString("code").equals(code)) {
            throw new ApiException("验证码错误");
        }
        State.rows("sms").remove(sms);
    }

    /**
     * Creates (or, for an id_card already known, updates) the doctor's account, without a
     * password until the first one is set. The hospital must be one of the list's (the app sends
     * "null" when none was chosen); the department comes by id from the chosen record row, or by
     * name from the form.
     */
    private static JSONObject registerDoctor(Request request) throws JSONException {
        String hospitalId = request.opt("hosp_id");
        JSONObject hospital = State.find("hospitals", "yydm", hospitalId);
        if (hospital == null) {
            throw new ApiException("请选择医院");
        }
        String hospitalName = hospital.optString("yymc");
        String departmentId = request.opt("dept_id");
        String departmentName = request.opt("dept_name");
        for (JSONObject department : State.filter("departments", "hospital_id", hospitalId)) {
            if (department.optString("dept_id").equals(request.opt("dept_id"))
                    || department.optString("dept_name").equals(departmentName)) {
                departmentId = department.optString("dept_id");
                departmentName = department.optString("dept_name");
            }
        }
        JSONObject doctor = State.find("doctors", "id_card", request.opt("id_card"));
        if (doctor == null) {
            doctor = new JSONObject()
                    .put("id", State.nextId("doctors", "id"))
                    .put("login_name", request.opt("id_card"))
                    .put("password", "")
                    .put("sex", "")
                    .put("skill", "")
                    .put("certificate", "")
                    .put("position", "")
                    .put("photo", "")
                    .put("doctor_no", "")
                    .put("is_question", "0")
                    .put("is_plus", "0")
                    .put("is_consult", "0")
                    .put("flowes", "0")
                    .put("letters", "0");
            State.rows("doctors").add(doctor);
        }
        doctor.put("phone", request.opt("sjhm"));
        doctor.put("real_name", request.opt("doct_name"));
        doctor.put("id_card", request.opt("id_card"));
        doctor.put("hospital_id", hospitalId);
        doctor.put("hospital_name", hospitalName);
        doctor.put("department_id", departmentId);
        doctor.put("department", departmentName);
        if (request.has("doctor_no")) {
            doctor.put("doctor_no", request.get("doctor_no"));
        }
        return doctor;
    }

    /** The article of the request's id, when it is the session doctor's own. */
    private static JSONObject ownArticle(Request request) {
        JSONObject article = State.find("articles", "article_id", request.opt("id"));
        if (article == null || article.optLong("doctor_id") != request.doctorId()) {
            throw new ApiException("文章不存在");
        }
        return article;
    }

    /**
     * AES/ECB/PKCS5Padding with the key's UTF-8 bytes zero-padded to 16, from Base64, as the app's
     * AesUtils.encryptBase64 encrypts; null when the text does not decrypt.
     */
    static String decrypt(String key, String base64) {
        try {
            byte[] keyBytes = new byte[16];
            byte[] raw = key.getBytes("UTF-8");
            System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
