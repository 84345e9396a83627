/*
 * Part of the backend stand-in (not the real service): the accounts. It keeps the doctors of
 * stubs/backend/data/accounts/doctors.json, the entry state of their clinics (accounts/hospitals.json),
 * the accounts that register, and the tokens it issued, and answers the account paths from them:
 * - A request names its doctor by the token of its Authorization header. A token it doesn't hold, or
 *   one that has expired, answers 9000101; the refresh (user/updateToken) of a held token gives the
 *   doctor a new one, of any other token 9000102; a doctor whose account is being deleted
 *   (user/remove/submitInfoV2, until user/remove/cancel) answers 9000106, but for its profile
 *   (user/getInfo), which tells the app so. A request without a token is left to the rest of the stand-in,
 *   but for the home functions' extra info: none.
 * - Logging in: the SMS code (user/sendVCode/v2) is a code token for the number it was sent to; any
 *   code typed is taken. A number with an account logs that doctor in; a new number (or a WeChat or
 *   third-party code not met before, which first binds a phone: step 3; a third-party one binds its
 *   expert account before: step 2) is a new account that registers: fill in the profile (step 1,
 *   user/getInfoForRegister, user/submit), then an invitation code (step 5), then the main screen (0).
 *   The next step is the first of the account's own.
 * - Per doctor: the profile (user/getInfo, changed by user/update, user/submit, the certificate
 *   submitted: under review, the parent class opened, the clinic joined: under review) and its clinic
 *   (user/hospitalBaseInfo), the accepted
 *   agreements, the invitation code (decoded from a scanned QR, bound by another doctor with its
 *   reward), the phone (user/validMobile checks a code sent to it), how plans open, the parent-class
 *   resource (a member of an entered clinic), its home functions (the seed's rows of the doctor's codes)
 *   and their extra info, its clinics (user/hospital/getUserHospitalList: the first is the current one;
 *   addHospital adds one, changeHospital makes one the first, lowest id), the personal information
 *   (user/data/getUserInfo: the profile and the registration date), the certificate state as the
 *   result page reads it (user/cert/getStatus: wait, fail or success of the seed), the build offered
 *   (basedata/app/versionCheck: the doctor's "upgrade" if newer than the posted buildId, else the
 *   posted build), the functions whose agreement it agreed and whose questionnaire it answered (asked
 *   no more), the join agreement of its clinic confirmed (user/auth/accept of scene 10; one not confirmed
 *   is login step 10), and the binding of the expert account (bindZjs: the one the applet signs in, bound to one
 *   doctor at a time); per clinic its entry state.
 */
package backend;

import static backend.BackendServer.envelope;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Accounts {

    private static final long LIFETIME = 2 * 60 * 60 * 1000L;
    private static final Set<String> LOGIN = Set.of("user/sendVCode/v2", "user/mobileLogin/v2", "user/wechatLogin/v2",
            "user/thirdAccountAuth");

    /** A token the stand-in issued: its doctor and when it expires. */
    private record Token(JsonObject doctor, long expires) {
    }

    /** A code sent by SMS: the number and the code type. */
    private record Sms(String mobile, int type) {
    }

    private final BackendServer server;
    private final List<JsonObject> doctors = new ArrayList<>();
    private final Map<Long, JsonObject> hospitals = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private long counter = 20000;
    /** The doctor that the expert account of the applet is bound to, or null. */
    private JsonObject zjsBound;

    Accounts(BackendServer server) throws IOException {
        this.server = server;
        for (JsonElement d : read("accounts/doctors").getAsJsonArray()) {
            JsonObject doctor = d.getAsJsonObject();
            doctor.add("codes", new JsonArray()); // the WeChat and third-party codes bound to it
            doctors.add(doctor);
            doctor.getAsJsonArray("tokens").forEach(t -> tokens.put(t.getAsString(), new Token(doctor, Long.MAX_VALUE)));
            doctor.getAsJsonArray("expiredTokens").forEach(t -> tokens.put(t.getAsString(), new Token(doctor, 0)));
        }
        for (JsonElement h : read("accounts/hospitals").getAsJsonArray()) {
            hospitals.put(h.getAsJsonObject().get("hospitalId").getAsLong(), h.getAsJsonObject());
        }
    }

    /** A seed as the rest of the stand-in reads it (its files/ urls and dates made), or JsonNull. */
    private JsonElement read(String seed) throws IOException {
        JsonElement data = server.seed(seed);
        return data == null ? JsonNull.INSTANCE : data;
    }

    /** The envelope that answers a request the accounts take, or null for one left to the rest of the stand-in. */
    synchronized String answer(String path, String authorization, JsonElement posted) throws IOException {
        JsonObject body = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : new JsonObject();
        JsonElement auth = authorization == null ? null : BackendServer.parse(authorization);
        String token = auth != null && auth.isJsonObject() && auth.getAsJsonObject().get("token") instanceof JsonPrimitive t
                ? t.getAsString() : "";
        Token held = tokens.get(token);
        if (path.equals(BackendServer.UPDATE_TOKEN)) {
            if (held == null) {
                return envelope("9000102", null, "登录已过期，请重新登录");
            }
            tokens.remove(token);
            return envelope("00000", new JsonPrimitive(issue(held.doctor())), null);
        }
        JsonObject doctor = held != null && held.expires() > System.currentTimeMillis() ? held.doctor() : null;
        if (path.equals("user/thirdAccountAuth") && body.has("source") && body.get("source").getAsInt() == 3) {
            return doctor == null ? envelope("9000101", null, "登录失效") : bindZjs(doctor, token, false); // login step 2
        }
        if (LOGIN.contains(path)) {
            return login(path, body, doctor);
        }
        if (token.isEmpty()) { // no doctor: its home functions have no extra info
            return path.equals("basedata/function/getExtInfo") ? ok(new JsonObject()) : null;
        }
        if (doctor == null) {
            return envelope("9000101", null, "登录失效");
        }
        JsonObject info = doctor.getAsJsonObject("info");
        JsonObject ext = info.getAsJsonObject("extInfo");
        if (ext.get("isAccountClosing").getAsBoolean() && !Set.of("user/remove/cancel", "user/logout", "user/getInfo").contains(path)) {
            return envelope("9000106", null, "账号注销中");
        }
        JsonObject hospital = info.getAsJsonArray("hospitalInfos").isEmpty() ? null
                : info.getAsJsonArray("hospitalInfos").get(0).getAsJsonObject();
        switch (path) {
            case "user/getInfo":
                return ok(info.deepCopy());
            case "user/update":
                replace(info, body);
                return ok(null);
            case "user/logout":
                tokens.remove(token);
                return ok(null);
            case "user/remove/submitInfoV2":
            case "user/remove/cancel":
                ext.addProperty("isAccountClosing", path.endsWith("submitInfoV2"));
                return ok(null);
            case "user/validMobile":
                Sms sent = sms.get(string(body, "vcodeToken"));
                return sent != null && sent.mobile().equals(string(doctor, "mobile")) ? ok(new JsonPrimitive(true))
                        : envelope("2001001", null, "验证码与绑定的手机号不符");
            case "user/getInfoForRegister":
                return ok(registerInfo(info));
            case "user/submit":
                submit(doctor, body);
                return ok(step(doctor, token));
            case "user/login/nextStep":
                if (body.has("skip") && body.get("skip").getAsBoolean() && !doctor.getAsJsonArray("steps").isEmpty()) {
                    doctor.getAsJsonArray("steps").remove(0);
                }
                return ok(step(doctor, token));
            case "user/invitationCode/submit":
            case "activity/invite/submitInviteCode":
                return invite(path, doctor, string(body, path.endsWith("submit") ? "code" : "inviteCode"), token);
            case "user/invitationCode/decode":
                String qr = string(body, "qrcode");
                String code = qr == null ? null : qr.replaceFirst("^.*[?&]code=", "").replaceFirst("&.*$", "");
                return inviter(code) != null ? ok(object("content", new JsonPrimitive(code)))
                        : envelope("2001001", null, "未识别到邀请码");
            case "user/invitationCode/create":
                info.getAsJsonObject("userInfo").addProperty("invitationCode", "N" + ++counter % 100000);
                // fall through: the new code is the doctor's last one
            case "user/invitationCode/getLast":
                JsonObject last = read(path).getAsJsonObject();
                String mine = string(info.getAsJsonObject("userInfo"), "invitationCode");
                last.addProperty("code", mine);
                last.addProperty("qrcode", "evrodor://invite?code=" + mine);
                return ok(last);
            case "user/app/agreements/unaccepted":
                JsonArray ids = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (JsonElement a : read("user/app/agreements/active").getAsJsonArray()) {
                    if (!doctor.getAsJsonArray("accepted").contains(a.getAsJsonObject().get("id"))) {
                        ids.add(a.getAsJsonObject().get("id"));
                        names.append('《').append(string(a.getAsJsonObject(), "name")).append('》');
                    }
                }
                JsonObject unaccepted = object("agreementIds", ids);
                unaccepted.addProperty("text", ids.isEmpty() ? "" : names + "已更新，请阅读并同意");
                return ok(unaccepted);
            case "user/app/agreements/accept":
                body.getAsJsonArray("agreementIds").forEach(id -> {
                    if (!doctor.getAsJsonArray("accepted").contains(id)) {
                        doctor.getAsJsonArray("accepted").add(id);
                    }
                });
                return ok(null);
            case "user/app/agreements/withdraw":
                doctor.add("accepted", new JsonArray());
                return ok(null);
            case "user/cert/submit":
                ext.addProperty("certStatus", 1); // under review
                return ok(null);
            case "user/cert/getStatus":
                int level = ext.get("certLevel").getAsInt();
                int cert = ext.get("certStatus").getAsInt();
                String state = cert == 1 ? "wait" : level == 0 && cert > 1 || level == 1 && (cert == 2 || cert == 4) ? "fail" : "success";
                return ok(object(state, read(path).getAsJsonObject().get(state)));
            case "user/data/getUserInfo":
                JsonObject profile = new JsonObject();
                for (String field : new String[]{"realName", "gender", "headUrl", "nickName"}) {
                    profile.add(field, info.getAsJsonObject("userInfo").get(field));
                }
                profile.add("registerDateStr", doctor.get("registerDate"));
                return ok(profile);
            case "basedata/app/versionCheck":
                JsonObject version = read(path).getAsJsonObject(); // this build, or the newer one offered to the doctor
                if (body.has("buildId")) {
                    version.add("buildId", body.get("buildId"));
                }
                JsonObject upgrade = doctor.getAsJsonObject("upgrade");
                return ok(upgrade != null && upgrade.get("buildId").getAsInt() > version.get("buildId").getAsInt() ? upgrade : version);
            case "user/zjs/registerBind/V3":
            case "user/zjs/confirmChangeBind/V2":
            case "user/zjs/changeBindAuth":
                return bindZjs(doctor, token, true);
            case "basedata/function/need/agreement":
            case "basedata/function/questionnaire/detail":
                JsonObject asked = read(path).getAsJsonObject();
                boolean done = kept(doctor, path.endsWith("agreement") ? "agreedFunctions" : "answeredFunctions").contains(body.get("functionCode"));
                asked.addProperty(path.endsWith("agreement") ? "needAgreement" : "show", !done);
                return ok(asked);
            case "basedata/function/agree/agreement":
            case "basedata/function/questionnaire/submit":
                kept(doctor, path.endsWith("agreement") ? "agreedFunctions" : "answeredFunctions").add(body.get("functionCode"));
                return ok(path.endsWith("agreement") ? new JsonPrimitive(true) : null);
            case "user/hospital/getUserHospitalList":
                JsonArray clinics = new JsonArray();
                for (JsonElement h : info.getAsJsonArray("hospitalInfos")) {
                    JsonObject row = object("id", h.getAsJsonObject().get("hospitalId"));
                    row.add("name", h.getAsJsonObject().get("hospitalName"));
                    row.add("code", h.getAsJsonObject().get("hospitalCode"));
                    row.addProperty("defaultHospital", clinics.isEmpty()); // the first is the current one
                    clinics.add(row);
                }
                return ok(clinics);
            case "user/hospital/addHospital":
            case "user/hospital/changeHospital":
                JsonArray added = info.getAsJsonArray("hospitalInfos");
                JsonElement picked = null;
                for (JsonElement h : added) {
                    picked = h.getAsJsonObject().get("hospitalId").equals(body.get("id")) ? h : picked;
                }
                JsonElement chosen = picked;
                if (path.endsWith("addHospital") == (picked != null)) {
                    return envelope("2001001", null, picked != null ? "您已添加该单位，不可重复添加" : "未添加该单位");
                }
                if (picked == null) {
                    added.add(clinic(info, body.get("id"), null));
                } else {
                    JsonArray reordered = new JsonArray();
                    reordered.add(chosen); // the chosen clinic is the first: the current one
                    added.forEach(h -> {
                        if (h != chosen) {
                            reordered.add(h);
                        }
                    });
                    List<JsonElement> rowIds = new ArrayList<>(); // the app reads its clinics in the order of their ids
                    added.forEach(h -> rowIds.add(h.getAsJsonObject().get("id")));
                    rowIds.sort(Comparator.comparingLong(JsonElement::getAsLong));
                    for (int i = 0; i < rowIds.size(); i++) {
                        reordered.get(i).getAsJsonObject().add("id", rowIds.get(i));
                    }
                    info.add("hospitalInfos", reordered);
                }
                return ok(new JsonPrimitive(true));
            case "user/openParentClass":
                ext.addProperty("openParentClass", true);
                return ok(new JsonPrimitive(true));
            case "user/hospital/join/apply":
                if (hospital != null && hospital.get("joinState").getAsInt() != 2) {
                    hospital.addProperty("joinState", 1); // asked: under review
                }
                // fall through: the join state as it stands
            case "user/hospital/join/getStatus":
                return ok(object("joinState", new JsonPrimitive(hospital == null ? 0 : hospital.get("joinState").getAsInt())));
            case "user/auth/accept":
                if (hospital != null && body.has("scene") && body.get("scene").getAsInt() == 10) {
                    hospital.addProperty("joinAgreed", true); // the clinic's join agreement (login step 10) is confirmed
                }
                return null; // the rest of the stand-in keeps what was posted
            case "user/hospital/entryInfo":
                JsonObject entry = hospitals.get(body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsLong() : -1);
                return ok(entry == null ? object("entryStatus", new JsonPrimitive(0)) : entry.deepCopy());
            case "user/hospital/cert/submit":
            case "user/hospital/cert/submit/v2":
                if (hospital != null) {
                    JsonObject clinic = hospitals.computeIfAbsent(hospital.get("hospitalId").getAsLong(), id -> object("hospitalId", new JsonPrimitive(id)));
                    clinic.addProperty("entryStatus", 1); // under review
                    clinic.add("applyInfo", object("userId", info.getAsJsonObject("userInfo").get("userId")));
                }
                return null; // the rest of the stand-in keeps and answers what was posted
            case "user/hospitalBaseInfo":
                JsonObject base = read(path).getAsJsonObject();
                if (hospital != null) {
                    base.add("hospitalId", hospital.get("hospitalId"));
                    base.add("hospitalName", hospital.get("hospitalName"));
                }
                return ok(base);
            case "user/obmetixPlan/getOpenType":
                return ok(object("openType", doctor.get("openType")));
            case "hm/doctor/showResource":
                JsonObject clinic = hospital == null ? null : hospitals.get(hospital.get("hospitalId").getAsLong());
                return ok(new JsonPrimitive(hospital != null && hospital.get("joinState").getAsInt() == 2
                        && clinic != null && clinic.get("entryStatus").getAsInt() == 6));
            case "basedata/homePage/getHomePageFunctions/v2":
                JsonArray functions = new JsonArray();
                for (JsonElement preferred : doctor.getAsJsonArray("functions")) {
                    read(path).getAsJsonArray().forEach(f -> {
                        if (f.getAsJsonObject().get("functionCode").equals(preferred)) {
                            functions.add(f);
                        }
                    });
                }
                return ok(functions);
            case "basedata/function/getExtInfo":
                JsonObject extra = new JsonObject();
                if (body.has("functionCodes")) {
                    body.getAsJsonArray("functionCodes").forEach(c -> {
                        if (doctor.getAsJsonObject("functionExtInfo").has(c.getAsString())) {
                            extra.add(c.getAsString(), doctor.getAsJsonObject("functionExtInfo").get(c.getAsString()));
                        }
                    });
                }
                return ok(extra);
            default:
                return null;
        }
    }

    /**
     * The login paths: a code sent to a number; a login by number and code (a code of type 2 binds the
     * number to the account of the token: a pending account takes it or logs in its owner, a doctor
     * changes to it); a WeChat or third-party code logs in the account it was bound to, else a new one.
     */
    private String login(String path, JsonObject body, JsonObject current) throws IOException {
        if (path.equals("user/sendVCode/v2")) {
            String mobile = body.has("mobile") && !body.get("mobile").isJsonNull() ? body.get("mobile").getAsString()
                    : current == null ? null : string(current, "mobile");
            if (mobile == null || mobile.isEmpty()) {
                return envelope("2001001", null, "请先绑定手机号");
            }
            String code = "vcode-" + ++counter;
            sms.put(code, new Sms(mobile, body.has("type") ? body.get("type").getAsInt() : 1));
            return ok(new JsonPrimitive(code));
        }
        if (path.equals("user/mobileLogin/v2")) {
            String mobile = string(body, "mobile");
            Sms sent = sms.get(string(body, "vcodeToken"));
            if (sent == null || !sent.mobile().equals(mobile)) {
                return envelope("2001001", null, "验证码已失效，请重新获取");
            }
            JsonObject owner = byField("mobile", mobile);
            if (sent.type() == 2 && current != null && string(current, "mobile") == null) {
                if (owner == null) {
                    bindPhone(current, mobile);
                    current.getAsJsonArray("steps").remove(new JsonPrimitive(3));
                    return ok(step(current, issue(current)));
                }
                current.getAsJsonArray("codes").forEach(c -> owner.getAsJsonArray("codes").add(c));
                doctors.remove(current);
            } else if (sent.type() == 2 && current != null) {
                if (owner != null && owner != current) {
                    return envelope("2001001", null, "该手机号已绑定其他账号");
                }
                bindPhone(current, mobile);
                return ok(step(current, issue(current)));
            }
            JsonObject doctor = owner != null ? owner : register(mobile, 1, 5);
            return ok(step(doctor, issue(doctor)));
        }
        String code = (path.equals("user/wechatLogin/v2") ? "wechat:" : "third:") + string(body, "code");
        JsonObject doctor = null;
        for (JsonObject d : doctors) {
            doctor = d.has("codes") && d.getAsJsonArray("codes").contains(new JsonPrimitive(code)) ? d : doctor;
        }
        if (doctor == null) {
            doctor = path.equals("user/wechatLogin/v2") ? register(null, 3, 1, 5) // bind a phone first
                    : register(null, 2, 3, 1, 5); // a third-party login binds its expert account first
            doctor.getAsJsonArray("codes").add(code);
        }
        return ok(step(doctor, issue(doctor)));
    }

    /** A new account that registers through its steps: fill in the profile (1), then an invitation code (5). */
    private JsonObject register(String mobile, int... steps) throws IOException {
        long id = ++counter;
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("userId", id);
        userInfo.addProperty("gender", 1);
        userInfo.addProperty("invitationCode", "N" + id % 100000);
        JsonObject ext = new JsonObject();
        ext.addProperty("userId", id);
        for (String zero : new String[]{"certLevel", "certStatus", "refCdcStatus"}) {
            ext.addProperty(zero, 0);
        }
        for (String no : new String[]{"openInoAdvisory", "openParentClass", "bindZjs", "isAccountClosing"}) {
            ext.addProperty(no, false);
        }
        JsonObject info = object("userInfo", userInfo);
        info.add("extInfo", ext);
        info.add("hospitalInfos", new JsonArray());
        JsonObject functions = object("userId", new JsonPrimitive(id));
        functions.addProperty("inviteUser", 1);
        info.add("functionList", functions);
        JsonObject doctor = object("info", info);
        JsonArray accepted = new JsonArray();
        read("user/app/agreements/active").getAsJsonArray().forEach(a -> accepted.add(a.getAsJsonObject().get("id")));
        doctor.add("accepted", accepted); // accepted before logging in
        doctor.add("steps", new JsonArray());
        for (int step : steps) {
            doctor.getAsJsonArray("steps").add(step);
        }
        doctor.add("codes", new JsonArray());
        doctor.addProperty("registerDate", java.time.LocalDate.now().toString());
        doctor.addProperty("openType", 1);
        doctor.addProperty("inviteBeans", 10);
        doctor.add("functionExtInfo", new JsonObject());
        doctor.add("functions", new JsonArray());
        read("basedata/homePage/getHomePageFunctions/v2").getAsJsonArray().forEach(f -> {
            if (doctor.getAsJsonArray("functions").size() < 5) {
                doctor.getAsJsonArray("functions").add(f.getAsJsonObject().get("functionCode")); // the first five of the home
            }
        });
        if (mobile != null) {
            bindPhone(doctor, mobile);
        }
        doctors.add(doctor);
        return doctor;
    }

    private static void bindPhone(JsonObject doctor, String mobile) {
        doctor.addProperty("mobile", mobile);
        JsonObject userInfo = doctor.getAsJsonObject("info").getAsJsonObject("userInfo");
        userInfo.addProperty("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        userInfo.addProperty("mobileDecrypt", mobile);
    }

    /** What registration knows of the account: its profile and clinic so far. */
    private static JsonObject registerInfo(JsonObject info) {
        JsonObject userInfo = info.getAsJsonObject("userInfo").deepCopy();
        JsonObject hospitalInfo = new JsonObject();
        if (!info.getAsJsonArray("hospitalInfos").isEmpty()) {
            JsonObject h = info.getAsJsonArray("hospitalInfos").get(0).getAsJsonObject();
            for (String field : new String[]{"hospitalId", "hospitalName", "regionId"}) {
                hospitalInfo.add(field, h.get(field));
            }
        }
        JsonObject answer = object("hospitalInfo", hospitalInfo);
        answer.add("userInfo", userInfo);
        return answer;
    }

    /** The posted profile becomes the account's, with the names of its codes and its clinic; step 1 is done. */
    private void submit(JsonObject doctor, JsonObject body) throws IOException {
        JsonObject info = doctor.getAsJsonObject("info");
        JsonObject userInfo = info.getAsJsonObject("userInfo");
        for (String field : new String[]{"realName", "gender", "headUrl", "station", "jobTitle", "positionCode", "isCharge"}) {
            if (body.has(field)) {
                userInfo.add(field, body.get(field));
            }
        }
        userInfo.addProperty("nickName", string(body, "realName"));
        userInfo.addProperty("stationText", name("user/department/listByHospital", body.get("station")));
        userInfo.addProperty("jobTitleText", name("basedata/hospital/getJobTitle", body.get("jobTitle")));
        userInfo.addProperty("positionName", name("basedata/hospital/getPosition", body.get("positionCode")));
        if (body.has("hospitalId") && body.get("hospitalId").getAsLong() > 0) {
            JsonArray hospitals = new JsonArray();
            hospitals.add(clinic(info, body.get("hospitalId"), body.get("regionId")));
            info.add("hospitalInfos", hospitals);
        }
        doctor.getAsJsonArray("steps").remove(new JsonPrimitive(1));
    }

    /** The doctor's row of a clinic of the clinic list (not joined, not its admin). */
    private JsonObject clinic(JsonObject info, JsonElement hospitalId, JsonElement regionId) throws IOException {
        JsonObject clinic = null;
        for (JsonElement row : read("basedata/hospital/list").getAsJsonObject().getAsJsonArray("results")) {
            clinic = row.getAsJsonObject().get("id").equals(hospitalId) ? row.getAsJsonObject() : clinic;
        }
        JsonObject hospital = new JsonObject();
        hospital.addProperty("id", ++counter);
        hospital.add("userId", info.getAsJsonObject("userInfo").get("userId"));
        hospital.add("hospitalId", hospitalId);
        hospital.add("hospitalCode", clinic == null ? JsonNull.INSTANCE : clinic.get("code"));
        hospital.addProperty("joinState", 0);
        hospital.addProperty("admin", false);
        hospital.add("hospitalName", clinic == null ? JsonNull.INSTANCE : clinic.get("name"));
        hospital.add("regionId", clinic == null ? regionId : clinic.get("regionId"));
        return hospital;
    }

    /** What the doctor has done of a kind (agreed functions, answered questionnaires), kept on it. */
    private static JsonArray kept(JsonObject doctor, String kind) {
        if (!doctor.has(kind)) {
            doctor.add(kind, new JsonArray());
        }
        return doctor.getAsJsonArray(kind);
    }

    /**
     * Binds the expert account that the applet signs in (the stand-in's one) to the doctor: from the
     * profile, or changing its binding, it leaves any other doctor; at login (step 2) one bound to
     * another doctor answers 9002109. The login step answers the doctor's next step.
     */
    private String bindZjs(JsonObject doctor, String token, boolean change) {
        if (zjsBound != null && zjsBound != doctor && !change) {
            return envelope("9002109", null, "该专家说账号已绑定其他账号");
        }
        if (zjsBound != null) {
            zjsBound.getAsJsonObject("info").getAsJsonObject("extInfo").addProperty("bindZjs", false);
        }
        zjsBound = doctor;
        doctor.getAsJsonObject("info").getAsJsonObject("extInfo").addProperty("bindZjs", true);
        doctor.getAsJsonArray("steps").remove(new JsonPrimitive(2));
        return ok(change ? null : step(doctor, token));
    }

    /** The name of a code in a seed list: the row whose key field holds the value, its "...name" field. */
    private String name(String seed, JsonElement value) throws IOException {
        for (JsonElement row : read(seed).getAsJsonArray()) {
            String name = null;
            boolean named = false;
            for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                named |= f.getKey().toLowerCase().endsWith("code") && f.getValue().equals(value);
                name = f.getKey().toLowerCase().endsWith("name") ? f.getValue().getAsString() : name;
            }
            if (named) {
                return name;
            }
        }
        return null;
    }

    /**
     * Another doctor's invitation code: at registration it is step 5 done (the next step answers); in
     * the profile it is bound with its inviter's reward. A code of no other doctor is refused.
     */
    private String invite(String path, JsonObject doctor, String code, String token) {
        JsonObject inviter = inviter(code);
        if (inviter == null || inviter == doctor) {
            return envelope("2001001", null, "邀请码不正确");
        }
        doctor.addProperty("invitedBy", code);
        if (path.equals("user/invitationCode/submit")) {
            doctor.getAsJsonArray("steps").remove(new JsonPrimitive(5));
            return ok(step(doctor, token));
        }
        JsonObject result = object("inviterId", inviter.getAsJsonObject("info").getAsJsonObject("userInfo").get("userId"));
        result.addProperty("inviteSuccess", true);
        result.add("beanNum", inviter.get("inviteBeans"));
        result.add("alertMsg", JsonNull.INSTANCE);
        result.add("jumpUrl", JsonNull.INSTANCE);
        return ok(result);
    }

    private JsonObject inviter(String code) {
        for (JsonObject d : doctors) {
            if (code != null && code.equals(string(d.getAsJsonObject("info").getAsJsonObject("userInfo"), "invitationCode"))) {
                return d;
            }
        }
        return null;
    }

    /**
     * The login answer: the token and the account's next step (6 while it is being deleted; once its own steps
     * are done, 10 while it has not confirmed the join agreement of the clinic it joined: joinAgreed false).
     */
    private static JsonObject step(JsonObject doctor, String token) {
        JsonObject answer = object("token", new JsonPrimitive(token));
        answer.addProperty("loginType", 0);
        JsonArray steps = doctor.getAsJsonArray("steps");
        boolean closing = doctor.getAsJsonObject("info").getAsJsonObject("extInfo").get("isAccountClosing").getAsBoolean();
        JsonArray clinics = doctor.getAsJsonObject("info").getAsJsonArray("hospitalInfos");
        JsonObject clinic = clinics.isEmpty() ? new JsonObject() : clinics.get(0).getAsJsonObject();
        boolean unconfirmed = clinic.has("joinAgreed") && !clinic.get("joinAgreed").getAsBoolean() && clinic.get("joinState").getAsInt() == 2;
        answer.addProperty("nextStep", closing ? 6 : !steps.isEmpty() ? steps.get(0).getAsInt() : unconfirmed ? 10 : 0);
        answer.add("targetUrl", JsonNull.INSTANCE);
        return answer;
    }

    private String issue(JsonObject doctor) {
        String token = "token-" + doctor.getAsJsonObject("info").getAsJsonObject("userInfo").get("userId").getAsLong() + "-" + ++counter;
        tokens.put(token, new Token(doctor, System.currentTimeMillis() + LIFETIME));
        return token;
    }

    private JsonObject byField(String field, String value) {
        for (JsonObject d : doctors) {
            if (value != null && value.equals(string(d, field))) {
                return d;
            }
        }
        return null;
    }

    /** Sets each posted field wherever the record holds a field of that name (nested too). */
    private static void replace(JsonObject record, JsonObject posted) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (posted.has(e.getKey()) && !e.getValue().isJsonObject() && !e.getValue().isJsonArray()) {
                e.setValue(posted.get(e.getKey()).deepCopy());
            } else if (e.getValue().isJsonObject()) {
                replace(e.getValue().getAsJsonObject(), posted);
            }
        }
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : null;
    }

    private static JsonObject object(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        return o;
    }

    private static String ok(JsonElement data) {
        return envelope("00000", data, null);
    }
}
