// Stands in for the app's backend: the data and the rules behind every /dashboard path. Records are
// seeded from backend/seed.json when a server starts and kept in memory (each instance starts afresh);
// submissions (users, reservations, consultations, letters, feedback, bindings, messages, uploads)
// are added to that memory and served back. Replies are computed from the request and this data.
package backend;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Store {

    static final String OK = "2000";
    static final String FAIL = "4000";
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final String POLICE_NEWS = "1362e9db-4742-4563-b8fe-b77f45d375d6";

    /** One reply: code, message, and data (null = left out). */
    static final class Reply {
        final String code;
        final String message;
        final JsonElement data;

        Reply(String code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** An uploaded photo, or any other file served under /xxfb/upload. */
    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A captcha or SMS code with the time it was issued. */
    private static final class Code {
        final String value;
        final long issued = System.currentTimeMillis();

        Code(String value) {
            this.value = value;
        }

        boolean matches(String typed) {
            return System.currentTimeMillis() - issued < CODE_LIFETIME && value.equalsIgnoreCase(typed);
        }
    }

    private final PrintStream out;
    private final Random random = new SecureRandom();
    private int sequence;

    // seeded data
    private final JsonObject version;
    private final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final JsonArray pluginGroups;
    private final Map<String, JsonObject> plugins = new LinkedHashMap<String, JsonObject>();
    private final Map<String, String> pluginColors = new HashMap<String, String>();
    private final List<String> defaultPlugins = new ArrayList<String>();
    private final Map<String, Set<String>> userPlugins = new HashMap<String, Set<String>>();
    private final List<JsonObject> news;
    private final JsonArray regions;
    private final String plateTable;
    private final List<JsonObject> plateTypes;
    private final List<JsonObject> causes;
    private final List<JsonObject> vehicles;
    private final List<JsonObject> licences;
    private final List<JsonObject> cases;
    private final List<JsonObject> openDocs;
    private final JsonObject departments;
    private final List<JsonObject> approvalItems;
    private final List<JsonObject> exitEntryItems;
    private final List<JsonObject> applications;
    private final List<JsonObject> households;
    private final List<JsonObject> businesses;
    private final List<JsonObject> idCardJobs;
    private final List<JsonObject> plans;
    private final List<JsonObject> records;
    private final List<JsonObject> consultations;
    private final List<JsonObject> servicePoints;
    private final List<JsonObject> monitoringPoints;

    // submissions and short-lived codes
    private final List<JsonObject> reservations = new ArrayList<JsonObject>();
    private final List<JsonObject> letters = new ArrayList<JsonObject>();
    private final List<JsonObject> feedback = new ArrayList<JsonObject>();
    private final List<JsonObject> moveCarNotices = new ArrayList<JsonObject>();
    private final Map<String, Set<String>> carBindings = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> licenceBindings = new HashMap<String, Set<String>>();
    private final Map<String, List<JsonObject>> messages = new HashMap<String, List<JsonObject>>();
    private final Map<String, Code> captchas = new HashMap<String, Code>();
    private final Map<String, Code> smsCodes = new HashMap<String, Code>();
    private final Map<String, Upload> files = new HashMap<String, Upload>();
    private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

    Store(PrintStream out) {
        this.out = out;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        version = seed.getAsJsonObject("version");
        setVersion(System.getProperty("backend.version", s(version, "version")),
                System.getProperty("backend.isForce", s(version, "isForce")));

        pluginGroups = seed.getAsJsonArray("pluginGroups");
        for (JsonObject group : objects(pluginGroups)) {
            for (JsonObject p : objects(group.getAsJsonArray("plugins"))) {
                plugins.put(s(p, "id"), p);
                pluginColors.put(s(p, "id"), s(group, "color"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("defaultPlugins")) {
            defaultPlugins.add(e.getAsString());
        }
        for (JsonObject u : objects(seed.getAsJsonArray("users"))) {
            String password = s(u, "password");
            u.remove("password");
            addUser(u, password);
        }

        news = objects(seed.getAsJsonArray("news"));
        generatePoliceNews();
        regions = seed.getAsJsonArray("regions");
        plateTable = s(seed, "plateTable");
        plateTypes = objects(seed.getAsJsonArray("plateTypes"));
        causes = objects(seed.getAsJsonArray("causes"));
        vehicles = objects(seed.getAsJsonArray("vehicles"));
        licences = toMillis(objects(seed.getAsJsonArray("licences")), "YXQS", "YXQZ");
        cases = toMillis(objects(seed.getAsJsonArray("cases")), "BLSJ");
        openDocs = toMillis(objects(seed.getAsJsonArray("openDocs")), "CSRQ");
        departments = seed.getAsJsonObject("departments");
        approvalItems = objects(seed.getAsJsonArray("approvalItems"));
        exitEntryItems = objects(seed.getAsJsonArray("exitEntryItems"));
        applications = objects(seed.getAsJsonArray("exitEntryApplications"));
        households = objects(seed.getAsJsonArray("householdApprovals"));
        businesses = objects(seed.getAsJsonArray("businesses"));
        idCardJobs = toMillis(objects(seed.getAsJsonArray("idCardJobs")), "SLRQ", "QFRQ");
        plans = objects(seed.getAsJsonArray("inspectionPlans"));
        records = objects(seed.getAsJsonArray("inspectionRecords"));
        consultations = toMillis(objects(seed.getAsJsonArray("consultations")), "ZXSJ");
        reservations.addAll(objects(seed.getAsJsonArray("reservations")));
        for (JsonObject m : objects(seed.getAsJsonArray("messages"))) {
            addMessage(s(m, "userId"), s(m, "title"), s(m, "message"));
        }
        servicePoints = objects(seed.getAsJsonArray("servicePoints"));
        monitoringPoints = objects(seed.getAsJsonArray("monitoringPoints"));
    }

    /** 35 more 警务新闻 items from a template, older than the hand-written ones, every 5th with a picture. */
    private void generatePoliceNews() {
        String[] topics = {"交通安全宣传进社区", "反诈宣传进校园", "110宣传日活动", "警民恳谈会", "冬季消防安全检查"};
        String[] units = {"城东公安分局", "城中公安分局", "湟源县公安局", "乐都区公安局", "格尔木市公安局"};
        long day = 24L * 3600 * 1000;
        long newest = parseTime("2024-06-07 09:00:00");
        for (int i = 1; i <= 35; i++) {
            String unit = units[i % units.length];
            String topic = topics[i % topics.length];
            news.add(object("id", String.format("n-jw-g%02d", i), "lmdm", POLICE_NEWS, "zz", unit,
                    "bt", unit + "开展" + topic + "（第" + i + "期）",
                    "fbsj", format(newest - (i - 1) * day, "yyyy-MM-dd HH:mm:ss"),
                    "gjnr", "<p>" + unit + "近日开展" + topic + "，民警向群众讲解安全防范知识，发放宣传资料" + (100 + i * 7) + "份。</p>",
                    "fjdz", i % 5 == 0 ? "/news/g" + i + ".png" : ""));
        }
    }

    // ---------------------------------------------------------------- public entry points

    synchronized void setVersion(String number, String isForce) {
        version.addProperty("version", number);
        version.addProperty("isForce", isForce);
    }

    /** Issues a fresh 4-character code for the raw key of an image request. */
    synchronized String newCaptcha(String key) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        captchas.put(key, new Code(code.toString()));
        log("captcha " + key + " " + code);
        return code.toString();
    }

    /** A plugin icon at its imgPath, or null when the path is no icon. */
    synchronized byte[] icon(String path) {
        if (!path.startsWith("/plugins/icon/") || !path.endsWith(".png")) {
            return null;
        }
        String id = path.substring("/plugins/icon/".length(), path.length() - 4);
        if (!plugins.containsKey(id)) {
            return null;
        }
        return picture(path, Color.decode(pluginColors.get(id)), 96);
    }

    /** A file under /xxfb/upload: an uploaded photo, or the picture of a news item. */
    synchronized Upload file(String path) {
        Upload upload = files.get(path);
        if (upload != null) {
            return upload;
        }
        for (JsonObject n : news) {
            if (path.equals(s(n, "fjdz"))) {
                return new Upload(path, "image/png", picture(path, new Color(path.hashCode() & 0x7f7f7f | 0x303030), 320));
            }
        }
        return null;
    }

    /** The reply to an API path (below /dashboard), or null for a path the backend doesn't know. */
    synchronized Reply call(String path, Map<String, String> p, Upload upload) {
        switch (path) {
            case "/sms/sendPhoneCode": return sendPhoneCode(p);
            case "/user/register": return register(p);
            case "/login/login": return login(p);
            case "/user/forgetAndUpdatePwd": return resetPassword(p);
            case "/user/getUserInfor": return userInfo(p);
            case "/personal/submitPersonalInfo": return submitPersonalInfo(p);
            case "/personal/getPersonalMessage": return ok("成功", list(messagesOf(uid(p))));
            case "/personal/backMessage": return backMessage(p);
            case "/personal/versionUpdate": return ok("成功", version.deepCopy());
            case "/plugins/getPlugins": return plugins(uid(p), false);
            case "/plugins/getAllPlugins": return plugins(uid(p), true);
            case "/plugins/submitPlugins": return changePlugins(p, true);
            case "/plugins/deletePlugin": return changePlugins(p, false);
            case "/api/news/newsList": return newsList(p);
            case "/api/case/getCaseNumber": return caseNumber();
            case "/api/case/openCase": return openCase(p);
            case "/api/case/openMessageList": return openMessageList();
            case "/api/case/openMessage": return openMessage(p);
            case "/comprehensive/administrativeApprovalList": return approvalList(p);
            case "/exitAndEntry/getExitAndEntry": return ok("成功", list(items(exitEntryItems, null)));
            case "/exitAndEntry/getStatement": return statement(p);
            case "/exitAndEntry/getExitAndEntryResult": return exitEntryResult(p);
            case "/exitAndEntry/getRprResult": return householdResult(p);
            case "/exitAndEntry/getResult": return businessResult(p);
            case "/exitAndEntry/getCityList": return ok("成功", list(regionList(regions)));
            case "/exitAndEntry/geDeptList": return ok("成功", list(regionList(children(regions, v(p, "id"), "counties"))));
            case "/exitAndEntry/getStationList": return ok("成功", list(regionList(stationsOf(v(p, "id")))));
            case "/exitAndEntry/getIDResult": return idCardResult(p);
            case "/exitAndEntry/getMapCoordinates": return ok("成功", list(copies(servicePoints)));
            case "/comprehensive/AdministrativeInspectionList": return inspectionList(p);
            case "/comprehensive/AdministrativeInspection": return inspectionRecords(p);
            case "/comprehensive/AdministrativeInspections": return inspectionRecord(p);
            case "/comprehensive/LetterAndVisitHal": return letter(p, upload);
            case "/personal/onlineConsulting": return consult(p, upload);
            case "/personal/myConsultationList": return consultationList(p);
            case "/personal/myConsultationDetail": return consultationDetail(p);
            case "/personal/getCauseList": return ok("成功", list(copies(causes)));
            case "/personal/PoliceReservation": return reserve(p);
            case "/personal/getAllYyId": return reservationIds(p);
            case "/personal/myAppointment": return appointment(p);
            case "/api/CarInformation/gethpzl": return plateTypeList();
            case "/api/CarInformation/AccidentInquiry": return accidentInquiry(p);
            case "/api/CarInformation/DriversIllegalScore": return score(p);
            case "/api/CarInformation/CarCardBinding": return bindCar(p);
            case "/api/CarInformation/PeopleCardBinding": return bindLicence(p);
            case "/api/CarInformation/myCar": return myCars(p);
            case "/api/CarInformation/myDriverLicense": return myLicences(p);
            case "/api/CarInformation/NotificationsToCar": return moveCarNotice(p);
            case "/api/CarInformation/MonitoringPointDistribution": return ok("成功", list(copies(monitoringPoints)));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    private Reply sendPhoneCode(Map<String, String> p) {
        String tel = v(p, "tel");
        if (!tel.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        String code = digits(6);
        smsCodes.put(tel, new Code(code));
        log("sms " + tel + " " + code);
        return ok("验证码已发送", null);
    }

    private Reply register(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        String tel = v(p, "tel");
        String pwd = p.containsKey("pwd") ? p.get("pwd") : "";
        if (!tel.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            return fail("密码长度应为6-20位");
        }
        if (!pwd.equals(p.get("confirmPwd"))) {
            return fail("两次输入的密码不一致");
        }
        if (userByTel(tel) != null) {
            return fail("该手机号已注册");
        }
        if (!smsOk(tel, v(p, "phonecode"))) {
            return fail("短信验证码错误");
        }
        smsCodes.remove(tel);
        int id = 10001 + users.size();
        while (users.containsKey(String.valueOf(id))) {
            id++;
        }
        String uid = addUser(object("id", String.valueOf(id), "tel", tel, "username", v(p, "username").isEmpty() ? tel : v(p, "username"),
                "zsxm", v(p, "zsxm"), "cardtype", v(p, "cardtype"), "idcard", v(p, "idcard"), "yzbz", "0", "usertype", "1",
                "zcdz", "手机客户端"), pwd);
        return ok("注册成功", object("uid", uid));
    }

    private Reply login(Map<String, String> p) {
        JsonObject u = userByTel(v(p, "tel"));
        String password = p.containsKey("password") ? p.get("password") : "";
        if (u == null || !hash(s(u, "id"), password).equals(passwords.get(s(u, "id")))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", object("uid", s(u, "id")));
    }

    private Reply resetPassword(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        String tel = v(p, "tel");
        String pwd = p.containsKey("newpassword") ? p.get("newpassword") : "";
        JsonObject u = userByTel(tel);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            return fail("密码长度应为6-20位");
        }
        if (!smsOk(tel, v(p, "phonecode"))) {
            return fail("短信验证码错误");
        }
        smsCodes.remove(tel);
        passwords.put(s(u, "id"), hash(s(u, "id"), pwd));
        return ok("密码修改成功", new JsonObject());
    }

    private Reply userInfo(Map<String, String> p) {
        JsonObject u = users.get(uid(p));
        return u == null ? fail("用户不存在") : ok("成功", u.deepCopy());
    }

    private Reply submitPersonalInfo(Map<String, String> p) {
        JsonObject u = users.get(uid(p));
        if (u == null) {
            return fail("请先登录");
        }
        for (String key : new String[]{"zsxm", "idcard", "addr", "email"}) {
            u.addProperty(key, v(p, key));
        }
        boolean real = !v(p, "zsxm").isEmpty() && v(p, "idcard").length() == 18;
        u.addProperty("yzbz", real ? "1" : "0");
        return ok("更新成功", null);
    }

    private Reply backMessage(Map<String, String> p) {
        if (v(p, "message").isEmpty()) {
            return fail("请输入反馈内容");
        }
        feedback.add(object("userId", uid(p), "name", v(p, "name"), "phone", v(p, "phone"), "message", v(p, "message"), "time", now()));
        return ok("反馈成功", null);
    }

    // ---------------------------------------------------------------- plugins

    /** The user's set grouped (non-empty groups only), or the whole catalogue marked per user. */
    private Reply plugins(String uid, boolean all) {
        Set<String> mine = users.containsKey(uid) ? userPlugins.get(uid) : new LinkedHashSet<String>(defaultPlugins);
        String owner = users.containsKey(uid) ? uid : "";
        JsonArray groups = new JsonArray();
        for (JsonObject group : objects(pluginGroups)) {
            JsonArray child = new JsonArray();
            for (JsonObject p : objects(group.getAsJsonArray("plugins"))) {
                String id = s(p, "id");
                if (!all && !mine.contains(id)) {
                    continue;
                }
                child.add(object("id", id, "name", s(p, "name"), "imgPath", "/plugins/icon/" + id + ".png", "url", id,
                        "userId", mine.contains(id) ? owner : ""));
            }
            if (child.size() > 0) {
                JsonObject g = object("name", s(group, "name"));
                g.add("child", child);
                groups.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return ok("成功", data);
    }

    private Reply changePlugins(Map<String, String> p, boolean add) {
        String uid = uid(p);
        if (!users.containsKey(uid)) {
            return fail("请先登录");
        }
        List<String> ids = new ArrayList<String>();
        for (String id : v(p, "pluginIds").split(",")) {
            if (!id.trim().isEmpty()) {
                if (!plugins.containsKey(id.trim())) {
                    return fail("插件不存在");
                }
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return fail("请选择插件");
        }
        if (add) {
            userPlugins.get(uid).addAll(ids);
        } else {
            userPlugins.get(uid).removeAll(ids);
        }
        return ok(add ? "添加成功" : "移除成功", null);
    }

    // ---------------------------------------------------------------- news, cases, open information

    private Reply newsList(Map<String, String> p) {
        int size = number(v(p, "size"), 30);
        size = size > 0 ? size : 30;
        int page = Math.max(1, number(v(p, "page"), 1));
        boolean picturesOnly = "1".equals(v(p, "isPic"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject n : news) {
            if (s(n, "lmdm").equals(v(p, "lmdm")) && (!picturesOnly || !s(n, "fjdz").isEmpty())) {
                found.add(n);
            }
        }
        newestFirst(found, "fbsj");
        int pages = (found.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            list.add(pick(found.get(i), "id", "bt", "fbt", "zz", "fbsj", "yxq", "gjnr", "lmdm", "sfrd", "sfxg", "sfxs", "sfzd", "fjdz"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxPage", pages);
        data.addProperty("maxSize", pages); // the app compares its page counter with maxSize
        data.add("list", list);
        return ok("成功", data);
    }

    /** rowNumr = cases made public, sumNum = all cases on record. */
    private Reply caseNumber() {
        int published = 0;
        for (JsonObject c : cases) {
            published += "1".equals(s(c, "GKBZ")) ? 1 : 0;
        }
        return ok("成功", object("rowNumr", String.valueOf(published), "sumNum", String.valueOf(cases.size())));
    }

    private Reply openCase(Map<String, String> p) {
        JsonObject best = null;
        for (JsonObject c : cases) {
            if ("1".equals(s(c, "GKBZ")) && s(c, "LXFS").equals(v(p, "lxfs")) && s(c, "SFZH").equalsIgnoreCase(v(p, "idCard"))
                    && (best == null || Long.parseLong(s(c, "BLSJ")) > Long.parseLong(s(best, "BLSJ")))) {
                best = c;
            }
        }
        return best == null ? ok("暂无数据", null) : ok("成功", pick(best, "AJGKAJMC", "GKXXNR", "BLSJ", "BADWMC", "LXFS"));
    }

    private Reply openMessageList() {
        List<JsonObject> docs = new ArrayList<JsonObject>(openDocs);
        newestFirst(docs, "CSRQ");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject d : docs) {
            list.add(pick(d, "XXID", "XXMC", "GJC", "NR", "SQH", "MLDM", "NRMS", "SCBZ", "WJBH", "XXZT", "FBJG", "GKLB", "JLXS", "CSRQ"));
        }
        return ok("成功", list(list));
    }

    private Reply openMessage(Map<String, String> p) {
        JsonObject d = find(openDocs, "XXID", v(p, "id"));
        return d == null ? fail("未找到该信息") : ok("成功", pick(d, "XXID", "XXMC", "CSRQ", "NR", "SQH", "FBJG", "WJBH", "GKLB",
                "JLXS", "ZTLX", "GJC", "NRMS", "FLAG", "SCBZ", "MLDM", "LRSJ", "XXZT"));
    }

    // ---------------------------------------------------------------- approval and entry/exit

    private Reply approvalList(Map<String, String> p) {
        List<JsonObject> list = items(approvalItems, v(p, "type"));
        for (JsonObject item : list) {
            item.addProperty("mc", s(department(s(item, "bmdm")), "BMMC"));
        }
        return ok("成功", list(list));
    }

    /** List rows of approval or entry/exit items, optionally of one type. */
    private List<JsonObject> items(List<JsonObject> source, String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject item : source) {
            if (type == null || type.equals(s(item, "type"))) {
                list.add(pick(item, "id", "sxmc", "sxsqlx", "sxlx", "bmdm", "sxbh", "blzq"));
            }
        }
        return list;
    }

    /** The handling guide of an approval or entry/exit item; the stray plain id=117 is ignored. */
    private Reply statement(Map<String, String> p) {
        String id = v(p, "itemId");
        JsonObject item = find(approvalItems, "id", id);
        item = item == null ? find(exitEntryItems, "id", id) : item;
        if (item == null) {
            return fail("未找到该事项的办事指南");
        }
        JsonObject st = item.getAsJsonObject("statement");
        JsonObject notes = pick(st, "SBTJ", "CNBJQX", "FDBJQX", "SFYJ_BZ");
        notes.addProperty("ID", id + "-ZN");
        notes.addProperty("BLSX_ID", id);
        JsonObject dept = department(s(item, "bmdm"));
        notes.addProperty("JGMC", s(dept, "BMMC"));
        notes.addProperty("ZXDH", s(dept, "LXFS"));
        JsonArray materials = new JsonArray();
        for (JsonElement m : st.getAsJsonArray("materials")) {
            materials.add(object("CLMC", m.getAsString(), "YJSL", "1", "CLLX", "纸质", "CLLY_CJDW", "申请人", "BLSX_ID", id));
        }
        JsonObject guide = new JsonObject();
        guide.add("data1", notes);
        guide.add("data2", materials);
        guide.add("data3", dept);
        JsonObject data = new JsonObject();
        data.add("data", guide);
        return ok("成功", data);
    }

    private JsonObject department(String bmdm) {
        JsonObject d = departments.has(bmdm) ? departments.getAsJsonObject(bmdm).deepCopy() : object("BMMC", "");
        d.addProperty("ID", bmdm);
        return pick(d, "ID", "BMMC", "BMDZ", "LXFS", "BLSJ");
    }

    private Reply exitEntryResult(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        for (JsonObject a : applications) {
            if (s(a, "ywbh").equalsIgnoreCase(v(p, "ywbh")) && s(a, "sfzh").equalsIgnoreCase(v(p, "idcard"))) {
                return ok("成功", pick(a, "id", "ywbh", "bzjd", "bzjd_text", "emsdh", "xm", "slrq", "clsj", "sfzh", "sqlb",
                        "bzlb", "currenthj", "sbzjhm", "spjg", "sfxtkzd"));
            }
        }
        return ok("暂无数据", null);
    }

    private Reply householdResult(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        for (JsonObject h : households) {
            if (s(h, "hkbh").equalsIgnoreCase(v(p, "hkbh")) && s(h, "sfzhm").equalsIgnoreCase(v(p, "sfzhm"))) {
                return ok("成功", pick(h, "hkbh", "xm", "spjg"));
            }
        }
        return ok("暂无数据", null);
    }

    private Reply businessResult(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        String name = v(p, "name");
        for (JsonObject b : businesses) {
            if (s(b, "id").equalsIgnoreCase(v(p, "id")) && s(b, "type").equals(v(p, "type")) && !name.isEmpty()
                    && (name.equals(s(b, "lxrxm")) || name.equals(s(b, "qymc")))) {
                return ok("成功", pick(b, "id", "sxmc", "lxrxm", "qymc", "blzt", "sqzlx", "sqrzjhm", "sxlx", "tyspbm"));
            }
        }
        return ok("暂无数据", null);
    }

    // ---------------------------------------------------------------- regions, ID cards, inspections

    private static List<JsonObject> regionList(JsonArray nodes) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject n : objects(nodes)) {
            list.add(pick(n, "id", "text"));
        }
        return list;
    }

    /** The children (under key) of the node with this id, or an empty array. */
    private static JsonArray children(JsonArray nodes, String id, String key) {
        for (JsonObject n : objects(nodes)) {
            if (s(n, "id").equals(id)) {
                return n.getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }

    private JsonArray stationsOf(String countyId) {
        for (JsonObject city : objects(regions)) {
            JsonArray stations = children(city.getAsJsonArray("counties"), countyId, "stations");
            if (stations.size() > 0) {
                return stations;
            }
        }
        return new JsonArray();
    }

    /** The name of a city, county or station code, or "". */
    private String regionName(String code) {
        for (JsonObject city : objects(regions)) {
            if (s(city, "id").equals(code)) {
                return s(city, "text");
            }
            for (JsonObject county : objects(city.getAsJsonArray("counties"))) {
                if (s(county, "id").equals(code)) {
                    return s(city, "text") + s(county, "text");
                }
                for (JsonObject station : objects(county.getAsJsonArray("stations"))) {
                    if (s(station, "id").equals(code)) {
                        return s(county, "text") + s(station, "text");
                    }
                }
            }
        }
        return "";
    }

    private Reply idCardResult(Map<String, String> p) {
        for (JsonObject job : idCardJobs) {
            if (s(job, "PCSDM").equals(v(p, "PCSDM")) && s(job, "XH").equalsIgnoreCase(v(p, "XH"))) {
                return ok("成功", pick(job, "XH", "SFZZZZT", "SLRQ", "QFRQ"));
            }
        }
        return ok("暂无数据", object("XH", "")); // the screen shows 暂无数据 for an empty XH
    }

    private Reply inspectionList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject plan : plans) {
            if (s(plan, "type").equals(v(p, "type")) && s(plan, "dept").equals(v(p, "dept"))) {
                JsonObject row = pick(plan, "id", "type", "jcnf", "jcyf", "lxdh", "mjjh", "opertime", "jbdh", "zzdm", "zgmj", "shsj", "shr");
                row.addProperty("bmdm", s(plan, "dept"));
                list.add(row);
            }
        }
        return ok("成功", list(list));
    }

    private static final String[] RECORD_FIELDS = {"id", "xzjcid", "type", "bjcdw", "bjcdz", "jcsj", "jcsx", "jcry", "jcnr",
            "fxwt", "cljg", "zgqk", "operator", "opertime", "zzdm", "bmdm"};

    private Reply inspectionRecords(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject r : records) {
            if (s(r, "xzjcid").equals(v(p, "id"))) {
                list.add(pick(r, RECORD_FIELDS));
            }
        }
        return ok("成功", list(list));
    }

    private Reply inspectionRecord(Map<String, String> p) {
        JsonObject r = find(records, "id", v(p, "id"));
        return r == null ? fail("未找到检查记录") : ok("成功", pick(r, RECORD_FIELDS));
    }

    // ---------------------------------------------------------------- letters, consultations, reservations

    private Reply letter(Map<String, String> p, Upload photo) {
        if (v(p, "xm").isEmpty() || v(p, "dh").isEmpty() || v(p, "nr").isEmpty()) {
            return fail("请填写姓名、联系电话和信访内容");
        }
        String xtbh = "XF" + format(System.currentTimeMillis(), "yyyyMMdd") + String.format("%04d", ++sequence);
        JsonObject l = object("xtbh", xtbh, "time", now(), "fjdz", keep(photo, "/letter/" + xtbh));
        for (String key : new String[]{"fjrid", "xm", "dh", "email", "prov", "city", "lxdz", "nr", "yjxtbh", "type"}) {
            l.addProperty(key, v(p, key));
        }
        letters.add(l);
        addMessage(v(p, "fjrid"), "信访件已受理", "您的信访件已提交，编号" + xtbh + "，我们将尽快处理。");
        return ok("提交成功", object("xtbh", xtbh));
    }

    private Reply consult(Map<String, String> p, Upload photo) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        String owner = v(p, "yhid");
        if (!users.containsKey(owner)) {
            return fail("请先登录");
        }
        if (v(p, "zxnr").isEmpty()) {
            return fail("请输入咨询内容");
        }
        String zxid = "ZX" + format(System.currentTimeMillis(), "yyyyMMdd") + String.format("%04d", ++sequence);
        JsonObject c = object("ZXID", zxid, "ZXNR", v(p, "zxnr"), "ZXSJ", String.valueOf(System.currentTimeMillis()));
        for (String key : new String[]{"yhid", "yhip", "zxrxm", "lxdh", "lxdz", "email", "zjhm", "zjlx"}) {
            c.addProperty(key, v(p, key));
        }
        c.addProperty("fjdz", keep(photo, "/consult/" + zxid));
        c.add("replies", new JsonArray());
        consultations.add(c);
        addMessage(owner, "咨询已提交", "您的咨询已提交，编号" + zxid + "，可在我的咨询中查看处理情况。");
        return ok("提交成功", object("zxid", zxid));
    }

    private Reply consultationList(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject c : consultations) {
            if (!uid(p).isEmpty() && s(c, "yhid").equals(uid(p))) {
                mine.add(pick(c, "ZXID", "ZXNR", "ZXSJ"));
            }
        }
        newestFirst(mine, "ZXSJ");
        return ok("成功", list(mine));
    }

    private Reply consultationDetail(Map<String, String> p) {
        JsonObject c = find(consultations, "ZXID", v(p, "zxid"));
        if (c == null) {
            return fail("未找到该咨询");
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject r : objects(c.getAsJsonArray("replies"))) {
            list.add(object("zxid", s(c, "ZXID"), "zxnr", s(c, "ZXNR"), "zxsj", format(Long.parseLong(s(c, "ZXSJ")), "yyyy-MM-dd HH:mm:ss"),
                    "bmjc", s(r, "bmjc"), "clqk", s(r, "clqk"), "clsj", s(r, "clsj")));
        }
        return ok("成功", list(list));
    }

    private Reply reserve(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        if (v(p, "YYRXM").isEmpty() || v(p, "YYRSJ").isEmpty()) {
            return fail("请填写预约人姓名和手机号码");
        }
        JsonObject cause = find(causes, "ID", v(p, "YYSY"));
        if (cause == null) {
            return fail("请选择预约类型");
        }
        JsonArray stations = children(children(regions, v(p, "YYZS"), "counties"), v(p, "YYQX"), "stations");
        if (find(objects(stations), "id", v(p, "YYPCS")) == null) {
            return fail("请选择预约地点");
        }
        String yyid = format(System.currentTimeMillis(), "yyyyMMdd") + String.format("%04d", ++sequence);
        JsonObject r = object("yyid", yyid, "YYMM", digits(6), "PKID", UUID.randomUUID().toString().replace("-", ""), "owner", uid(p),
                "SJ", now(), "YYZT", "0", "ZTMC", "待处理");
        for (String key : new String[]{"YYRXM", "YYRSJ", "YYXX", "YYZS", "YYQX", "YYPCS", "YYSY"}) {
            r.addProperty(key, v(p, key));
        }
        reservations.add(r);
        addMessage(uid(p), "民警预约已提交", "您的预约（" + s(cause, "TEXT") + "，" + regionName(v(p, "YYPCS"))
                + "）已提交，预约编号" + yyid + "，请等待民警处理。");
        return ok("预约成功", object("yyid", yyid, "YYMM", s(r, "YYMM")));
    }

    private Reply reservationIds(Map<String, String> p) {
        String phone = v(p, "yyrsj");
        String uid = uid(p);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject r : reservations) {
            if ((!phone.isEmpty() && phone.equals(s(r, "YYRSJ"))) || (!uid.isEmpty() && uid.equals(s(r, "owner")))) {
                list.add(object("yyid", s(r, "yyid")));
            }
        }
        return ok("成功", list(list));
    }

    private Reply appointment(Map<String, String> p) {
        String yyid = v(p, "yyid").isEmpty() ? v(p, "Yyid") : v(p, "yyid");
        String yymm = v(p, "yymm").isEmpty() ? v(p, "Yymm") : v(p, "yymm");
        JsonObject r = find(reservations, "yyid", yyid);
        if (r == null || yymm.isEmpty() || !yymm.equals(s(r, "YYMM"))) {
            return fail("预约编号或密码错误");
        }
        return ok("成功", object("PKID", s(r, "PKID"), "YYZT", s(r, "YYZT"), "XM", s(r, "YYRXM"), "SY", s(find(causes, "ID", s(r, "YYSY")), "TEXT"),
                "YYRSJ", s(r, "YYRSJ"), "SJ", s(r, "SJ"), "ZT", s(r, "YYZT"), "ZTMC", s(r, "ZTMC")));
    }

    // ---------------------------------------------------------------- vehicles and licences

    private Reply plateTypeList() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (int i = 0; i < plateTypes.size(); i++) {
            JsonObject t = plateTypes.get(i);
            list.add(object("MXBH", s(t, "MXBH"), "MXMC", s(t, "MXMC"), "FLBH", plateTable, "HPZL", s(t, "MXBH"), "QYBZ", "1",
                    "PX", String.valueOf(i + 1), "XTMC", "号牌种类"));
        }
        return ok("成功", list(list));
    }

    /** Plates compare without spaces, in upper case, with or without the leading province character. */
    private static String plate(String hphm) {
        String s = hphm.replace(" ", "").toUpperCase();
        return !s.isEmpty() && s.charAt(0) > 0x7f ? s.substring(1) : s;
    }

    /** hpzl is a plate-type code (MXBH) and must match the vehicle's type. */
    private List<JsonObject> vehiclesFor(String hpzl, String hphm) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject car : vehicles) {
            if (s(car, "HPZL").equals(hpzl) && !hphm.isEmpty() && plate(s(car, "HPHM")).equals(plate(hphm))) {
                list.add(car);
            }
        }
        return list;
    }

    private Reply accidentInquiry(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject car : vehiclesFor(v(p, "hpzl"), v(p, "hphm"))) {
            list.add(pick(car, "XH", "HPZL", "HPHM", "CCDJRQ", "DJRQ", "YXQZ", "QZBFQZ", "BXZZRQ", "XZQH", "ZT", "DYBJ", "GXRQ", "XRSJ", "CLYT"));
        }
        return ok(list.isEmpty() ? "暂无数据" : "成功", list(list));
    }

    private Reply score(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail("图形验证码错误");
        }
        for (JsonObject l : licences) {
            if (s(l, "SFZMHM").equalsIgnoreCase(v(p, "idcard")) && s(l, "DABH").equals(v(p, "dabh"))) {
                JsonObject data = pick(l, "SFZMHM", "DABH", "ZT", "GXSJ", "LJJF", "XRSJ", "YXQS", "SYRQ", "YXQZ", "QFRQ", "XZQH");
                data.addProperty("XZQHMC", regionName(s(l, "XZQH")));
                return ok("成功", data);
            }
        }
        return fail("未找到驾驶证信息，请核对驾驶证号和档案编号");
    }

    private Reply bindCar(Map<String, String> p) {
        String uid = uid(p);
        if (!users.containsKey(uid)) {
            return fail("请先登录");
        }
        List<JsonObject> found = vehiclesFor(v(p, "hpzl"), v(p, "hphm"));
        if (found.isEmpty()) {
            return fail("未找到该车辆");
        }
        String xh = s(found.get(0), "XH");
        if (!bindings(carBindings, uid).add(xh)) {
            return fail("该车辆已绑定");
        }
        addMessage(uid, "车辆绑定成功", "您已成功绑定车辆" + s(found.get(0), "HPHM") + "。");
        return ok("绑定成功", null);
    }

    private Reply bindLicence(Map<String, String> p) {
        String uid = uid(p);
        if (!users.containsKey(uid)) {
            return fail("请先登录");
        }
        String jszh = v(p, "jszh");
        JsonObject found = null;
        for (JsonObject l : licences) {
            if (!jszh.isEmpty() && (jszh.equals(s(l, "DABH")) || jszh.equalsIgnoreCase(s(l, "SFZMHM")))) {
                found = l;
            }
        }
        if (found == null) {
            return fail("未找到该驾驶证");
        }
        if (!bindings(licenceBindings, uid).add(s(found, "DABH"))) {
            return fail("该驾驶证已绑定");
        }
        addMessage(uid, "驾驶证绑定成功", "您已成功绑定档案编号为" + s(found, "DABH") + "的驾驶证。");
        return ok("绑定成功", null);
    }

    private Reply myCars(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String xh : bindings(carBindings, uid(p))) {
            JsonObject car = find(vehicles, "XH", xh);
            JsonObject row = object("hphm", s(car, "HPHM"), "hpzl", s(car, "HPZL"), "xzqhmc", regionName(s(car, "XZQH")),
                    "zt", s(car, "ZT"), "dybj", s(car, "DYBJ"));
            for (String key : new String[]{"CCDJRQ", "DJRQ", "YXQZ", "QZBFQZ", "BXZZRQ"}) {
                row.addProperty(key.toLowerCase(), day(s(car, key)));
            }
            list.add(row);
        }
        return ok("成功", list(list));
    }

    private Reply myLicences(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String dabh : bindings(licenceBindings, uid(p))) {
            JsonObject l = find(licences, "DABH", dabh);
            JsonObject row = object("dabh", s(l, "DABH"), "sfzmhm", s(l, "SFZMHM"), "ljjf", s(l, "LJJF"), "xzqhmc", regionName(s(l, "XZQH")));
            for (String key : new String[]{"QFRQ", "SYRQ", "YXQS", "YXQZ"}) {
                row.addProperty(key.toLowerCase(), day(s(l, key)));
            }
            list.add(row);
        }
        return ok("成功", list(list));
    }

    /** Keeps the notice and tells the users who bound that vehicle. */
    private Reply moveCarNotice(Map<String, String> p) {
        List<JsonObject> found = vehiclesFor(v(p, "hpzl"), v(p, "hphm"));
        if (found.isEmpty()) {
            return fail("未找到该车辆");
        }
        JsonObject car = found.get(0);
        moveCarNotices.add(object("XH", s(car, "XH"), "from", uid(p), "time", now()));
        for (Map.Entry<String, Set<String>> e : carBindings.entrySet()) {
            if (e.getValue().contains(s(car, "XH"))) {
                addMessage(e.getKey(), "挪车通知", "您的车辆" + s(car, "HPHM") + "妨碍他人通行，请尽快挪车。");
            }
        }
        return ok("已通知车主尽快挪车", null);
    }

    // ---------------------------------------------------------------- helpers: users, codes, files

    private String addUser(JsonObject u, String password) {
        String[] fields = {"yzbz", "tx", "zcdz", "corpaddr", "zsxm", "bz", "tel", "cardtype", "id", "addr", "corptel", "email",
                "corpszss", "corpzzdm", "sex", "usertype", "corpemail", "bgdz", "corptype", "idcard", "sfwap", "frdb", "corpname",
                "zw", "corparea", "username", "birthday"};
        JsonObject profile = pick(u, fields);
        String uid = s(profile, "id");
        users.put(uid, profile);
        passwords.put(uid, hash(uid, password));
        userPlugins.put(uid, new LinkedHashSet<String>(defaultPlugins));
        return uid;
    }

    private JsonObject userByTel(String tel) {
        for (JsonObject u : users.values()) {
            if (!tel.isEmpty() && tel.equals(s(u, "tel"))) {
                return u;
            }
        }
        return null;
    }

    private static String hash(String uid, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One use: the code is removed whether the typed text is right or wrong. */
    private boolean captchaOk(Map<String, String> p) {
        Code code = captchas.remove(v(p, "imgCaptchaKey"));
        return code != null && code.matches(v(p, "captcha"));
    }

    private boolean smsOk(String tel, String typed) {
        Code code = smsCodes.get(tel);
        return code != null && code.matches(typed);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private void log(String line) {
        out.println(line);
        out.flush();
    }

    /** Keeps an uploaded photo under base + its extension and returns that path ("" without a photo). */
    private String keep(Upload photo, String base) {
        if (photo == null) {
            return "";
        }
        String name = photo.filename == null ? "" : photo.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = base + ext;
        String type = photo.contentType == null || photo.contentType.isEmpty() ? "application/octet-stream" : photo.contentType;
        files.put(path, new Upload(name, type, photo.bytes));
        return path;
    }

    private byte[] picture(String path, Color color, int size) {
        byte[] png = pictures.get(path);
        if (png == null) {
            png = Images.solid(color, size);
            pictures.put(path, png);
        }
        return png;
    }

    private void addMessage(String uid, String title, String text) {
        if (users.containsKey(uid)) {
            messagesOf(uid).add(0, object("title", title, "message", text, "time", now()));
        }
    }

    private List<JsonObject> messagesOf(String uid) {
        if (!users.containsKey(uid)) {
            return new ArrayList<JsonObject>();
        }
        List<JsonObject> list = messages.get(uid);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            messages.put(uid, list);
        }
        return list;
    }

    private static Set<String> bindings(Map<String, Set<String>> all, String uid) {
        Set<String> set = all.get(uid);
        if (set == null) {
            set = new LinkedHashSet<String>();
            if (!uid.isEmpty()) {
                all.put(uid, set);
            }
        }
        return set;
    }

    // ---------------------------------------------------------------- helpers: params, JSON, dates

    /** A parameter, trimmed, or "". */
    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    /** The user id: userId, or userid when userId is absent or empty. */
    private static String uid(Map<String, String> p) {
        return v(p, "userId").isEmpty() ? v(p, "userid") : v(p, "userId");
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Reply ok(String message, JsonElement data) {
        return new Reply(OK, message, data);
    }

    private static Reply fail(String message) {
        return new Reply(FAIL, message, null);
    }

    /** A string member, or "" when absent or not a primitive. */
    private static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonPrimitive()) {
            return "";
        }
        return o.get(key).getAsString();
    }

    /** An object from name, value, name, value, … */
    private static JsonObject object(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Sorts by a date field, newest first (epoch-millisecond strings or yyyy-MM-dd HH:mm:ss). */
    private static void newestFirst(List<JsonObject> items, final String key) {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String x = s(a, key);
                String y = s(b, key);
                return x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(y), Long.parseLong(x)) : y.compareTo(x);
            }
        });
    }

    /** A copy holding just these keys, "" for those missing. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, s(src, k));
        }
        return o;
    }

    private static JsonObject list(Collection<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", array);
        return o;
    }

    private static List<JsonObject> copies(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject item : items) {
            list.add(item.deepCopy());
        }
        return list;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items) {
            if (!value.isEmpty() && value.equals(s(item, key))) {
                return item;
            }
        }
        return null;
    }

    /** Turns the given date fields (yyyy-MM-dd[ HH:mm:ss]) into epoch-millisecond strings. */
    private static List<JsonObject> toMillis(List<JsonObject> items, String... keys) {
        for (JsonObject item : items) {
            for (String k : keys) {
                String value = s(item, k);
                if (!value.isEmpty() && !value.matches("\\d+")) {
                    item.addProperty(k, String.valueOf(parseTime(value)));
                }
            }
        }
        return items;
    }

    /** yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd taken at noon (so the day survives any time-zone shift). */
    private static long parseTime(String text) {
        try {
            if (text.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text + " 12:00:00").getTime();
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in seed: " + text, e);
        }
    }

    /** yyyy-MM-dd of a date string or an epoch-millisecond string. */
    private static String day(String value) {
        if (value.matches("\\d{9,}")) {
            return format(Long.parseLong(value), "yyyy-MM-dd");
        }
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
