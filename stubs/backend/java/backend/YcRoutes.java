/* Part of the backend stand-in: the home, login and account endpoints, work tasks, uploads and the
   cigarette / retailer searches (seed data/yc.json). An empty list is left out of a reply (the home
   counts read form only when the reply has it). */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class YcRoutes {

    public final List<Map<String, Object>> users;
    /** Work-task checks: state "0" to do, "1" decided (result, doTime); type "12313" = hotline complaint. */
    public final List<Map<String, Object>> checks;
    /** App versions; each gets "path", where its APK is served. The newest is the highest versionCode. */
    public final List<Map<String, Object>> versions;
    public final List<Map<String, Object>> cigarettes;
    public final List<Map<String, Object>> retailers;
    /** Files uploaded through /uploadFileR, by id: {id, filePath, fileName, foderName, type}. */
    public final Map<String, Map<String, Object>> uploads = new LinkedHashMap<>();

    private final BackendServer server;
    private int nextId = 9001;

    YcRoutes(BackendServer server) {
        this.server = server;
        Map<String, List<Map<String, Object>>> seed = Seed.load("yc");
        users = seed.get("users");
        checks = seed.get("checks");
        versions = seed.get("versions");
        cigarettes = seed.get("cigarettes");
        retailers = seed.get("retailers");
        for (Map<String, Object> version : versions) {
            version.put("path", server.store("app/apk", (String) version.get("fileName"), apk(version)));
        }
        server.route("/app/appLogin", this::login);
        server.route("/app/getUnDoMsgNum", this::unDoMsgNum);
        server.route("/app/getHomeCount2", this::homeCount2);
        server.route("/app/getHomeCount3", this::homeCount3);
        server.route("/app/updatePassword", this::updatePassword);
        server.route("/app/getNewVersion", this::newVersion);
        server.route("/getUserCheck", this::userCheck);
        server.route("/getUserCheckInfo", this::userCheckInfo);
        server.route("/checkUserCheck", this::checkUserCheck);
        server.route("/app/checkEx12313", this::check12313);
        server.route("/app/backEx12313", this::back12313);
        server.route("/app/designatePerson", this::designatePerson);
        server.route("/uploadFileR", this::uploadFile);
        server.route("/searchJy", this::searchJy);
        server.route("/searchBusiness", this::searchBusiness);
    }

    public Map<String, Object> user(String id) {
        for (Map<String, Object> user : users) {
            if (id.equals(user.get("id"))) return user;
        }
        return null;
    }

    /** username is the phone number; the reply carries the user without the password. */
    synchronized Object login(Request request) {
        for (Map<String, Object> user : users) {
            if (request.get("username").equals(user.get("username"))) {
                if (!request.get("password").equals(user.get("password"))) {
                    return BackendServer.fail("密码错误");
                }
                Map<String, Object> data = new LinkedHashMap<>(user);
                data.remove("password");
                return BackendServer.ok(data);
            }
        }
        return BackendServer.fail("用户不存在");
    }

    /** The number of the user's checks still to be decided, as integer text. */
    synchronized Object unDoMsgNum(Request request) {
        int count = 0;
        for (Map<String, Object> check : checks) {
            if (request.get("userId").equals(check.get("userId")) && "0".equals(check.get("state"))) count++;
        }
        return BackendServer.ok(String.valueOf(count));
    }

    /** userId → the user's checks: total / undo / done, and ranges = [{name: typeName, num}] in seed order (absent when none). */
    synchronized Object homeCount2(Request request) {
        if (user(request.get("userId")) == null) return BackendServer.fail("用户不存在");
        List<Map<String, Object>> mine = checksOf(request.get("userId"));
        Map<String, Object> data = counts(mine);
        Map<String, Integer> byType = new LinkedHashMap<>();
        for (Map<String, Object> check : mine) {
            byType.merge((String) check.get("typeName"), 1, Integer::sum);
        }
        List<Map<String, Object>> ranges = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : byType.entrySet()) {
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("name", entry.getKey());
            range.put("num", entry.getValue());
            ranges.add(range);
        }
        if (!ranges.isEmpty()) data.put("ranges", ranges);
        return BackendServer.ok(data);
    }

    /** userId → the checks of the user's squad (employeeDept): total / undo / done, and form = [{name, undo, done}] per member (absent when the squad has no checks). */
    synchronized Object homeCount3(Request request) {
        Map<String, Object> me = user(request.get("userId"));
        if (me == null) return BackendServer.fail("用户不存在");
        List<Map<String, Object>> squad = new ArrayList<>();
        List<Map<String, Object>> form = new ArrayList<>();
        for (Map<String, Object> user : users) {
            if (!me.get("employeeDept").equals(user.get("employeeDept"))) continue;
            List<Map<String, Object>> theirs = checksOf((String) user.get("id"));
            squad.addAll(theirs);
            Map<String, Object> row = counts(theirs);
            row.remove("total");
            Map<String, Object> named = new LinkedHashMap<>();
            named.put("name", user.get("employeeName"));
            named.putAll(row);
            form.add(named);
        }
        Map<String, Object> data = counts(squad);
        if (!squad.isEmpty()) data.put("form", form);
        return BackendServer.ok(data);
    }

    /** userId, oldPassword, newPassword; the new password is the one /app/appLogin checks from then on. */
    synchronized Object updatePassword(Request request) {
        Map<String, Object> user = user(request.get("userId"));
        if (user == null) return BackendServer.fail("用户不存在");
        if (!request.get("oldPassword").equals(user.get("password"))) return BackendServer.fail("原密码错误");
        if (request.get("newPassword").trim().isEmpty()) return BackendServer.fail("新密码不能为空");
        user.put("password", request.get("newPassword"));
        return BackendServer.ok(null);
    }

    /**
     * versionCode = the app's own version code. data.state 1 when the newest version is higher, else 0;
     * data.version is the newest version either way: {versionName, versionCode, content, path}.
     */
    synchronized Object newVersion(Request request) {
        Map<String, Object> latest = versions.stream()
                .max(Comparator.comparingInt(v -> Integer.parseInt((String) v.get("versionCode")))).get();
        int latestCode = Integer.parseInt((String) latest.get("versionCode"));
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionName", latest.get("versionName"));
        version.put("versionCode", latestCode);
        version.put("content", latest.get("content"));
        version.put("path", latest.get("path"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", latestCode > request.getInt("versionCode", 0) ? 1 : 0);
        data.put("version", version);
        return BackendServer.ok(data);
    }

    /** userId → data.userCheck = the user's checks still to do, oldest first (absent when none). */
    synchronized Object userCheck(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> check : checksOf(request.get("userId"))) {
            if ("0".equals(check.get("state"))) list.add(check);
        }
        list.sort(Comparator.comparing(c -> (String) c.get("time")));
        return userCheckReply(list);
    }

    /** userId → data.userCheck = the user's decided checks, latest decision first (absent when none). */
    synchronized Object userCheckInfo(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> check : checksOf(request.get("userId"))) {
            if (!"0".equals(check.get("state"))) list.add(check);
        }
        list.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("doTime")).reversed());
        return userCheckReply(list);
    }

    /** id, userId, result ("通过" / "不通过"). */
    synchronized Object checkUserCheck(Request request) {
        String result = request.get("result");
        if (!"通过".equals(result) && !"不通过".equals(result)) return BackendServer.fail("请选择核查结果");
        return decide(request, false, result, "已提交");
    }

    /** id, userId: approves a 12313 complaint. */
    synchronized Object check12313(Request request) {
        return decide(request, true, "审核通过", "审核通过");
    }

    /** id, userId, reason: sends a 12313 complaint back. */
    synchronized Object back12313(Request request) {
        if (request.get("reason").trim().isEmpty()) return BackendServer.fail("请填写退回原因");
        return decide(request, true, "退回：" + request.get("reason").trim(), "已退回");
    }

    /** id, userId, phone (the assignee's login): the complaint is done for the user and becomes a new to-do for the assignee. */
    synchronized Object designatePerson(Request request) {
        Map<String, Object> assignee = null;
        for (Map<String, Object> user : users) {
            if (request.get("phone").equals(user.get("username"))) assignee = user;
        }
        if (assignee == null) return BackendServer.fail("指派人员不存在");
        if (request.get("userId").equals(assignee.get("id"))) return BackendServer.fail("不能指派给自己");
        Map<String, Object> check = check(request.get("id"));
        Object reply = decide(request, true, "指派给" + assignee.get("employeeName"), "指派成功");
        if ("1".equals(((Map<?, ?>) reply).get("code"))) {
            Map<String, Object> copy = new LinkedHashMap<>(check);
            copy.put("id", String.valueOf(nextId++));
            copy.put("userId", assignee.get("id"));
            copy.put("state", "0");
            copy.put("time", now());
            copy.put("result", "");
            copy.put("doTime", "");
            checks.add(copy);
        }
        return reply;
    }

    /** Multipart: file part "file", field foderName (folder), optional type. data = {filePath, id}; the file is served at /filePath. */
    synchronized Object uploadFile(Request request) {
        Request.Part part = request.files.get("file");
        if (part == null) return BackendServer.fail("请选择文件");
        String id = String.valueOf(nextId++);
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("id", id);
        upload.put("filePath", server.store(request.get("foderName"), part.fileName, part.content));
        upload.put("fileName", part.fileName);
        upload.put("foderName", request.get("foderName"));
        upload.put("type", request.get("type"));
        uploads.put(id, upload);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filePath", upload.get("filePath"));
        data.put("id", id);
        return BackendServer.ok(data);
    }

    /** keyWords (name, carton or box bar code), page, pageSize → top-level count and data.list (absent when nothing is found). */
    synchronized Object searchJy(Request request) {
        return search(request, cigarettes, "name", "bar", "boxcode");
    }

    /** keyWords (licence number, shop name, operator, phone or address), page, pageSize → top-level count and data.list (absent when nothing is found). */
    synchronized Object searchBusiness(Request request) {
        return search(request, retailers, "license", "name", "legal", "tel", "address");
    }

    private Object search(Request request, List<Map<String, Object>> table, String... fields) {
        String keyWords = request.get("keyWords").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table) {
            for (String field : fields) {
                if (((String) record.get(field)).contains(keyWords)) {
                    found.add(record);
                    break;
                }
            }
        }
        int page = Math.max(request.getInt("page", 1), 1);
        int pageSize = Math.max(request.getInt("pageSize", 15), 1);
        int from = Math.min((page - 1) * pageSize, found.size());
        Map<String, Object> data = new LinkedHashMap<>();
        if (!found.isEmpty()) data.put("list", new ArrayList<>(found.subList(from, Math.min(from + pageSize, found.size()))));
        Map<String, Object> reply = BackendServer.ok(data);
        reply.put("count", found.size());
        return reply;
    }

    private Map<String, Object> check(String id) {
        for (Map<String, Object> check : checks) {
            if (id.equals(check.get("id"))) return check;
        }
        return null;
    }

    private List<Map<String, Object>> checksOf(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> check : checks) {
            if (userId.equals(check.get("userId"))) list.add(check);
        }
        return list;
    }

    private static Map<String, Object> counts(List<Map<String, Object>> list) {
        int undo = 0;
        for (Map<String, Object> check : list) {
            if ("0".equals(check.get("state"))) undo++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("undo", undo);
        data.put("done", list.size() - undo);
        return data;
    }

    private static Object userCheckReply(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (!list.isEmpty()) data.put("userCheck", list);
        return BackendServer.ok(data);
    }

    /** Records the decision on the user's own undecided check; the reply's msg is what the app shows. */
    private Object decide(Request request, boolean only12313, String result, String msg) {
        Map<String, Object> check = check(request.get("id"));
        if (check == null) return BackendServer.fail("事项不存在");
        if (!request.get("userId").equals(check.get("userId"))) return BackendServer.fail("无权处理该事项");
        if (!"0".equals(check.get("state"))) return BackendServer.fail("该事项已处理");
        if (only12313 && !"12313".equals(check.get("type"))) return BackendServer.fail("该事项不是 12313 举报");
        check.put("state", "1");
        check.put("result", result);
        check.put("doTime", now());
        Map<String, Object> reply = BackendServer.ok(null);
        reply.put("msg", msg);
        return reply;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A small zip standing in for the version's APK. */
    private static byte[] apk(Map<String, Object> version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion-Name: " + version.get("versionName") + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
