/* Part of the backend stand-in: the case record's spine and steps 1-2 (seed data/bilu12.json). */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Bilu12Routes {

    /** The case records (ExamineCase fields by their JSON names), by case id; every step reads and writes them. */
    public final Map<String, Map<String, Object>> cases = new LinkedHashMap<>();

    /** ExamineCase's String fields: getMessageById answers "" for those never written. */
    static final List<String> STRING_FIELDS = Arrays.asList(
            "caseReasonId", "caseReason", "reportDept",
            "caseSourceId", "caseSource", "checkWayId", "checkWay", "startTime", "endTime",
            "checkUserId", "checkUser", "caseDept", "caseDeptId", "caseUnit", "caseUnitId",
            "license", "enterpriseType", "cardNumber", "legal", "phone", "newPhone", "name", "address",
            "checkAddress", "chargeCardNumber", "chargeLegal", "chargeSex", "chargePhone",
            "location", "locationId", "pretence", "pretenceId", "amerceRate", "amerceTotal", "caseSituation");

    /** ExamineCase's number fields, kept as Integer (ifOwner, ifCert, messageType may stay null; the rest read 0 when absent). */
    static final List<String> INT_FIELDS = Arrays.asList("ifOwner", "ifCert", "messageType", "ifPhoneSame", "ifLegalSame");

    /** The step-2 fields addBaseMessage stores as sent. */
    static final List<String> STEP_TWO_FIELDS = Arrays.asList("caseSourceId", "caseSource", "checkWayId", "checkWay",
            "startTime", "endTime", "checkUserId", "checkUser", "caseDept", "caseDeptId");

    /**
     * Setting rows of every type (id, type, content; 1 case cause, 2 case source, 3 check way, 4 disguise). A cause row
     * carries ifOwner / ifCert (the owner/licence answers it is listed for); those two are the stand-in's own and are
     * not sent.
     */
    public final List<Map<String, Object>> settings;
    /** Officers (User: id, employeeName, leCertNo, deptName, employeeDept, unitName, employeeUnit). */
    final List<Map<String, Object>> users;
    /** Squads (Dept: id, orgName) with the unit they belong to (unitId). */
    public final List<Map<String, Object>> depts;

    Bilu12Routes(BackendServer server) {
        Map<String, List<Map<String, Object>>> seed = Seed.load("bilu12");
        settings = seed.get("settings");
        users = seed.get("users");
        depts = seed.get("depts");
        for (Map<String, Object> stored : seed.get("cases")) {
            Map<String, Object> record = new LinkedHashMap<>(stored);
            for (String field : INT_FIELDS) {
                if (record.get(field) instanceof Number) record.put(field, ((Number) record.get(field)).intValue());
            }
            cases.put((String) record.get("id"), record);
        }
        server.route("/getCaseSetting", this::caseSetting);
        server.route("/getMessageById", this::messageById);
        server.route("/addFirstMessage", this::addFirst);
        server.route("/addBaseMessage", this::addBase);
        server.route("/getCheckUser", this::checkUser);
        server.route("/getCaseDepts", this::caseDepts);
    }

    /**
     * The case as the app reads it (ExamineCase by JSON name): the stored record, with "" for every String field no
     * step has written (a field a step stored as null stays null). Null when there is no such case.
     */
    synchronized Map<String, Object> eCase(String id) {
        Map<String, Object> record = cases.get(id);
        if (record == null) return null;
        Map<String, Object> eCase = new LinkedHashMap<>(record);
        for (String field : STRING_FIELDS) {
            if (!eCase.containsKey(field)) eCase.put(field, "");
        }
        return eCase;
    }

    Map<String, Object> user(String id) {
        for (Map<String, Object> user : users) {
            if (id.equals(user.get("id"))) return user;
        }
        return null;
    }

    /**
     * data: the rows of the type as [{id, content}]. Causes (type 1) only those listed for the ifOwner / ifCert
     * sent. Each list ends with its "其它" row (ids 3, 14, 24, 58, 35, 46, 94, as ComData.checkIfOther knows). data is
     * left out when no row fits.
     */
    synchronized Object caseSetting(Request request) {
        String type = request.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> setting : settings) {
            if (!type.equals(setting.get("type"))) continue;
            if (!fits(setting.get("ifOwner"), request.get("ifOwner")) || !fits(setting.get("ifCert"), request.get("ifCert"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", setting.get("id"));
            row.put("content", setting.get("content"));
            rows.add(row);
        }
        return BackendServer.okList(rows);
    }

    private static boolean fits(Object listedFor, String answer) {
        return listedFor == null || listedFor.equals(answer);
    }

    /** data: {eCase: {...}}. */
    synchronized Object messageById(Request request) {
        Map<String, Object> eCase = eCase(request.get("id"));
        if (eCase == null) return BackendServer.fail("案件不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("eCase", eCase);
        return BackendServer.ok(data);
    }

    /**
     * Step 1 (id, userId, ifOwner, ifCert, caseReasonId, caseReason): creates the case under the id the app made, or
     * updates it when it exists. A new case also gets userId (its maker) and reportDept (the maker's unit).
     * messageType, the step-3 screen of the case, follows the two step-1 toggles alone: ifOwner 1 + ifCert 1 → 1
     * (licensed retailer, BiLuThird1); 1 + 0 → 2 (unlicensed seller, BiLuThird2); 0 + 0 → 3 (no owner, BiLuThird3);
     * 0 + 1 → 5 (vehicles and persons: no shop owner, the goods travel with a carrier, AddCheRen).
     */
    synchronized Object addFirst(Request request) {
        String id = request.get("id");
        if (id.isEmpty()) return BackendServer.fail("缺少案件id");
        if (request.get("caseReason").isEmpty()) return BackendServer.fail("请选择案由！");
        Map<String, Object> record = cases.get(id);
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("id", id);
            record.put("userId", request.get("userId"));
            Map<String, Object> maker = user(request.get("userId"));
            record.put("reportDept", maker == null ? "" : maker.get("unitName"));
            cases.put(id, record);
        }
        int ifOwner = "0".equals(request.get("ifOwner")) ? 0 : 1;
        int ifCert = "0".equals(request.get("ifCert")) ? 0 : 1;
        record.put("ifOwner", ifOwner);
        record.put("ifCert", ifCert);
        record.put("caseReasonId", request.get("caseReasonId"));
        record.put("caseReason", request.get("caseReason"));
        record.put("messageType", ifOwner == 1 ? (ifCert == 1 ? 1 : 2) : (ifCert == 1 ? 5 : 3));
        return BackendServer.ok(null);
    }

    /** Step 2 (id, userId and the step-2 fields): stores every step-2 field as sent into the existing case. */
    synchronized Object addBase(Request request) {
        Map<String, Object> record = cases.get(request.get("id"));
        if (record == null) return BackendServer.fail("案件不存在");
        for (String field : STEP_TWO_FIELDS) {
            record.put(field, request.get(field));
        }
        return BackendServer.ok(null);
    }

    /**
     * data: {users: the officers whose name contains userName (all for ""), cases: the officer pairs of the cases
     * this user (userId) made, newest case first, each pair once, as [{checkUserId, checkUser}]}; an empty list is
     * left out.
     */
    synchronized Object checkUser(Request request) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> user : users) {
            if (((String) user.get("employeeName")).contains(request.get("userName").trim())) found.add(user);
        }
        List<Map<String, Object>> records = new ArrayList<>(cases.values());
        Set<Object> seen = new LinkedHashSet<>();
        List<Map<String, Object>> pairs = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Map<String, Object> record = records.get(i);
            Object ids = record.get("checkUserId");
            if (!request.get("userId").equals(record.get("userId")) || ids == null || "".equals(ids) || !seen.add(ids)) {
                continue;
            }
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("checkUserId", ids);
            pair.put("checkUser", record.get("checkUser"));
            pairs.add(pair);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (!found.isEmpty()) data.put("users", found);
        if (!pairs.isEmpty()) data.put("cases", pairs);
        return BackendServer.ok(data);
    }

    /** data: [{id, orgName}], the squads of the user's unit (all squads for an unknown user); left out when none. */
    synchronized Object caseDepts(Request request) {
        Map<String, Object> user = user(request.get("userId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> dept : depts) {
            if (user != null && !dept.get("unitId").equals(user.get("employeeUnit"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", dept.get("id"));
            row.put("orgName", dept.get("orgName"));
            rows.add(row);
        }
        return BackendServer.okList(rows);
    }
}
