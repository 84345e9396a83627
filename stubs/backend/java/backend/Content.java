/*
 * Part of the backend stand-in (not the real service): the answers that it computes for some paths
 * from what the app posts and from its own records, ahead of the generic rules of Store:
 * - chat: a sent message (sendMsg) is a new message with the next id, the posted type, extra (its
 *   text as msgContent; a photo's upload key as the address the upload is served under), flag and
 *   reference, sent now by the doctor whose token posted it (else the chat's doctor member); the
 *   message list answers the seed's and the sent messages of the posted chat, before minMsgId /
 *   after maxMsgId, newest first; once all is marked read (markAllRead) the chat lists and the
 *   message total count (and the home's message card) no unread messages;
 * - regions: the rows changed after the posted updateTime, compared as times;
 * - plans: each plan of the plan list counts the vaccines and doses of its detail; the plan orders
 *   answer the seed's of the posted name and status, those to confirm with those another doctor views;
 * - notice groups: a waiting group (noticeStatus 0) is withdrawn (3) and reads back so; the export
 *   of a group is a spreadsheet of its record, served under files/notice-<id>.xls;
 * - my works: the list answers the courses of the posted kind (published, shared...); a saved
 *   course gets its creation time and audit states (sent to audit or not, to share audit or not, as
 *   posted), an updated one the title posted, and its save answers its id and whether it was
 *   posted for publishing; a course's detail answers what its saves posted, its questions as the
 *   question list keeps them; publish, withdraw and share change the states of the course they name;
 *   each row carries the url of its course's page (its title and the chapters last saved), served
 *   under files/work-<id>.html, and a preview (cacheCourse) answers the page of the posted course;
 * - energy peas: collecting an item answers what it holds and empties it; the growth value and the
 *   items still to collect count what was collected;
 * - check-in: today's check-in (once a day) earns the beans of today's row, which shows it signed;
 *   the points total and the points detail (page by page) count it;
 * - QR action: a platform login code (.../platform/login?u=<request>) opens the authorization
 *   page for its request; any other code answers the seed's text;
 * - special vaccines (per notice type): a saved one is the posted group (named as the vaccine groups
 *   name it) and ages, in place of a row of that group; a removed one leaves; the rule of a notice
 *   type is the seed's row of the posted noticeType, with what its saves posted for that type: a
 *   channel's switch (setNoticeSwitch, by switchCode) and the send day (updateNoticeTime); the mode
 *   details are the seed's row of the posted noticeType and remindCode; switch 4
 *   (other appointment channels) is the remindAppointmentFlag of the type's mode details, switch 5
 *   (special vaccines) the openFlag of its special vaccines;
 * - downloads: a file's download url is that of the file its row names, once it is made; a
 *   statistics export adds a row, newest first, whose sheet (the posted course and dates) is served
 *   under files/stat-<id>.xls;
 * - featured-course quiz: the course's detail is the seed's course of the posted courseId (title,
 *   chapters, pass mark, questions); a submit with edits goes to audit, which auditInfo answers (the
 *   submitted questions, under audit, by the doctor who posted them), one without edits becomes the
 *   course's questions; its AI entry shows, and the AI question page is served for the posted course.
 * Seed files may name dates from today: {today}, {today+1}, {today-2} become yyyy-MM-dd.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Content {

    private static final String MESSAGES = "advisory/app/chat/msgList";
    private static final String MEMBERS = "advisory/app/chat/members";
    private static final String PLAN_DETAIL = "user/plan/getPlanDetail";
    private static final String ORDERS = "user/obmetixPlan/order/getList";
    private static final String GROUPS = "inocservice/obmetix/notice/getNoticeGroup";
    private static final String COURSES = "hm/app/personalCourse/list";
    private static final String QUESTIONS = "hm/app/course/question/list";
    private static final String POWER_ITEMS = "point/growth/getPowerItemList";
    private static final String SIGN_IN_INFO = "point/bean/signinInfo";
    private static final String DOWNLOADS = "user/app/download/downloadFileList";
    private static final String SPECIALS = "inocservice/obmetix/notice/getSpecialVaccSet";
    private static final String RULES = "inocservice/inoculate/notice/getNoticeRule/v3";
    private static final String MODE_DETAIL = "inocservice/obmetix/notice/getRemindModeDetail";
    private static final long APPOINTMENT_SWITCH = 4;
    private static final long SPECIAL_SWITCH = 5;
    private static final Set<String> UNREAD = Set.of("msgNumber", "newlyMsgTotal", "unreadNum");

    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?}");
    private static final Pattern LOGIN_CODE = Pattern.compile("/platform/login\\?u=([\\w-]+)$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] NOTICE_STATES = {"等待通知", "通知中", "已完成", "已撤回"};

    /** An error answer: the envelope's code and errorMsg. */
    private static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final BackendServer server;
    private final Store store;
    private final List<JsonObject> sent = new ArrayList<>();
    private final Set<Long> withdrawn = new HashSet<>();
    /** Per course id: the states and creation time that posts gave it. */
    private final Map<Long, JsonObject> courses = new HashMap<>();
    /** Per course id: the fields that its saves posted. */
    private final Map<Long, JsonObject> saved = new HashMap<>();
    /** The course previews served so far. */
    private int previews;
    /** Per energy item code: what was collected. */
    private final Map<String, Double> collected = new HashMap<>();
    /** The check-ins: when, and the beans earned. */
    private final List<JsonObject> checkIns = new ArrayList<>();
    /** Per notice type: the special vaccines saved by group code, null where removed. */
    private final Map<Long, Map<String, JsonObject>> specials = new HashMap<>();
    /** Per notice type: what its rule's saves posted, each switch's openFlag by its switchCode and the remindDayOffset. */
    private final Map<Long, JsonObject> rules = new HashMap<>();
    /** The download rows that statistics exports added, newest first. */
    private final List<JsonObject> exports = new ArrayList<>();
    private boolean allRead;

    Content(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** A seed's text with its {today±n} dates filled in. */
    static String dated(String seed) {
        Matcher m = TODAY.matcher(seed);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
        }
        return m.appendTail(out).toString();
    }

    /** The answer (an envelope) for a path computed here, or null where Store answers it. */
    synchronized String answer(String path, JsonElement posted, String authorization) {
        JsonObject body = posted != null && posted.isJsonObject() ? posted.getAsJsonObject() : new JsonObject();
        try {
            JsonElement data = data(path, body, authorization);
            return data == null ? null : BackendServer.envelope("00000", data, null);
        } catch (Refused r) {
            return BackendServer.envelope(r.code, JsonNull.INSTANCE, r.getMessage());
        }
    }

    /** The data for a path computed here (JsonNull for none), or null where Store answers it. */
    private JsonElement data(String path, JsonObject body, String authorization) {
        switch (path) {
            case "advisory/app/chat/sendMsg":
                return send(body, authorization);
            case "msgcenter/app/message/markAllRead":
                allRead = true;
                return JsonNull.INSTANCE;
            case "advisory/app/chat/entityList":
            case "advisory/app/chat/ongoingList":
            case "advisory/app/chat/detail":
            case "advisory/app/chat/newlyMsgTotal":
            case "advisory/app/getDialogList/v2":
            case "basedata/homePage/msgCard":
                return allRead ? read(stored(path, body)) : null;
            case MESSAGES:
                return messages(body);
            case "basedata/region/list":
                return regions(body);
            case "user/plan/getPlanList/v2":
                return plans(body);
            case ORDERS:
                return orders(body);
            case GROUPS:
                return groups(body);
            case "inocservice/obmetix/overdue/withdrawOverdue":
                return withdraw(body);
            case "inocservice/obmetix/notice/export/v2":
                return export(body);
            case COURSES:
                return courses(body);
            case "hm/app/personalCourse/saveOrUpdate":
                return saveCourse(body);
            case "hm/app/personalCourse/detail":
                return courseDetail(body);
            case "hm/app/personalCourse/cacheCourse":
                JsonObject preview = new JsonObject();
                preview.addProperty("previewUrl", coursePage("work-preview-" + ++previews + ".html", "", body.get("courseTitle"), body.get("chapterList")));
                return preview;
            case "hm/app/personalCourse/updatePublishStatus":
            case "hm/app/personalCourse/quashContentAudit":
            case "hm/app/personalCourse/quashShareAudit":
            case "hm/app/personalCourse/updateShareScope":
                return changeCourse(path.substring(path.lastIndexOf('/') + 1), body);
            case "point/growth/collectPower":
                return collect(body);
            case POWER_ITEMS:
            case "point/growth/showPowerInfo/V2":
            case "point/growth/user/getGrowthValue":
                return growth(path);
            case "point/bean/signin":
                return signIn(body);
            case SIGN_IN_INFO:
                return signInInfo();
            case "point/bean/total":
                return new JsonPrimitive(seed("point/bean/total").getAsLong()
                        + checkIns.stream().mapToLong(c -> c.get("beanChange").getAsLong()).sum());
            case "point/bean/scoreDetailList":
                return scores(body);
            case "basedata/qrcode/action":
                return action(body);
            case "user/app/download/getFileDownloadUrl":
                return downloadUrl(body);
            case DOWNLOADS:
                return downloads(body);
            case "hm/app/stat/mmb/export":
                return exportStatistics(body);
            case SPECIALS:
                return specials(body);
            case "inocservice/obmetix/notice/saveOrUpdateSpecialVacc":
            case "inocservice/obmetix/notice/removeSpecialVacc":
                return special(path.endsWith("removeSpecialVacc"), body);
            case "inocservice/obmetix/notice/setNoticeSwitch":
            case "inocservice/obmetix/notice/updateNoticeTime":
                return saveRule(body);
            case RULES:
                return rule(body);
            case MODE_DETAIL:
                return modeDetail(body);
            case FEATURED:
            case "hm/app/course/question/getByCourseId":
            case "hm/app/course/question/auditInfo":
            case "hm/app/course/question/submitAudit":
            case "hm/app/ai/question/showEntry":
            case "hm/app/ai/question/pageUrl":
                return featuredQuiz(path.substring(path.lastIndexOf('/') + 1), body, authorization);
            default:
                return null;
        }
    }

    private JsonElement seed(String path) {
        try {
            return server.seed(path);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What Store answers for a path: its seed with the kept posts. */
    private JsonElement stored(String path, JsonObject body) {
        JsonElement data = store.post(path, body, seed(path));
        return data == null ? JsonNull.INSTANCE : data;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static List<JsonObject> rows(JsonElement list) {
        List<JsonObject> rows = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject()));
        }
        return rows;
    }

    private static JsonObject row(List<JsonObject> rows, String key, long value, String missing) {
        return rows.stream().filter(r -> number(r, key) == value).findFirst().orElseThrow(() -> new Refused("40004", missing));
    }

    // chat

    private List<JsonObject> allMessages() {
        List<JsonObject> all = rows(seed(MESSAGES));
        all.addAll(sent);
        return all;
    }

    private JsonObject send(JsonObject body, String authorization) {
        List<JsonObject> all = allMessages();
        JsonObject message = new JsonObject();
        message.addProperty("id", all.stream().mapToLong(m -> number(m, "id")).max().orElse(0) + 1);
        message.add("msgType", body.get("msgType"));
        String extra = body.has("msgExtra") && !body.get("msgExtra").isJsonNull() ? body.get("msgExtra").getAsString() : "";
        JsonElement parsed;
        try {
            parsed = extra.isEmpty() ? null : JsonParser.parseString(extra);
        } catch (RuntimeException e) {
            parsed = null;
        }
        JsonElement image = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject().get("imageUrl") : null;
        if (image != null && image.isJsonPrimitive() && server.upload(image.getAsString()) != null) {
            parsed.getAsJsonObject().addProperty("imageUrl", server.baseUrl() + BackendServer.FILES + image.getAsString());
            extra = parsed.toString(); // the photo's upload key: the address the upload is served under
        }
        message.addProperty("msgContent", parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().has("text")
                ? parsed.getAsJsonObject().get("text").getAsString() : "");
        message.addProperty("msgExtra", extra);
        message.addProperty("createTime", now());
        message.addProperty("businessId", number(body, "businessId"));
        message.addProperty("businessType", number(body, "businessType"));
        message.add("flag", body.get("flag"));
        JsonObject doctor = doctor(authorization);
        if (doctor != null) {
            JsonObject user = doctor.getAsJsonObject("userInfo");
            JsonObject sender = new JsonObject();
            sender.add("id", user.get("userId"));
            sender.addProperty("role", 2);
            sender.add("name", user.get("realName"));
            sender.addProperty("tag", "医生");
            sender.add("headUrl", user.get("headUrl"));
            message.add("user", sender);
        } else {
            rows(seed(MEMBERS)).stream().filter(m -> number(m, "role") == 2).findFirst().ifPresent(m -> message.add("user", m.deepCopy()));
        }
        if (body.has("refId") && !body.get("refId").isJsonNull()) {
            JsonObject referred = row(all, "id", number(body, "refId"), "引用的消息不存在");
            JsonObject ref = new JsonObject();
            for (String field : new String[] {"id", "msgType", "msgExtra"}) {
                ref.add(field, referred.get(field));
            }
            message.add("ref", ref);
        }
        sent.add(message);
        return message;
    }

    private JsonObject doctor(String authorization) {
        try {
            return server.doctor(authorization);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A chat list or count with no unread messages left. */
    private static JsonElement read(JsonElement data) {
        if (data.isJsonArray()) {
            data.getAsJsonArray().forEach(Content::read);
        } else if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (UNREAD.contains(e.getKey()) && e.getValue().isJsonPrimitive()) {
                    e.setValue(new JsonPrimitive(0));
                }
            }
        }
        return data;
    }

    private JsonArray messages(JsonObject body) {
        JsonArray answer = new JsonArray();
        allMessages().stream()
                .filter(m -> !body.has("businessId") || number(m, "businessId") == number(body, "businessId"))
                .filter(m -> !body.has("businessType") || number(m, "businessType") == number(body, "businessType"))
                .filter(m -> !body.has("minMsgId") || number(m, "id") < number(body, "minMsgId"))
                .filter(m -> !body.has("maxMsgId") || number(m, "id") > number(body, "maxMsgId"))
                .sorted(Comparator.comparingLong((JsonObject m) -> number(m, "id")).reversed())
                .forEach(answer::add);
        return answer;
    }

    // regions

    private JsonArray regions(JsonObject body) {
        LocalDateTime since = time(body.get("updateTime"));
        JsonArray answer = new JsonArray();
        for (JsonObject region : rows(seed("basedata/region/list"))) {
            LocalDateTime changed = time(region.get("updateTime"));
            if (since == null || changed != null && changed.isAfter(since)) {
                answer.add(region);
            }
        }
        return answer;
    }

    private static LocalDateTime time(JsonElement value) {
        try {
            return value == null || value.isJsonNull() ? null : LocalDateTime.parse(value.getAsString(), TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // plans

    private JsonElement plans(JsonObject body) {
        JsonElement list = stored("user/plan/getPlanList/v2", body);
        if (list.isJsonObject()) {
            for (JsonObject plan : rows(list.getAsJsonObject().get("planList"))) {
                JsonObject named = new JsonObject();
                named.add("planCode", plan.get("planCode"));
                JsonElement detail = stored(PLAN_DETAIL, named);
                for (String count : new String[] {"vaccineNumber", "doseNumber"}) {
                    if (detail.isJsonObject() && detail.getAsJsonObject().has(count)) {
                        plan.add(count, detail.getAsJsonObject().get(count));
                    }
                }
            }
        }
        return list;
    }

    /** The plan orders of the posted name and status; those to confirm (10) take those another doctor is viewing (20). */
    private JsonElement orders(JsonObject body) {
        JsonObject named = body.deepCopy();
        named.remove("orderStatus");
        long status = number(body, "orderStatus");
        JsonArray orders = new JsonArray();
        for (JsonObject order : rows(stored(ORDERS, named))) {
            long own = number(order, "orderStatus");
            if (status == 0 || own == status || status == 10 && own == 20) {
                orders.add(order);
            }
        }
        return orders;
    }

    // notice groups

    private JsonElement groups(JsonObject body) {
        JsonElement list = stored(GROUPS, body);
        for (JsonObject group : rows(list)) {
            if (withdrawn.contains(number(group, "id"))) {
                group.addProperty("noticeStatus", 3);
            }
        }
        return list;
    }

    private JsonElement withdraw(JsonObject body) {
        JsonObject group = row(rows(groups(new JsonObject())), "id", number(body, "noticeGroupId"), "通知记录不存在");
        if (number(group, "noticeStatus") != 0) {
            return new JsonPrimitive(false); // only a waiting notice can be withdrawn
        }
        withdrawn.add(number(group, "id"));
        return new JsonPrimitive(true);
    }

    private JsonObject export(JsonObject body) {
        JsonObject group = row(rows(groups(new JsonObject())), "id", number(body, "noticeGroupId"), "通知记录不存在");
        String[] fields = {"noticeTime", "noticeUser", "obmetixTime", "reseedTime", "documentQty", "answerQty", "unAnswerQty"};
        StringBuilder sheet = new StringBuilder("通知时间\t通知人\t接种日期\t补种日期\t儿童数\t已接听\t未接听\t状态\n");
        for (String field : fields) {
            JsonElement value = group.get(field);
            sheet.append(value == null || value.isJsonNull() ? "" : value.getAsString()).append('\t');
        }
        sheet.append(NOTICE_STATES[(int) Math.min(number(group, "noticeStatus"), 3)]).append('\n');
        String key = "notice-" + number(group, "id") + ".xls";
        server.serve(key, sheet.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", server.baseUrl() + BackendServer.FILES + key);
        answer.addProperty("fileName", "提醒记录" + number(group, "id") + ".xls");
        return answer;
    }

    // my works

    /** The doctor's courses with their states, those of the posted kind: published 10, shared 20, unpublished 30, not shared 40, off the shelf 50. */
    private JsonElement courses(JsonObject body) {
        JsonObject all = body.deepCopy();
        all.remove("type");
        JsonElement page = stored(COURSES, all);
        if (page.isJsonObject()) {
            JsonArray results = page.getAsJsonObject().getAsJsonArray("results");
            for (int i = results.size() - 1; i >= 0; i--) {
                JsonObject course = results.get(i).getAsJsonObject();
                JsonObject states = courses.get(number(course, "id"));
                if (states != null) {
                    states.entrySet().forEach(e -> course.add(e.getKey(), e.getValue().deepCopy()));
                }
                course.addProperty("previewUrl", coursePage("work-" + number(course, "id") + ".html", "",
                        course.get("title"), saved.getOrDefault(number(course, "id"), new JsonObject()).get("chapterList")));
                boolean published = number(course, "publishStatus") == 10;
                boolean shared = number(course, "shareStatus") == 10 || number(course, "shareAuditStatus") == 4;
                long type = body.has("type") ? number(body, "type") : -1;
                if (type == 10 && !published || type == 20 && !shared || type == 30 && (published || number(course, "publishStatus") == 40)
                        || type == 40 && shared || type == 50 && number(course, "publishStatus") != 40) {
                    results.remove(i);
                }
            }
            page.getAsJsonObject().addProperty("totalRecord", results.size());
        }
        return page;
    }

    /** A page served under files/<key>: the course title after a lead, and its chapters' titles; answers its url. */
    private String coursePage(String key, String lead, JsonElement title, JsonElement chapters) {
        StringBuilder page = new StringBuilder("<html><body><h3>").append(lead).append(text(title)).append("</h3>");
        rows(chapters).forEach(c -> page.append("<p>").append(text(c.get("chapterTitle"))).append("</p>"));
        server.serve(key, page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        return server.baseUrl() + BackendServer.FILES + key;
    }

    private JsonObject course(long id) {
        JsonElement page = courses(new JsonObject());
        return row(rows(page.isJsonObject() ? page.getAsJsonObject().get("results") : null), "id", id, "课程不存在");
    }

    private JsonObject states(long id) {
        return courses.computeIfAbsent(id, k -> new JsonObject());
    }

    /**
     * A saved course is sent to audit if posted for publishing, and to share audit if posted with a
     * scope; the answer names the course, a new one's or the one posted, and whether it was posted
     * for publishing.
     */
    private JsonElement saveCourse(JsonObject body) {
        JsonObject answer = stored("hm/app/personalCourse/saveOrUpdate", body) instanceof JsonObject kept ? kept : new JsonObject();
        boolean created = !body.has("courseId") || body.get("courseId").isJsonNull();
        long id = created ? answer.get("id").getAsLong() : number(body, "courseId");
        JsonObject fields = saved.computeIfAbsent(id, k -> new JsonObject());
        body.entrySet().forEach(e -> fields.add(e.getKey(), e.getValue().deepCopy()));
        JsonObject states = states(id);
        if (created) {
            states.addProperty("createTime", now());
            states.addProperty("publishStatus", 0);
            states.addProperty("shareStatus", 0);
        } else if (body.has("courseTitle")) {
            states.add("title", body.get("courseTitle")); // a renamed course shows its new title in the list
        }
        boolean publish = body.has("publishFlag") && !body.get("publishFlag").isJsonNull() && body.get("publishFlag").getAsBoolean();
        states.addProperty("contentAuditStatus", publish ? 2 : 1);
        long scope = body.has("shareScope") ? number(body, "shareScope") : 5;
        states.addProperty("shareScope", scope == 0 ? 5 : scope);
        states.addProperty("shareAuditStatus", scope >= 1 && scope <= 4 ? 2 : 1);
        answer.addProperty("id", id);
        answer.addProperty("publishFlag", publish);
        return answer;
    }

    /**
     * A course's detail: its row's title and what its saves posted, its current share scope, and
     * the questions that its questionIdList names, as their saves keep them in the question list.
     */
    private JsonObject courseDetail(JsonObject body) {
        JsonObject course = course(number(body, "courseId"));
        JsonObject detail = new JsonObject();
        detail.add("courseTitle", course.get("title"));
        saved.getOrDefault(number(course, "id"), new JsonObject()).entrySet().forEach(e -> detail.add(e.getKey(), e.getValue().deepCopy()));
        detail.add("shareScope", course.get("shareScope"));
        JsonElement bank = stored(QUESTIONS, new JsonObject());
        List<JsonObject> all = rows(bank.isJsonObject() ? bank.getAsJsonObject().get("results") : null);
        JsonArray questions = new JsonArray();
        JsonElement ids = detail.get("questionIdList");
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(id -> all.stream().filter(q -> number(q, "id") == id.getAsLong()).findFirst().ifPresent(questions::add));
        }
        detail.add("questionList", questions);
        return detail;
    }

    /**
     * Publishing a course that passed audit publishes it (publishStatus 10), any other goes to audit
     * (contentAuditStatus 2); taking it off sets publishStatus 0. Withdrawing the audit leaves it
     * unpublished (1); withdrawing the share audit or the scope "none" (5) leaves it unshared (share
     * audit 1); a scope of 1 to 4 goes to share audit (2).
     */
    private JsonElement changeCourse(String action, JsonObject body) {
        JsonObject course = course(number(body, "courseId"));
        JsonObject states = states(number(course, "id"));
        switch (action) {
            case "updatePublishStatus":
                if (!body.get("publishFlag").getAsBoolean()) {
                    states.addProperty("publishStatus", 0);
                } else if (number(course, "contentAuditStatus") == 4) {
                    states.addProperty("publishStatus", 10);
                } else {
                    states.addProperty("contentAuditStatus", 2);
                }
                break;
            case "quashContentAudit":
                if (number(course, "contentAuditStatus") != 2) {
                    throw new Refused("40001", "课程不在审核中");
                }
                states.addProperty("contentAuditStatus", 1);
                break;
            case "updateShareScope":
                long scope = number(body, "shareScope");
                states.addProperty("shareScope", scope);
                states.addProperty("shareAuditStatus", scope >= 1 && scope <= 4 ? 2 : 1);
                states.addProperty("shareStatus", 0);
                break;
            default: // quashShareAudit
                states.addProperty("shareAuditStatus", 1);
                states.addProperty("shareStatus", 0);
                break;
        }
        return JsonNull.INSTANCE;
    }

    // energy peas

    private List<JsonObject> powerItems(JsonElement groups) {
        List<JsonObject> items = new ArrayList<>();
        rows(groups).forEach(g -> items.addAll(rows(g.get("itemList"))));
        return items;
    }

    private JsonObject collect(JsonObject body) {
        String code = body.has("itemCode") ? body.get("itemCode").getAsString() : "";
        JsonObject item = powerItems(seed(POWER_ITEMS)).stream().filter(i -> i.get("itemCode").getAsString().equals(code))
                .findFirst().orElseThrow(() -> new Refused("40004", "没有这项成长值"));
        double score = item.get("score").getAsDouble() - collected.getOrDefault(code, 0.0);
        collected.merge(code, score, Double::sum);
        JsonObject answer = new JsonObject();
        answer.add("collectBatchUuid", body.get("collectBatchUuid"));
        answer.addProperty("groupCode", code);
        answer.addProperty("score", score);
        return answer;
    }

    /** The seed of a growth read less what was collected: items hold what is left, the growth value adds it. */
    private JsonElement growth(String path) {
        JsonElement data = seed(path);
        double total = collected.values().stream().mapToDouble(Double::doubleValue).sum();
        if (path.equals(POWER_ITEMS)) {
            powerItems(data).forEach(i -> i.addProperty("score", i.get("score").getAsDouble() - collected.getOrDefault(i.get("itemCode").getAsString(), 0.0)));
            return data;
        }
        JsonObject info = data.getAsJsonObject();
        info.addProperty("score", info.get("score").getAsDouble() + total);
        JsonArray waiting = info.getAsJsonArray("toBeCollectedList");
        for (int i = waiting == null ? -1 : waiting.size() - 1; i >= 0; i--) {
            if (collected.containsKey(waiting.get(i).getAsJsonObject().get("itemCode").getAsString())) {
                waiting.remove(i);
            }
        }
        return info;
    }

    // check-in

    private boolean checkedInToday() {
        String today = LocalDate.now().toString();
        return checkIns.stream().anyMatch(c -> c.get("createTime").getAsString().startsWith(today));
    }

    private JsonObject signInInfo() {
        JsonObject info = seed(SIGN_IN_INFO).getAsJsonObject();
        if (checkedInToday()) {
            long days = number(info, "continuousSigninDays");
            info.addProperty("continuousSigninDays", days + 1);
            info.addProperty("continuousSigninText", info.get("continuousSigninText").getAsString().replace(">" + days + "<", ">" + (days + 1) + "<"));
            for (JsonObject day : rows(info.get("signinList"))) {
                if (day.get("signinDate").getAsString().equals(LocalDate.now().toString())) {
                    day.addProperty("hasSignin", true);
                    day.addProperty("canSign", false);
                }
            }
        }
        return info;
    }

    private JsonObject signIn(JsonObject body) {
        JsonObject info = seed(SIGN_IN_INFO).getAsJsonObject();
        if (number(body, "activityId") != number(info, "activityId")) {
            throw new Refused("40004", "签到活动不存在");
        }
        if (checkedInToday()) {
            throw new Refused("30001", "今日已签到");
        }
        JsonObject today = rows(info.get("signinList")).stream()
                .filter(d -> d.get("signinDate").getAsString().equals(LocalDate.now().toString()) && d.get("canSign").getAsBoolean())
                .findFirst().orElseThrow(() -> new Refused("30002", "今日不可签到"));
        JsonObject checkIn = new JsonObject();
        checkIn.add("ruleName", info.get("moduleName"));
        checkIn.addProperty("createTime", now().substring(0, 16));
        checkIn.add("beanChange", today.get("beanNum"));
        checkIns.add(0, checkIn);
        JsonObject answer = new JsonObject();
        answer.add("beanNum", today.get("beanNum"));
        answer.addProperty("continuousSigninDays", number(info, "continuousSigninDays") + 1);
        return answer;
    }

    private JsonArray scores(JsonObject body) {
        List<JsonObject> all = new ArrayList<>(checkIns);
        all.addAll(rows(seed("point/bean/scoreDetailList")));
        int size = body.has("pageSize") && number(body, "pageSize") > 0 ? (int) number(body, "pageSize") : all.size();
        int from = (int) Math.max(number(body, "pageIndex") - 1, 0) * size;
        JsonArray page = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())).forEach(s -> page.add(s.deepCopy()));
        return page;
    }

    // QR action, downloads

    private JsonElement action(JsonObject body) {
        Matcher login = LOGIN_CODE.matcher(body.has("qrcode") ? body.get("qrcode").getAsString() : "");
        if (!login.find()) {
            return seed("basedata/qrcode/action");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("action", 1);
        answer.addProperty("content", "yeedoctor://doctor/authorize/activity/authorize_home?data=" + login.group(1));
        return answer;
    }

    // special vaccines

    private Map<String, JsonObject> savedSpecials(long noticeType) {
        return specials.computeIfAbsent(noticeType, k -> new java.util.LinkedHashMap<>());
    }

    /** Saves the posted group's ages, named as the vaccine groups name it, or removes the group. */
    private JsonElement special(boolean remove, JsonObject body) {
        String code = body.has("groupCode") ? body.get("groupCode").getAsString() : "";
        Map<String, JsonObject> saved = savedSpecials(number(body, "noticeType"));
        if (remove) {
            saved.put(code, null);
            return JsonNull.INSTANCE;
        }
        JsonObject vaccine = rows(seed("basedata/vacc/getVaccGroupSimpleInfo").getAsJsonObject().get("vaccGroupList")).stream()
                .filter(g -> g.get("groupCode").getAsString().equals(code)).findFirst().orElseThrow(() -> new Refused("40004", "疫苗组不存在"));
        for (String age : new String[] {"minMonthAge", "maxMonthAge"}) {
            vaccine.addProperty(age + "Str", number(body, age) + "月");
            vaccine.addProperty(age, number(body, age));
        }
        saved.put(code, vaccine);
        return JsonNull.INSTANCE;
    }

    /** The seed's special vaccines with those saved for the posted type in place of their group's row, or after them. */
    private JsonElement specials(JsonObject body) {
        JsonObject set = seed(SPECIALS).getAsJsonObject();
        Map<String, JsonObject> saved = new java.util.LinkedHashMap<>(savedSpecials(number(body, "noticeType")));
        JsonArray list = new JsonArray();
        for (JsonObject vaccine : rows(set.get("vaccSetList"))) {
            String code = vaccine.get("groupCode").getAsString();
            JsonObject shown = saved.containsKey(code) ? saved.remove(code) : vaccine;
            if (shown != null) {
                list.add(shown);
            }
        }
        saved.values().stream().filter(v -> v != null).forEach(list::add);
        set.add("vaccSetList", list);
        JsonElement open = savedRule(number(body, "noticeType")).get("switch" + SPECIAL_SWITCH);
        if (open != null) {
            set.add("openFlag", open);
        }
        return set;
    }

    // notice rules

    private JsonObject savedRule(long noticeType) {
        return rules.computeIfAbsent(noticeType, k -> new JsonObject());
    }

    /** Keeps a switch (its openFlag, by switchCode) or the send day posted for the rule of a notice type. */
    private JsonElement saveRule(JsonObject body) {
        JsonObject kept = savedRule(number(body, "noticeType"));
        if (body.has("switchCode")) {
            kept.add("switch" + number(body, "switchCode"), body.get("openFlag"));
        } else {
            kept.add("remindDayOffset", body.get("remindDayOffset"));
        }
        return JsonNull.INSTANCE;
    }

    /** The seed's rule of the posted notice type, with its kept send day and channel switches. */
    private JsonObject rule(JsonObject body) {
        JsonObject rule = rows(stored(RULES, body)).stream().findFirst().orElseThrow(() -> new Refused("40004", "没有这类提醒"));
        JsonObject kept = savedRule(number(body, "noticeType"));
        if (kept.has("remindDayOffset")) {
            rule.add("remindDayOffset", kept.get("remindDayOffset"));
        }
        for (JsonObject channel : rows(rule.get("remindMode"))) {
            JsonElement open = kept.get("switch" + number(channel, "switchCode"));
            if (open != null) {
                channel.add("openFlag", open);
            }
        }
        return rule;
    }

    /** The seed's mode details of the posted notice type and remind code, whether they go to the other appointment channels as its switch 4 was kept. */
    private JsonElement modeDetail(JsonObject body) {
        JsonObject detail = rows(stored(MODE_DETAIL, body)).stream().findFirst().orElseThrow(() -> new Refused("40004", "没有这种提醒方式"));
        JsonElement open = savedRule(number(body, "noticeType")).get("switch" + APPOINTMENT_SWITCH);
        if (open != null) {
            detail.add("remindAppointmentFlag", open);
        }
        return detail;
    }

    // downloads

    private JsonElement downloads(JsonObject body) {
        JsonElement list = stored(DOWNLOADS, body);
        if (list.isJsonObject() && list.getAsJsonObject().get("fileList") instanceof JsonArray files) {
            JsonArray all = new JsonArray();
            exports.forEach(e -> all.add(e.deepCopy()));
            all.addAll(files);
            list.getAsJsonObject().add("fileList", all);
        }
        return list;
    }

    /** A statistics export: a new download row, whose sheet of the posted course and dates is served. */
    private JsonElement exportStatistics(JsonObject body) {
        JsonElement list = stored(DOWNLOADS, new JsonObject());
        List<JsonObject> files = rows(list.isJsonObject() ? list.getAsJsonObject().get("fileList") : null);
        files.addAll(exports);
        long id = files.stream().mapToLong(f -> number(f, "id")).max().orElse(0) + 1;
        String course = rows(seed("hm/app/hospitalCourse/simpleInfoList").getAsJsonObject().get("courseList")).stream()
                .filter(c -> body.has("courseId") && number(c, "courseId") == number(body, "courseId"))
                .map(c -> c.get("courseTitle").getAsString()).findFirst().orElse("全部课程");
        String begin = body.has("timeBegin") ? body.get("timeBegin").getAsString() : "";
        String end = body.has("timeEnd") ? body.get("timeEnd").getAsString() : "";
        byte[] sheet = ("课程\t开始日期\t结束日期\n" + course + "\t" + begin + "\t" + end + "\n").getBytes(StandardCharsets.UTF_8);
        String key = "stat-" + id + ".xls";
        server.serve(key, sheet);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("fileName", "妈妈班统计_" + course + "_" + begin + "-" + end + ".xls");
        row.addProperty("fileSize", sheet.length);
        row.addProperty("fileStatus", 3);
        try {
            row.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(sheet))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        row.addProperty("expireFlag", false);
        row.addProperty("createTime", now());
        row.add("exportType", body.get("type"));
        row.addProperty("exportTypeName", "");
        row.addProperty("icon", "");
        row.addProperty("url", server.baseUrl() + BackendServer.FILES + key);
        exports.add(0, row);
        return JsonNull.INSTANCE;
    }

    private JsonObject downloadUrl(JsonObject body) {
        JsonElement list = downloads(new JsonObject());
        JsonObject file = row(rows(list.isJsonObject() ? list.getAsJsonObject().get("fileList") : null), "id", number(body, "id"), "文件不存在");
        if (number(file, "fileStatus") != 3 || !file.has("url")) {
            throw new Refused("40005", "文件未生成");
        }
        JsonObject answer = new JsonObject();
        answer.add("url", file.get("url"));
        return answer;
    }

    // featured-course quiz

    private static final String FEATURED = "hm/app/course/detail";
    /** Per featured course id: its quiz as last submitted (rightNum, questionList), and its audit if sent to one. */
    private final Map<Long, JsonObject> quizzes = new HashMap<>();
    private int aiPages;

    /**
     * A featured course's quiz. Its detail is the seed's course that the posted courseId names (title,
     * chapters, pass mark, questions); its questions (getByCourseId) are the course's, or those last
     * submitted without edits. A submit with edits (hasEdited) goes to audit: auditInfo then answers the
     * submitted questions and pass mark, under audit (1), by the doctor who posted them; with no audit it
     * answers none. The AI entry (showEntry, source 2) shows for a featured course; the AI question page
     * (pageUrl) is a page the stand-in serves for the posted course title and chapters.
     */
    private JsonElement featuredQuiz(String action, JsonObject body, String authorization) {
        if (action.equals("pageUrl")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("pageUrl", coursePage("ai-questions-" + ++aiPages + ".html", "AI出题：", body.get("courseTitle"), body.get("chapterList")));
            return answer;
        }
        JsonObject course = seed(FEATURED).getAsJsonObject();
        boolean featured = number(course, "courseId") == number(body, "courseId");
        if (action.equals("showEntry")) {
            if (number(body, "source") != 2) {
                return null;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("showAiEntry", featured);
            entry.addProperty("locationUrl", "");
            return entry;
        }
        if (!featured) {
            throw new Refused("40004", "课程不存在");
        }
        JsonObject quiz = quizzes.get(number(course, "courseId"));
        switch (action) {
            case "detail":
                return course;
            case "getByCourseId":
                if (quiz != null && quiz.has("questions")) {
                    return quiz.get("questions");
                }
                JsonObject questions = new JsonObject();
                questions.add("rightNum", course.get("passNum"));
                questions.add("questionList", course.get("questionList"));
                return questions;
            case "auditInfo":
                return quiz == null || !quiz.has("audit") ? JsonNull.INSTANCE : quiz.get("audit");
            default: // submitAudit
                JsonObject submitted = new JsonObject();
                submitted.add("rightNum", body.get("rightNum"));
                submitted.add("questionList", body.get("questionList"));
                quiz = quizzes.computeIfAbsent(number(course, "courseId"), k -> new JsonObject());
                if (body.has("hasEdited") && body.get("hasEdited").getAsBoolean()) {
                    JsonObject doctor = doctor(authorization);
                    submitted.addProperty("topTip", "题目已提交审核，审核通过后生效");
                    submitted.addProperty("questionAuditStatus", 1);
                    submitted.add("applyUserId", doctor == null ? JsonNull.INSTANCE : doctor.getAsJsonObject("userInfo").get("userId"));
                    quiz.add("audit", submitted);
                } else {
                    quiz.add("questions", submitted);
                }
                return JsonNull.INSTANCE;
        }
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.getAsString().replace("&", "&amp;").replace("<", "&lt;");
    }
}
