/* Part of the backend stand-in: the case record's step 4 (cigarettes, codes, location, disguise, fine) (seed data/bilu4.json). */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Bilu4Routes {

    private final BackendServer server;
    /** Storage places and places inside a vehicle (ExamineSetting: id, content). */
    final List<Map<String, Object>> locations;
    final List<Map<String, Object>> carIns;
    /** Administrative areas by 6-digit code (code, province, city, area; a city row has area "", a province row city ""). */
    final List<Map<String, Object>> areas;
    /** Stored print codes per user (userId, pre_code, next_code, source). */
    final List<Map<String, Object>> printCodes;
    /** The cigarette rows of every case: id, caseId, userId, name, bar, boxcode, wholesale, retail, type (Integer), num, total (Double). */
    public final List<Map<String, Object>> smokes = new ArrayList<>();
    /** The 32-digit code ranges of the real cigarettes: id, caseId, smokeId, userId, preCode, nextCode, num, source, province, city, area. */
    public final List<Map<String, Object>> codes = new ArrayList<>();

    Bilu4Routes(BackendServer server) {
        this.server = server;
        Map<String, List<Map<String, Object>>> seed = Seed.load("bilu4");
        locations = seed.get("locations");
        carIns = seed.get("carIns");
        areas = seed.get("areas");
        printCodes = seed.get("printCodes");
        server.route("/getCaseSmoks", this::caseSmokes);
        server.route("/getTrueSmoke", this::trueSmokes);
        server.route("/addCaseSmoke1", this::addSmoke);
        server.route("/deleteCaseSmoke", this::deleteSmoke);
        server.route("/getSmokeByBar", this::smokeByBar);
        server.route("/addFourMessage", this::saveFour);
        server.route("/getSmokeLocation", this::smokeLocation);
        server.route("/addCaseSmokeCode", this::addCode);
        server.route("/getCaseSmokeCodes", this::caseSmokeCodes);
        server.route("/deleteCaseSmokeCode", this::deleteCode);
        server.route("/getSmokeArea", this::smokeArea);
        server.route("/getTopCode", this::topCodes);
    }

    /** The case's cigarette rows as the app reads them (CaseSmoke), each with its codes in deleteId. */
    public List<Map<String, Object>> smokesOf(String caseId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> smoke : smokes) {
            if (caseId.equals(smoke.get("caseId"))) list.add(smokeView(smoke));
        }
        return list;
    }

    /** A row with deleteId: the JSON text of its code ranges (CaseSmokeCode), which the code screen parses. */
    private Map<String, Object> smokeView(Map<String, Object> smoke) {
        Map<String, Object> view = new LinkedHashMap<>(smoke);
        view.put("deleteId", BackendServer.GSON.toJson(codesOf(String.valueOf(smoke.get("id")))));
        return view;
    }

    private List<Map<String, Object>> codesOf(String smokeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> code : codes) {
            if (smokeId.equals(code.get("smokeId"))) list.add(code);
        }
        return list;
    }

    private Map<String, Object> find(List<Map<String, Object>> table, String id) {
        for (Map<String, Object> record : table) {
            if (id.equals(record.get("id"))) return record;
        }
        return null;
    }

    /** data: every row of the case, in the order added. */
    synchronized Object caseSmokes(Request request) {
        return BackendServer.ok(smokesOf(request.get("caseId")));
    }

    /** data: the case's real (type 1) rows only. */
    synchronized Object trueSmokes(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> smoke : smokesOf(request.get("caseId"))) {
            if (Integer.valueOf(1).equals(smoke.get("type"))) list.add(smoke);
        }
        return BackendServer.ok(list);
    }

    /** Stores a row under the client's id; the line total is computed here as retail × num. */
    synchronized Object addSmoke(Request request) {
        String caseId = request.get("caseId");
        if (server.bilu12.cases.get(caseId) == null) return BackendServer.fail("案件不存在");
        if (request.get("name").isEmpty()) return BackendServer.fail("卷烟名称不能为空");
        int type = request.getInt("type", 0);
        if (type < 1 || type > 3) return BackendServer.fail("请选择烟类型！");
        Double num = number(request.get("num"));
        if (num == null || num <= 0) return BackendServer.fail("请输入数量！");
        Double retail = number(request.get("retail"));
        if (retail == null) return BackendServer.fail("零售价不对");
        String id = request.get("id").isEmpty() ? UUID.randomUUID().toString() : request.get("id");
        if (find(smokes, id) != null) return BackendServer.fail("记录已存在");
        Map<String, Object> smoke = new LinkedHashMap<>();
        smoke.put("id", id);
        smoke.put("caseId", caseId);
        smoke.put("userId", request.get("userId"));
        smoke.put("name", request.get("name"));
        smoke.put("bar", request.get("bar"));
        smoke.put("boxcode", request.get("boxcode"));
        smoke.put("wholesale", request.get("wholesale"));
        smoke.put("retail", request.get("retail"));
        smoke.put("type", type);
        smoke.put("num", num);
        smoke.put("total", retail * num);
        smokes.add(smoke);
        summarise(caseId);
        return BackendServer.ok(id);
    }

    /** Removes the row and its code ranges. */
    synchronized Object deleteSmoke(Request request) {
        Map<String, Object> smoke = find(smokes, request.get("id"));
        if (smoke == null) return BackendServer.fail("记录不存在");
        smokes.remove(smoke);
        codes.removeAll(codesOf(request.get("id")));
        summarise(String.valueOf(smoke.get("caseId")));
        return BackendServer.ok(null);
    }

    /** The cigarette whose carton (bar) or pack (boxcode) barcode is the scanned code; data null when none has it. */
    synchronized Object smokeByBar(Request request) {
        String code = request.get("code").trim();
        for (Map<String, Object> smoke : server.yc.cigarettes) {
            if (code.equals(smoke.get("bar")) || code.equals(smoke.get("boxcode"))) {
                return BackendServer.ok(smoke);
            }
        }
        return BackendServer.ok(null);
    }

    /**
     * The step-4 save into the case record. Needs a location, a disguise and at least one row; the rate, when
     * given, is a whole percent and the fine is computed from the rows as the screen does (total price to two
     * places, × rate / 100, two places).
     */
    synchronized Object saveFour(Request request) {
        String id = request.get("id");
        Map<String, Object> record = server.bilu12.cases.get(id);
        if (record == null) return BackendServer.fail("案件不存在");
        if (request.get("location").isEmpty()) return BackendServer.fail("请选择卷烟存放位置");
        if (request.get("pretence").isEmpty()) return BackendServer.fail("请选择伪装情况");
        if (smokesOf(id).isEmpty()) return BackendServer.fail("未添加卷烟");
        String rate = request.get("amerceRate").trim();
        String amerceTotal = null;
        if (!rate.isEmpty()) {
            int percent;
            try {
                percent = Integer.parseInt(rate);
            } catch (NumberFormatException e) {
                return BackendServer.fail("罚款比例不对");
            }
            if (percent < 0 || percent > 100) return BackendServer.fail("罚款比例不对");
            amerceTotal = BigDecimal.valueOf(totalPrice(id)).setScale(2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal.valueOf(percent))
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
        }
        record.put("location", request.get("location"));
        record.put("locationId", request.get("locationId"));
        record.put("pretence", request.get("pretence"));
        record.put("pretenceId", request.get("pretenceId"));
        record.put("amerceRate", rate.isEmpty() ? null : rate);
        record.put("amerceTotal", amerceTotal);
        summarise(id);
        return BackendServer.ok(null);
    }

    private double totalPrice(String caseId) {
        double total = 0;
        for (Map<String, Object> smoke : smokes) {
            if (caseId.equals(smoke.get("caseId"))) total += (Double) smoke.get("total");
        }
        return total;
    }

    /** The case's caseSituation (shown as the cigarettes of the inspection record): totals and one part per row. */
    private void summarise(String caseId) {
        Map<String, Object> record = server.bilu12.cases.get(caseId);
        if (record == null) return;
        double totalNum = 0;
        StringBuilder parts = new StringBuilder();
        for (Map<String, Object> smoke : smokes) {
            if (!caseId.equals(smoke.get("caseId"))) continue;
            totalNum += (Double) smoke.get("num");
            parts.append(parts.length() == 0 ? "" : "，").append(smoke.get("name"))
                    .append(typeName((Integer) smoke.get("type"))).append(plain((Double) smoke.get("num"))).append("条");
        }
        record.put("caseSituation", parts.length() == 0 ? null : "查获卷烟" + plain(totalNum) + "条，金额"
                + BigDecimal.valueOf(totalPrice(caseId)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元：" + parts);
    }

    private static String typeName(int type) {
        return type == 1 ? "（真烟）" : type == 2 ? "（假烟）" : "（走私烟）";
    }

    /** data: {locations: [...], carIns: [...]}, both ExamineSetting lists. */
    synchronized Object smokeLocation(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("locations", locations);
        data.put("carIns", carIns);
        return BackendServer.ok(data);
    }

    /**
     * Adds a code range to a real cigarette, or updates the range given by id. Each half is 16 characters of
     * digits, letters or '*'; num is a positive number. Province, city and area come from the area table by the
     * administrative part of the next code (characters 5-10), else from the request.
     */
    synchronized Object addCode(Request request) {
        Map<String, Object> smoke = find(smokes, request.get("smokeId"));
        if (smoke == null || !request.get("caseId").equals(smoke.get("caseId"))) return BackendServer.fail("卷烟不存在");
        if (!Integer.valueOf(1).equals(smoke.get("type"))) return BackendServer.fail("只有真烟可录入32位码");
        String preCode = request.get("preCode").trim();
        String nextCode = request.get("nextCode").trim();
        if (!preCode.matches("[0-9A-Za-z*]{16}")) return BackendServer.fail("上行码长度不对！");
        if (!nextCode.matches("[0-9A-Za-z*]{16}")) return BackendServer.fail("下行码长度不对！");
        Double num = number(request.get("num"));
        if (num == null || num <= 0) return BackendServer.fail("数量不对！");
        Map<String, Object> code;
        if (request.get("id").isEmpty()) {
            code = new LinkedHashMap<>();
            code.put("id", UUID.randomUUID().toString());
            code.put("caseId", request.get("caseId"));
            code.put("smokeId", request.get("smokeId"));
            code.put("userId", request.get("userId"));
        } else {
            code = find(codes, request.get("id"));
            if (code == null) return BackendServer.fail("记录不存在");
        }
        Map<String, Object> area = area(nextCode.substring(4, 10));
        code.put("preCode", preCode);
        code.put("nextCode", nextCode);
        code.put("num", request.get("num").trim());
        code.put("source", !request.get("source").isEmpty() || area == null ? request.get("source") : areaName(area));
        code.put("province", area != null ? area.get("province") : request.get("province"));
        code.put("city", area != null ? area.get("city") : request.get("city"));
        code.put("area", area != null ? area.get("area") : request.get("area"));
        if (!codes.contains(code)) codes.add(code);
        return BackendServer.ok(null);
    }

    /** data: {codes: [...], num: the sum of their quantities as text}. */
    synchronized Object caseSmokeCodes(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        double num = 0;
        for (Map<String, Object> code : codesOf(request.get("smokeId"))) {
            if (!request.get("caseId").equals(code.get("caseId"))) continue;
            list.add(code);
            num += number(String.valueOf(code.get("num")));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("codes", list);
        data.put("num", plain(num));
        return BackendServer.ok(data);
    }

    synchronized Object deleteCode(Request request) {
        Map<String, Object> code = find(codes, request.get("id"));
        if (code == null) return BackendServer.fail("记录不存在");
        codes.remove(code);
        return BackendServer.ok(null);
    }

    /**
     * The place of origin of a 6-character administrative code: the district, else its city (xxxx00), else its
     * province (xx0000). data is always an object; its name is "" when nothing matches.
     */
    synchronized Object smokeArea(Request request) {
        Map<String, Object> area = area(request.get("code").trim());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", area == null ? "" : areaName(area));
        data.put("province", area == null ? "" : area.get("province"));
        data.put("city", area == null ? "" : area.get("city"));
        data.put("area", area == null ? "" : area.get("area"));
        return BackendServer.ok(data);
    }

    private Map<String, Object> area(String code) {
        if (code.length() != 6) return null;
        for (String key : new String[]{code, code.substring(0, 4) + "00", code.substring(0, 2) + "0000"}) {
            for (Map<String, Object> area : areas) {
                if (key.equals(area.get("code"))) return area;
            }
        }
        return null;
    }

    private static String areaName(Map<String, Object> area) {
        String province = String.valueOf(area.get("province"));
        String city = String.valueOf(area.get("city"));
        return province + (city.equals(province) ? "" : city) + area.get("area");
    }

    /**
     * The user's print codes (XxmListEntity: pre_code, next_code, source): the ranges the user recorded, newest
     * first, then the stored ones; each pair once, at most 20.
     */
    synchronized Object topCodes(Request request) {
        String userId = request.get("userId");
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = codes.size() - 1; i >= 0; i--) {
            Map<String, Object> code = codes.get(i);
            if (userId.equals(code.get("userId"))) {
                addTop(list, seen, code.get("preCode"), code.get("nextCode"), code.get("source"));
            }
        }
        for (Map<String, Object> code : printCodes) {
            if (userId.equals(code.get("userId"))) {
                addTop(list, seen, code.get("pre_code"), code.get("next_code"), code.get("source"));
            }
        }
        return BackendServer.ok(list.size() > 20 ? list.subList(0, 20) : list);
    }

    private static void addTop(List<Map<String, Object>> list, Set<String> seen, Object preCode, Object nextCode, Object source) {
        if (!seen.add(preCode + "/" + nextCode)) return;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("pre_code", preCode);
        item.put("next_code", nextCode);
        item.put("source", source);
        list.add(item);
    }

    private static Double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 2.0 → "2", 1.5 → "1.5". */
    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
