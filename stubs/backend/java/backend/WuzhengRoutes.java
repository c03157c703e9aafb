/* Part of the backend stand-in: the unlicensed merchants (seed data/wuzheng.json). */
package backend;

import static backend.Seed.filter;
import static backend.Seed.find;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlicensed merchants ("customers"), their removal records ("shelves", table records), operators ("shelvesUsers"),
 * files and the cigarette codes of a removal record, plus the option lists of the add flow (squads, county bureaus,
 * reasons) and of the handling result. All ids and phone numbers are strings.
 */
public class WuzhengRoutes {

    /** Customer (CustomerEntity keys): id, name, detailAddress, applyConditions, handleConditions, reason, remark,
     *  customerDept(Id), customerUnit(Id), collectAddress, collectTime, collectUser, handleResult, userId. */
    public final List<Map<String, Object>> customers;
    /** Operators: id, customerId, name, tel, sex, nation, birthDate, idCard, cardAddress, agencies, valDate, and the
     *  relative paths photo, idcardFace, idcardBack. */
    public final List<Map<String, Object>> shelvesUsers;
    /** Removal records: id, customerId, dept, user, note, remark, address, date. */
    public final List<Map<String, Object>> records;
    /** Files of a customer: id, customerId, shelvesId ("" when not of a removal record), type (13-18), filePath. */
    public final List<Map<String, Object>> files;
    /** Cigarette codes of a removal record: id, shelvesId, customerId, preCode, nextCode, address, num. */
    public final List<Map<String, Object>> codes;
    /** Squads (id, orgName, unitId), county bureaus (id, orgName, area), reasons and handling results (name). */
    public final List<Map<String, Object>> depts;
    public final List<Map<String, Object>> units;
    public final List<Map<String, Object>> reasons;
    public final List<Map<String, Object>> results;

    private final BackendServer server;
    private int nextId = 5001;

    /** A 1x1 PNG, served for the seeded files' paths. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    WuzhengRoutes(BackendServer server) {
        this.server = server;
        Map<String, List<Map<String, Object>>> seed = Seed.load("wuzheng");
        customers = seed.get("customers");
        shelvesUsers = seed.get("shelvesUsers");
        records = seed.get("records");
        files = seed.get("files");
        codes = seed.get("codes");
        depts = seed.get("depts");
        units = seed.get("units");
        reasons = seed.get("reasons");
        results = seed.get("results");
        for (Map<String, Object> file : files) {
            server.files.put((String) file.get("filePath"), PNG);
        }
        server.route("/getAPPUnCustomers", this::list);
        server.route("/addUnCustomer", this::add);
        server.route("/toUnCustomerDetail", this::detail);
        server.route("/updateUnCustomer", this::update);
        server.route("/addShelvesUser", this::addUser);
        server.route("/updateShelvesUser", this::updateUser);
        server.route("/toAPPUnCustomerResult", this::resultOptions);
        server.route("/updateUnCustomerResult", this::updateResult);
        server.route("/getCodeByRecord", this::codeList);
        server.route("/addShelvesCode", this::addCode);
        server.route("/getUnCustomerDepts", this::deptList);
        server.route("/getUnCustomerUnits", this::unitList);
        server.route("/getUnCustomerReason", this::reasonOptions);
    }

    // ---- merchants ----

    /**
     * keyWords (in name, detailAddress or collectAddress; empty = all), page, pageSize. Newest first.
     * Reply: top-level "count" (the total, as text) and "data" = the page's customers (array).
     */
    synchronized Object list(Request request) {
        String word = request.get("keyWords").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> customer : customers) {
            if (word.isEmpty() || contains(customer, word, "name", "detailAddress", "collectAddress")) {
                found.add(customer);
            }
        }
        Collections.reverse(found);
        int pageSize = Math.max(1, request.getInt("pageSize", 15));
        int page = Math.max(1, request.getInt("page", 1));
        int from = Math.min(found.size(), (page - 1) * pageSize);
        int to = Math.min(found.size(), from + pageSize);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "1");
        reply.put("msg", "成功");
        reply.put("count", String.valueOf(found.size()));
        reply.put("data", new ArrayList<>(found.subList(from, to)));
        return reply;
    }

    /**
     * Register (WuZhengDetailsActivity): customer (JSON, CustomerEntity keys), shelvesUser (JSON: name, tel, sex, nation,
     * birthDate, idCard, cardAddress, agencies, valDate), fileIds (comma-separated /uploadFileR ids), userId.
     * Stores the customer, its first removal record (with the photos of types 13-15) and its operator (photo, ID card
     * sides from types 16/17/18). data = {customerId, shelvesId}.
     */
    synchronized Object add(Request request) {
        Map<String, Object> form = json(request.get("customer"));
        if (text(form.get("name")).isEmpty()) return BackendServer.fail("请输入店名");
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", id());
        for (String key : Arrays.asList("name", "detailAddress", "applyConditions", "handleConditions", "reason",
                "remark", "customerDept", "customerDeptId", "customerUnit", "customerUnitId", "collectAddress",
                "collectTime", "collectUser")) {
            customer.put(key, text(form.get(key)));
        }
        customer.put("handleResult", "");
        customer.put("userId", request.get("userId"));
        customers.add(customer);

        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id());
        record.put("customerId", customer.get("id"));
        record.put("dept", customer.get("customerDept"));
        record.put("user", userName(request.get("userId")));
        record.put("note", "登记无证户，现场下架");
        record.put("remark", null);
        record.put("address", customer.get("collectAddress"));
        record.put("date", now());
        records.add(record);

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id());
        user.put("customerId", customer.get("id"));
        fillUser(user, json(request.get("shelvesUser")));
        attachFiles(customer, record, user, request.get("fileIds"));
        shelvesUsers.add(user);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerId", customer.get("id"));
        data.put("shelvesId", record.get("id"));
        return BackendServer.ok(data);
    }

    /**
     * id (customer). data = {customer, customerFiles: [files], recordList: [{record, file: [files of the record]}],
     * shelvesUsers: [operators]}; the lists are [] when empty.
     */
    synchronized Object detail(Request request) {
        Map<String, Object> customer = find(customers, "id", request.get("id"));
        if (customer == null) return BackendServer.fail("无证户不存在");
        List<Map<String, Object>> recordList = new ArrayList<>();
        for (Map<String, Object> record : filter(records, "customerId", request.get("id"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("record", record);
            item.put("file", filter(files, "shelvesId", (String) record.get("id")));
            recordList.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer", customer);
        data.put("customerFiles", filter(files, "customerId", request.get("id")));
        data.put("recordList", recordList);
        data.put("shelvesUsers", filter(shelvesUsers, "customerId", request.get("id")));
        return BackendServer.ok(data);
    }

    /** Online edit (AddWuZhengHuActivity): id, customer (JSON, the keys present replace the stored ones), type, userId. */
    synchronized Object update(Request request) {
        Map<String, Object> customer = find(customers, "id", request.get("id"));
        if (customer == null) return BackendServer.fail("无证户不存在");
        Map<String, Object> form = json(request.get("customer"));
        if (form.containsKey("name") && text(form.get("name")).isEmpty()) return BackendServer.fail("请输入店名");
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (!entry.getKey().equals("id")) customer.put(entry.getKey(), text(entry.getValue()));
        }
        return BackendServer.ok(null);
    }

    // ---- operators ----

    /** Add an operator (WuzhengIdcardActivity with "id"): id (customer), shelvesUser (JSON), fileIds, userId. */
    synchronized Object addUser(Request request) {
        Map<String, Object> customer = find(customers, "id", request.get("id"));
        if (customer == null) return BackendServer.fail("无证户不存在");
        Map<String, Object> form = json(request.get("shelvesUser"));
        if (text(form.get("name")).isEmpty()) return BackendServer.fail("请输入姓名");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id());
        user.put("customerId", customer.get("id"));
        fillUser(user, form);
        attachFiles(customer, null, user, request.get("fileIds"));
        shelvesUsers.add(user);
        return BackendServer.ok(null);
    }

    /** Edit an operator (WuzhengIdcardActivity with "idCard"): id (operator), shelvesUser (JSON), fileIds (new photos, may be ""), userId. */
    synchronized Object updateUser(Request request) {
        Map<String, Object> user = find(shelvesUsers, "id", request.get("id"));
        if (user == null) return BackendServer.fail("经营者不存在");
        fillUser(user, json(request.get("shelvesUser")));
        attachFiles(find(customers, "id", (String) user.get("customerId")), null, user, request.get("fileIds"));
        return BackendServer.ok(null);
    }

    // ---- handling result ----

    /** The handling options as ONE comma-separated string in data (WuZhengChuliActivity splits it). */
    synchronized Object resultOptions(Request request) {
        return BackendServer.ok(names(results));
    }

    /** id (customer), handleResult (the chosen option, required), userId. */
    synchronized Object updateResult(Request request) {
        Map<String, Object> customer = find(customers, "id", request.get("id"));
        if (customer == null) return BackendServer.fail("无证户不存在");
        if (request.get("handleResult").isEmpty()) return BackendServer.fail("请选择处理结果");
        customer.put("handleResult", request.get("handleResult"));
        return BackendServer.ok(null);
    }

    // ---- cigarette codes of a removal record ----

    /** id (removal record). data = {codeList: [{preCode, nextCode, address, customerName, num}]}. */
    synchronized Object codeList(Request request) {
        List<Map<String, Object>> codeList = new ArrayList<>();
        for (Map<String, Object> code : filter(codes, "shelvesId", request.get("id"))) {
            Map<String, Object> item = new LinkedHashMap<>(code);
            Map<String, Object> customer = find(customers, "id", (String) code.get("customerId"));
            item.put("customerName", customer == null ? "" : customer.get("name"));
            codeList.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("codeList", codeList);
        return BackendServer.ok(data);
    }

    /** XiaJiaActivity: shelvesId, customerId, preCode, nextCode, address, num, userId; preCode, nextCode and num required. */
    synchronized Object addCode(Request request) {
        Map<String, Object> record = find(records, "id", request.get("shelvesId"));
        if (record == null) return BackendServer.fail("下架记录不存在");
        for (String key : Arrays.asList("preCode", "nextCode", "num")) {
            if (request.get(key).trim().isEmpty()) return BackendServer.fail("请输入完整的下行码和数量");
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("id", id());
        code.put("shelvesId", record.get("id"));
        code.put("customerId", record.get("customerId"));
        for (String key : Arrays.asList("preCode", "nextCode", "address", "num")) {
            code.put(key, request.get(key).trim());
        }
        codes.add(code);
        return BackendServer.ok(null);
    }

    // ---- option lists of the add flow ----

    /** Squads of a county bureau: unitId. data = [{id, orgName}] (ZhongDuiChoicEntity). */
    synchronized Object deptList(Request request) {
        return BackendServer.ok(orgs(depts, "unitId", request.get("unitId")));
    }

    /** County bureaus of the city of the user's area (its district code starts with the city's). data = [{id, orgName}]. */
    synchronized Object unitList(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> unit : units) {
            if (request.get("area").startsWith(text(unit.get("area")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", unit.get("id"));
                item.put("orgName", unit.get("orgName"));
                list.add(item);
            }
        }
        return BackendServer.ok(list);
    }

    /** The reasons a shop is not recommended, as ONE comma-separated string in data. */
    synchronized Object reasonOptions(Request request) {
        return BackendServer.ok(names(reasons));
    }

    // ---- helpers ----

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A JSON object sent as a form field; {} when absent. */
    private static Map<String, Object> json(String value) {
        if (value == null || value.trim().isEmpty()) return new LinkedHashMap<>();
        Map<String, Object> map = BackendServer.GSON.fromJson(value,
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    private static void fillUser(Map<String, Object> user, Map<String, Object> form) {
        for (String key : Arrays.asList("name", "tel", "sex", "nation", "birthDate", "idCard", "cardAddress",
                "agencies", "valDate")) {
            if (form.containsKey(key)) user.put(key, text(form.get(key)));
        }
    }

    /**
     * The uploads named in fileIds become files of the customer: types 13-15 belong to the removal record (when given),
     * 16/17/18 set the operator's photo / ID card front / back (the last one of a type wins). Unknown ids are skipped.
     */
    private void attachFiles(Map<String, Object> customer, Map<String, Object> record, Map<String, Object> user,
                             String fileIds) {
        for (String fileId : fileIds.split(",")) {
            Map<String, Object> upload = server.yc.uploads.get(fileId.trim());
            if (upload == null) continue;
            String type = text(upload.get("type"));
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", upload.get("id"));
            file.put("customerId", customer == null ? "" : customer.get("id"));
            file.put("shelvesId", record != null && Arrays.asList("13", "14", "15").contains(type) ? record.get("id") : "");
            file.put("type", type);
            file.put("filePath", upload.get("filePath"));
            files.add(file);
            if (type.equals("16")) user.put("photo", upload.get("filePath"));
            if (type.equals("17")) user.put("idcardFace", upload.get("filePath"));
            if (type.equals("18")) user.put("idcardBack", upload.get("filePath"));
        }
    }

    /** The user's name (yc users, employeeName), "" when unknown. */
    private String userName(String userId) {
        Map<String, Object> user = server.yc.user(userId);
        return user == null ? "" : text(user.get("employeeName"));
    }

    private static List<Map<String, Object>> orgs(List<Map<String, Object>> table, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> org : filter(table, key, value)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", org.get("id"));
            item.put("orgName", org.get("orgName"));
            list.add(item);
        }
        return list;
    }

    private static String names(List<Map<String, Object>> table) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> row : table) {
            names.add(text(row.get("name")));
        }
        return String.join(",", names);
    }

    private static boolean contains(Map<String, Object> record, String word, String... keys) {
        for (String key : keys) {
            if (text(record.get(key)).contains(word)) return true;
        }
        return false;
    }
}
