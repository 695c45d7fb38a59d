package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The patient API names of the stand-in backend, all for the session's doctor: the reservations
 * (today's and coming ones, and the past ones searched by name, date and time of day), the signed
 * patients, the doctor's teams and their members, and a patient's record (visits, medicines, team)
 * and reports (type 1 lab 检验, 2 exam 检查, 3 physical exam 体检). Tables: patients,
 * patient_reservations (day = days from today, so the seed stays current), patient_signs,
 * patient_groups, patient_group_members, patient_treatments, patient_prescriptions and
 * patient_reports (each row holds its list keys and its detail).
 */
public final class PatientApi {

    private PatientApi() {
    }

    public static void register() {
        StubServer.register("api.sxpt.current.doctor.reserve.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject reservation : reservations(request.doctorId(), false)) {
                    if (reservation.getInt("day") >= 0) {
                        rows.add(reservation(reservation));
                    }
                }
                return StubServer.page(request, "arr", rows);
            }
        });
        StubServer.register("api.sxpt.history.doctor.reserve.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject reservation : reservations(request.doctorId(), true)) {
                    JSONObject row = reservation(reservation);
                    if (reservation.getInt("day") < 0
                            && row.getString("patient_name").contains(request.opt("patient_name"))
                            && matches(request.opt("reserve_date"), row.getString("reserve_date"))
                            && matches(request.opt("time_desc"), row.getString("time_desc"))) {
                        rows.add(row);
                    }
                }
                return StubServer.page(request, "arr", rows);
            }
        });
        StubServer.register("api.sxpt.doctor.sign.patient.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject doctor = State.find("doctors", "id", request.doctorId());
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject sign : State.filter("patient_signs", "doctor_id", request.doctorId())) {
                    JSONObject patient = State.find("patients", "patient_id", sign.getString("patient_id"));
                    rows.add(new JSONObject()
                            .put("contract_id", sign.getString("contract_id"))
                            .put("hzxx_yydm", doctor.optString("hospital_id"))
                            .put("hzxx_yymc", doctor.optString("hospital_name"))
                            .put("hzxx_sfzh", patient.getString("id_card"))
                            .put("hzxx_hzxm", patient.getString("patient_name"))
                            .put("hzxx_kh", patient.getString("treate_card"))
                            .put("hzxx_klx", "就诊卡")
                            .put("hzxx_jtdz", patient.getString("address"))
                            .put("hzxx_lxdh", patient.getString("phone"))
                            .put("hzxx_sex", patient.getString("sex"))
                            .put("hzxx_age", patient.getInt("age"))
                            .put("ysxx_sfzh", doctor.optString("id_card"))
                            .put("ysxx_ysxm", doctor.optString("real_name"))
                            .put("qyxx_qyrq", sign.getString("sign_date"))
                            .put("qyxx_sxrq", sign.getString("success_date"))
                            .put("qyxx_jsrq", sign.getString("end_date"))
                            .put("qyxx_qyzt", sign.getString("status"))
                            .put("pack_id", sign.getString("pack_id"))
                            .put("pack_name", sign.getString("pack_name")));
                }
                return StubServer.page(request, "arr", rows);
            }
        });
        StubServer.register("api.sxpt.doctor.get.group.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                return StubServer.page(request, "arr", teams(request.doctorId()));
            }
        });
        StubServer.register("api.sxpt.doctor.add.group", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                String name = request.opt("group_name").trim();
                if (name.length() == 0) {
                    throw new ApiException("请输入团队名称");
                }
                State.rows("patient_groups").add(new JSONObject()
                        .put("group_id", State.nextId("patient_groups", "group_id"))
                        .put("doctor_id", request.doctorId())
                        .put("group_name", name));
                return new JSONObject().put("arr", new JSONArray(teams(request.doctorId())));
            }
        });
        StubServer.register("api.sxpt.doctor.update.group", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject group = ownGroup(request, "group_id");
                if (request.opt("group_name").trim().length() == 0) {
                    throw new ApiException("请输入团队名称");
                }
                group.put("group_name", request.opt("group_name"));
                return team(group);
            }
        });
        StubServer.register("api.sxpt.doctor.delete.group", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject group = ownGroup(request, "group_id");
                JSONObject out = team(group);
                State.rows("patient_group_members").removeAll(
                        State.filter("patient_group_members", "group_id", group.getLong("group_id")));
                State.rows("patient_groups").remove(group);
                return out;
            }
        });
        StubServer.register("api.sxpt.doctor.get.group.member.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject group = ownGroup(request, "group_id");
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject member : State.filter("patient_group_members", "group_id", group.getLong("group_id"))) {
                    JSONObject patient = State.find("patients", "patient_id", member.getString("patient_id"));
                    if (patient.getString("patient_name").contains(request.opt("patient_name"))) {
                        rows.add(State.copy(patient, "patient_name", "age", "sex", "treate_card", "id_card")
                                .put("create_time", member.getString("create_time")));
                    }
                }
                return StubServer.page(request, "arr", rows);
            }
        });
        StubServer.register("api.sxpt.doctor.add.group.member", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject patient = patientByCard(request.opt("id_card"));
                if (!request.has("group_id")) {
                    throw new ApiException("请选择团队");
                }
                JSONObject group = ownGroup(request, "group_id");
                if (membership(request.doctorId(), patient) != null) {
                    throw new ApiException("该患者已在团队中");
                }
                State.rows("patient_group_members").add(new JSONObject()
                        .put("member_id", State.nextId("patient_group_members", "member_id"))
                        .put("group_id", group.getLong("group_id"))
                        .put("patient_id", patient.getString("patient_id"))
                        .put("create_time", date(0)));
                return new JSONObject().put("patient", patientInfo(request.doctorId(), patient));
            }
        });
        StubServer.register("api.sxpt.doctor.move.group.member", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject patient = patientByCard(request.opt("id_card"));
                JSONObject from = ownGroup(request, "group_id");
                JSONObject to = ownGroup(request, "arrive_group_id");
                JSONObject member = membership(request.doctorId(), patient);
                if (member == null || member.getLong("group_id") != from.getLong("group_id")) {
                    throw new ApiException("该患者不在此团队中");
                }
                member.put("group_id", to.getLong("group_id"));
                return new JSONObject().put("patient", patientInfo(request.doctorId(), patient));
            }
        });
        StubServer.register("api.sxpt.doctor.delete.group.member", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject member = State.find("patient_group_members", "member_id", request.opt("member_id"));
                if (member == null || group(request.doctorId(), member.getString("group_id")) == null) {
                    throw new ApiException("该患者不在团队中");
                }
                State.rows("patient_group_members").remove(member);
                return new JSONObject().put("ret_info", "已移出团队");
            }
        });
        StubServer.register("api.sxpt.patient.diagnosis.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject patient = State.find("patients", "patient_id", request.opt("patient_id"));
                if (patient == null) {
                    patient = patientByCard(request.opt("id_card"));
                }
                String id = patient.getString("patient_id");
                JSONArray treatment = new JSONArray();
                for (JSONObject row : State.filter("patient_treatments", "patient_id", id)) {
                    treatment.put(State.copy(row, "treate_date", "jzzdsm", "jzksmc", "yymc"));
                }
                JSONArray medicines = new JSONArray();
                for (JSONObject row : State.filter("patient_prescriptions", "patient_id", id)) {
                    medicines.put(State.copy(row, "prescription_date", "xmmc", "ypsl", "ypdw", "mcsl", "mcdw"));
                }
                return new JSONObject()
                        .put("patient", patientInfo(request.doctorId(), patient))
                        .put("treatment", treatment)
                        .put("arr", medicines);
            }
        });
        StubServer.register("api.get.all.report.list", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject patient = State.find("patients", "id_card", request.opt("zjhm"));
                if (patient == null) {
                    patient = State.find("patients", "treate_card", request.opt("kh"));
                }
                List<JSONObject> rows = new ArrayList<JSONObject>();
                if (patient != null) {
                    for (JSONObject report : State.filter("patient_reports", "patient_id", patient.getString("patient_id"))) {
                        String type = report.getString("type");
                        JSONObject row = State.copy(report, "type", "rowid", "yljgmc");
                        if ("1".equals(type)) {
                            row.put("bgdlb", report.getString("bgdlb")).put("bgrq", report.getString("bgrq"));
                        } else if ("2".equals(type)) {
                            row.put("jcmc", report.getString("jcmc")).put("bgsj", report.getString("bgsj"));
                        } else {
                            row.put("tjlb", report.getString("tjlb")).put("zjrq", report.getString("zjrq"));
                        }
                        rows.add(row);
                    }
                }
                return StubServer.page(request, "list", rows);
            }
        });
        StubServer.register("api.jy.detail", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject report = report(request, "1");
                JSONObject patient = State.find("patients", "patient_id", report.getString("patient_id"));
                return new JSONObject().put("result", State.copy(report, "bgdh", "bbmc", "cjrq", "indicator")
                        .put("brxm", patient.getString("patient_name")));
            }
        });
        StubServer.register("api.jc.detail", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                return new JSONObject().put("result",
                        State.copy(report(request, "2"), "studyuid", "jcmc", "bgsj", "yxbx", "yxzd"));
            }
        });
        StubServer.register("api.tj.detail", true, new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                JSONObject report = report(request, "3");
                JSONObject patient = State.find("patients", "patient_id", report.getString("patient_id"));
                return new JSONObject().put("result", State.copy(report, "tjbh", "jy", "zjjg", "tjbg")
                        .put("xm", patient.getString("patient_name")));
            }
        });
    }

    /** The date that is days from today, as yyyy-MM-dd (the form of reserve_date). */
    public static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** An empty filter value matches everything. */
    private static boolean matches(String filter, String value) {
        return filter.length() == 0 || filter.equals(value);
    }

    /** The doctor's reservations by date and start time; latest dates first when newestFirst. */
    private static List<JSONObject> reservations(long doctorId, final boolean newestFirst) {
        List<JSONObject> rows = State.filter("patient_reservations", "doctor_id", doctorId);
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int day = a.optInt("day") - b.optInt("day");
                if (day != 0) {
                    return newestFirst ? -day : day;
                }
                return a.optString("start_time").compareTo(b.optString("start_time"));
            }
        });
        return rows;
    }

    /** A reservation row as PatientModel reads it. */
    private static JSONObject reservation(JSONObject reservation) throws JSONException {
        JSONObject patient = State.find("patients", "patient_id", reservation.getString("patient_id"));
        return State.copy(patient, "patient_name", "age", "sex", "treate_card", "id_card")
                .put("reserve_date", date(reservation.getInt("day")))
                .put("time_desc", reservation.getString("time_desc"))
                .put("start_time", reservation.getString("start_time"))
                .put("end_time", reservation.getString("end_time"));
    }

    /** The doctor's teams with their member counts, as TeamModel reads them. */
    private static List<JSONObject> teams(long doctorId) throws JSONException {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject group : State.filter("patient_groups", "doctor_id", doctorId)) {
            rows.add(team(group));
        }
        return rows;
    }

    private static JSONObject team(JSONObject group) throws JSONException {
        return State.copy(group, "group_id", "doctor_id", "group_name")
                .put("count", State.filter("patient_group_members", "group_id", group.getLong("group_id")).size());
    }

    /** The doctor's team of that id, or null. */
    private static JSONObject group(long doctorId, String groupId) {
        JSONObject group = State.find("patient_groups", "group_id", groupId);
        return group == null || group.optLong("doctor_id") != doctorId ? null : group;
    }

    /** The session doctor's team named by the request's key. */
    private static JSONObject ownGroup(Request request, String key) {
        JSONObject group = group(request.doctorId(), request.opt(key));
        if (group == null) {
            throw new ApiException("团队不存在");
        }
        return group;
    }

    /** The patient's membership in one of the doctor's teams, or null. */
    private static JSONObject membership(long doctorId, JSONObject patient) {
        for (JSONObject member : State.filter("patient_group_members", "patient_id", patient.optString("patient_id"))) {
            if (group(doctorId, member.optString("group_id")) != null) {
                return member;
            }
        }
        return null;
    }

    private static JSONObject patientByCard(String idCard) {
        JSONObject patient = State.find("patients", "id_card", idCard);
        if (patient == null) {
            throw new ApiException("未找到该患者");
        }
        return patient;
    }

    /**
     * The patient as the record (PatientInfoModel) and the team calls (TeamMemberModel) read it,
     * with the doctor's team of the patient ("" for each team key when none).
     */
    private static JSONObject patientInfo(long doctorId, JSONObject patient) throws JSONException {
        JSONObject out = State.copy(patient, "patient_id", "patient_name", "id_card", "treate_card", "sex", "age",
                "is_register", "is_group", "group_type");
        JSONObject member = membership(doctorId, patient);
        JSONObject group = member == null ? null : group(doctorId, member.getString("group_id"));
        out.put("group_id", group == null ? "" : group.getString("group_id"));
        out.put("group_name", group == null ? "" : group.getString("group_name"));
        out.put("member_id", member == null ? "" : member.getString("member_id"));
        return out;
    }

    /** The report of the request's rowid, when it has that type. */
    private static JSONObject report(Request request, String type) {
        JSONObject report = State.find("patient_reports", "rowid", request.opt("rowid"));
        if (report == null || !type.equals(report.optString("type"))) {
            throw new ApiException("报告不存在");
        }
        return report;
    }
}
