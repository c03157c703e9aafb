/* Part of the backend stand-in: the case record's step 6 (documents, signatures, penalty, bank account, printing) (seed data/bilu6.json). */
package backend;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Bilu6Routes {

    /** Where the print app's APK is served (PrintActivity names http://apps.example/upload/APK/aps.apk). */
    static final String APK_PATH = "upload/APK/aps.apk";

    private final BackendServer server;
    /** The document types of step 6 (verType, verName) with the texts an inspection record starts with. */
    final List<Map<String, Object>> docTypes;
    /** The documents of every case (CaseVerification fields plus caseId), made when a case's list is first asked for. */
    final List<Map<String, Object>> documents = new ArrayList<>();
    /** The bank accounts fines are paid into (BankNumberEntity fields plus unitId), one per unit. */
    public final List<Map<String, Object>> banks = new ArrayList<>();

    Bilu6Routes(BackendServer server) {
        this.server = server;
        Map<String, List<Map<String, Object>>> seed = Seed.load("bilu6");
        docTypes = seed.get("docTypes");
        banks.addAll(seed.get("banks"));
        // 空的 zip（APK 即 zip），打印程序下载用
        byte[] apk = new byte[22];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 5;
        apk[3] = 6;
        server.files.put(APK_PATH, apk);
        server.route("/getCaseVerification", this::caseVerification);
        server.route("/getInquestInfo", this::inquestInfo);
        server.route("/addSign", this::addSign);
        server.route("/updateCaseVerification", this::updateVerification);
        server.route("/addCaseBank", this::addCaseBank);
        server.route("/printBook", this::printBook);
    }

    /** data: the case's documents (101, 102, 103) as an array; ifUsable follows the case's data at every call. */
    synchronized Object caseVerification(Request request) {
        String caseId = request.get("caseId");
        Map<String, Object> record = server.bilu12.cases.get(caseId);
        if (record == null) return BackendServer.fail("案件不存在");
        return BackendServer.ok(documentsOf(caseId, record));
    }

    /**
     * The case's documents, made from its stored data the first time. 101 is always usable; 102 is not for a case
     * without owner (messageType 3), 103 needs cigarettes from step 4.
     */
    private List<Map<String, Object>> documentsOf(String caseId, Map<String, Object> record) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            if (caseId.equals(document.get("caseId"))) list.add(document);
        }
        if (list.isEmpty()) {
            for (Map<String, Object> type : docTypes) {
                Map<String, Object> document = new LinkedHashMap<>();
                document.put("id", UUID.randomUUID().toString());
                document.put("caseId", caseId);
                document.put("verType", type.get("verType"));
                document.put("verName", type.get("verName"));
                document.put("ifUsable", 1);
                document.put("ifSign", 0);
                document.put("situation", fill((String) type.get("situation"), record));
                document.put("result", fill((String) type.get("result"), record));
                document.put("signUrl", "");
                documents.add(document);
                list.add(document);
            }
        }
        boolean noOwner = Integer.valueOf(3).equals(record.get("messageType"));
        boolean smokes = !server.bilu4.smokesOf(caseId).isEmpty();
        for (Map<String, Object> document : list) {
            String type = (String) document.get("verType");
            document.put("ifUsable", "102".equals(type) && noOwner || "103".equals(type) && !smokes ? 0 : 1);
        }
        return list;
    }

    /** The template with each {name} replaced by the case's field of that name. */
    private static String fill(String template, Map<String, Object> values) {
        Matcher matcher = Pattern.compile("\\{(\\w+)\\}").matcher(template == null ? "" : template);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement(text(values.get(matcher.group(1)))));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private Map<String, Object> document(String id) {
        for (Map<String, Object> document : documents) {
            if (id.equals(document.get("id"))) return document;
        }
        return null;
    }

    /**
     * data: {caseRegister: the case as getMessageById gives it (ExamineCase), caseVerification: the document,
     * caseSmokes: the step-4 rows with their codes in deleteId (always an array), bankNumber: the account of the
     * case's unit or null}.
     */
    synchronized Object inquestInfo(Request request) {
        String caseId = request.get("caseId");
        Map<String, Object> record = server.bilu12.cases.get(caseId);
        if (record == null) return BackendServer.fail("案件不存在");
        Map<String, Object> document = document(request.get("id"));
        if (document == null || !caseId.equals(document.get("caseId"))) return BackendServer.fail("文书不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("caseRegister", server.bilu12.eCase(caseId));
        data.put("caseVerification", document);
        data.put("caseSmokes", server.bilu4.smokesOf(caseId));
        data.put("bankNumber", bankOf(record));
        return BackendServer.ok(data);
    }

    /** The case's unit: its caseUnitId, else the unit (employeeUnit) of the user who made it (userId). */
    private String unitOf(Map<String, Object> record) {
        String unit = text(record.get("caseUnitId"));
        if (unit.isEmpty()) {
            Map<String, Object> user = server.yc.user(text(record.get("userId")));
            if (user != null) unit = text(user.get("employeeUnit"));
        }
        return unit;
    }

    private Map<String, Object> bankOf(Map<String, Object> record) {
        String unit = unitOf(record);
        for (Map<String, Object> bank : banks) {
            if (!unit.isEmpty() && unit.equals(bank.get("unitId"))) return bank;
        }
        return null;
    }

    /** Multipart: file "file" (the PNG), id (document id), userId. data: {id, filePath}; the document is signed. */
    synchronized Object addSign(Request request) {
        Map<String, Object> document = document(request.get("id"));
        if (document == null) return BackendServer.fail("文书不存在");
        Request.Part file = request.files.get("file");
        if (file == null || file.content.length == 0) return BackendServer.fail("签名图片为空");
        String path = server.store("upload/sign", file.fileName, file.content);
        document.put("signUrl", path);
        document.put("ifSign", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", UUID.randomUUID().toString());
        data.put("filePath", path);
        return BackendServer.ok(data);
    }

    /** id and the edited text: situation (现场情况) and/or result (处理意见); only the keys sent are changed. */
    synchronized Object updateVerification(Request request) {
        Map<String, Object> document = document(request.get("id"));
        if (document == null) return BackendServer.fail("文书不存在");
        if (!request.params.containsKey("situation") && !request.params.containsKey("result")) {
            return BackendServer.fail("没有要修改的内容");
        }
        if (request.params.containsKey("situation")) document.put("situation", request.get("situation"));
        if (request.params.containsKey("result")) document.put("result", request.get("result"));
        return BackendServer.ok(null);
    }

    /**
     * Sets the unit's account: id (when editing), bankName, bankNumber, unit, unitId, government. A unit keeps one
     * account: without id the unit's account is replaced.
     */
    synchronized Object addCaseBank(Request request) {
        String unitId = request.get("unitId");
        if (unitId.isEmpty()) return BackendServer.fail("单位不存在");
        Map<String, Object> bank = null;
        if (!request.get("id").isEmpty()) {
            for (Map<String, Object> one : banks) {
                if (request.get("id").equals(one.get("id"))) bank = one;
            }
            if (bank == null) return BackendServer.fail("账户不存在");
        } else {
            for (Map<String, Object> one : banks) {
                if (unitId.equals(one.get("unitId"))) bank = one;
            }
        }
        if (bank == null) {
            bank = new LinkedHashMap<>();
            bank.put("id", UUID.randomUUID().toString());
            banks.add(bank);
        }
        bank.put("unitId", unitId);
        bank.put("bankName", request.get("bankName"));
        bank.put("bankNumber", request.get("bankNumber"));
        bank.put("unit", request.get("unit"));
        bank.put("government", request.get("government"));
        return BackendServer.ok(null);
    }

    /** id = case id, type 1/2/3 (documents 101/102/103). data: the path of the PDF made from the case's data. */
    synchronized Object printBook(Request request) {
        String caseId = request.get("id");
        Map<String, Object> record = server.bilu12.cases.get(caseId);
        if (record == null) return BackendServer.fail("案件不存在");
        String verType = "10" + request.get("type");
        Map<String, Object> document = null;
        for (Map<String, Object> one : documentsOf(caseId, record)) {
            if (verType.equals(one.get("verType"))) document = one;
        }
        if (document == null) return BackendServer.fail("文书类型不对");
        List<Map<String, Object>> smokes = server.bilu4.smokesOf(caseId);
        List<String> lines = new ArrayList<>();
        lines.add("案件编号：" + caseId);
        if ("101".equals(verType)) {
            lines.add("勘验时间：" + text(record.get("startTime")) + " 至 " + text(record.get("endTime")));
            lines.add("勘验人：" + text(record.get("checkUser")));
            lines.add("勘验地点：" + text(record.get("checkAddress")));
            lines.add("卷烟存放位置：" + text(record.get("location")));
            lines.add("当事人：" + text(record.get("chargeLegal")) + "  性别：" + text(record.get("chargeSex")));
            lines.add("身份证号：" + text(record.get("chargeCardNumber")));
            lines.add("住址：" + text(record.get("address")) + "  电话：" + text(record.get("chargePhone")));
            lines.add("许可证号：" + text(record.get("license")));
            lines.add("案由：" + text(record.get("caseReason")));
            lines.add("涉案卷烟情况：" + text(record.get("caseSituation")));
            lines.add("现场情况：" + text(document.get("situation")));
            lines.add("处理意见：" + text(document.get("result")));
        } else if ("102".equals(verType)) {
            lines.add("当事人：" + text(record.get("chargeLegal")) + "  性别：" + text(record.get("chargeSex")));
            lines.add("许可证号：" + text(record.get("license")) + "  身份证号：" + text(record.get("chargeCardNumber")));
            lines.add("单位名称：" + text(record.get("name")) + "  负责人：" + text(record.get("legal")));
            lines.add("住址：" + text(record.get("address")) + "  电话：" + text(record.get("chargePhone")));
            lines.add("检查时间：" + text(record.get("startTime")));
            lines.add("违法地点：" + text(record.get("checkAddress")));
            lines.add("违法行为：" + text(record.get("caseReason")));
            lines.add("涉案总额：" + money(smokes) + " 元  罚款比例：" + text(record.get("amerceRate")) + "%  罚款金额："
                    + text(record.get("amerceTotal")) + " 元");
            lines.add("承办人：" + text(record.get("checkUser")));
            smokeLines(lines, smokes);
            Map<String, Object> bank = bankOf(record);
            lines.add(bank == null ? "收款账户：未设置" : "收款账户：" + text(bank.get("bankName")) + " "
                    + text(bank.get("bankNumber")) + "（" + text(bank.get("unit")) + "，" + text(bank.get("government")) + "）");
        } else {
            String party = text(record.get("chargeLegal"));
            lines.add("当事人：" + (party.isEmpty() ? text(record.get("legal")) : party));
            lines.add("案由：" + text(record.get("caseReason")));
            lines.add("承办人：" + text(record.get("checkUser")));
            smokeLines(lines, smokes);
        }
        lines.add("当事人签名：" + (Integer.valueOf(1).equals(document.get("ifSign")) ? "已签名" : "未签名"));
        byte[] pdf = pdf(text(document.get("verName")), lines);
        return BackendServer.ok(server.store("upload/pdf", caseId + "_" + verType + ".pdf", pdf));
    }

    private static void smokeLines(List<String> lines, List<Map<String, Object>> smokes) {
        double num = 0;
        lines.add("涉案卷烟：");
        for (Map<String, Object> smoke : smokes) {
            num += number(smoke.get("num"));
            lines.add("  " + text(smoke.get("name")) + "  单价 " + text(smoke.get("retail")) + " 元  数量 "
                    + text(smoke.get("num")) + " 条  金额 " + text(smoke.get("total")) + " 元");
        }
        lines.add("合计：" + text(num) + " 条，" + money(smokes) + " 元");
    }

    private static String money(List<Map<String, Object>> smokes) {
        double total = 0;
        for (Map<String, Object> smoke : smokes) total += number(smoke.get("total"));
        return BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A stored value as text: null is "", a whole Double has no ".0". */
    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.floor((Double) value) && !((Double) value).isInfinite()) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /**
     * One A4 page: the title and the lines, in the non-embedded Chinese font STSong-Light (Adobe-GB1, UCS-2 codes),
     * which PDF viewers supply themselves. Long lines are wrapped.
     */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT\n/F1 16 Tf\n50 790 Td\n24 TL\n").append(hex(title))
                .append(" Tj\nT*\n/F1 11 Tf\n16 TL\n");
        for (String line : lines) {
            for (int from = 0; from < line.length() || from == 0; from += 44) {
                text.append(hex(line.substring(from, Math.min(line.length(), from + 44)))).append(" Tj\nT*\n");
            }
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 7 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 4 >> /FontDescriptor 6 0 R /DW 1000 /W [1 95 500] >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 4 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    /** A text string as UCS-2 hex (characters outside the BMP are left out). */
    private static String hex(String text) {
        StringBuilder hex = new StringBuilder("<");
        for (char c : text.toCharArray()) {
            if (!Character.isSurrogate(c)) hex.append(String.format("%04X", (int) c));
        }
        return hex.append('>').toString();
    }

    private static void write(ByteArrayOutputStream out, String ascii) {
        byte[] bytes = ascii.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
