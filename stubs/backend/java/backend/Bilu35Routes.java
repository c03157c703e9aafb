/* Part of the backend stand-in: the case record's steps 3 (the party) and 5 (evidence photos) (seed data/bilu35.json). */
package backend;

import static backend.Seed.filter;
import static backend.Seed.find;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bilu35Routes {

    /** The vehicles of cases (ChoiceCarEntity / EditCheEntity: id, caseId, carNumber, address, carColor, carType, headPhoto, transWay, ifSpecialCar, transportCard). */
    public final List<Map<String, Object>> caseCars;
    /** The persons of cases (EditRenEntity.caseUser fields, plus files: [{id, taskState, filePath}]). */
    public final List<Map<String, Object>> caseUsers;
    /** The evidence records of cases (FiveDetailsEntity fields, plus caseId, unitId, unit, userId1, num). */
    public final List<Map<String, Object>> casePhotos;
    /** The photo titles (id = the title type the app calls btId, name, remark). */
    public final List<Map<String, Object>> photoTitles;

    /** The keys of a person that addCaseUser stores as sent. */
    static final List<String> USER_FIELDS = Arrays.asList("caseId", "caseCarNumber", "phone", "cardNumber", "name", "sex",
            "address", "driveNumber", "driveName", "birthDate", "driveAddress", "userId");
    /** The keys of an evidence record that addCasePhoto stores as sent (url1..url5 are "" when not sent). */
    static final List<String> PHOTO_FIELDS = Arrays.asList("caseId", "photoTitleType", "photoTitle", "unitId", "unit", "name",
            "collectTime", "checkAddress", "userName", "userId", "userId1", "remark", "url1", "url2", "url3", "url4", "url5", "num");

    /** An 8x8 blue PNG served for every seeded image path. */
    static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mOQy7/5Hx9mGBkKAKj6mUG2e/OsAAAAAElFTkSuQmCC");

    private final BackendServer server;
    private int nextId = 5000;

    Bilu35Routes(BackendServer server) {
        this.server = server;
        Map<String, List<Map<String, Object>>> seed = Seed.load("bilu35");
        caseCars = new ArrayList<>();
        for (Map<String, Object> car : seed.get("caseCars")) {
            Map<String, Object> record = new LinkedHashMap<>(car);
            for (String field : Arrays.asList("transWay", "ifSpecialCar", "transportCard")) {
                record.put(field, ((Number) record.get(field)).intValue());
            }
            caseCars.add(record);
            server.files.put((String) record.get("headPhoto"), SEED_PNG);
        }
        caseUsers = new ArrayList<>();
        for (Map<String, Object> user : seed.get("caseUsers")) {
            Map<String, Object> record = new LinkedHashMap<>(user);
            record.put("relation", ((Number) record.get("relation")).intValue());
            List<Map<String, Object>> files = new ArrayList<>();
            for (Object stored : (List<?>) record.get("files")) {
                Map<String, Object> file = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
                    file.put((String) entry.getKey(), entry.getValue());
                }
                file.put("taskState", ((Number) file.get("taskState")).intValue());
                files.add(file);
                server.files.put((String) file.get("filePath"), SEED_PNG);
            }
            record.put("files", files);
            caseUsers.add(record);
        }
        casePhotos = new ArrayList<>();
        for (Map<String, Object> photo : seed.get("casePhotos")) {
            Map<String, Object> record = new LinkedHashMap<>(photo);
            for (String url : Arrays.asList("url1", "url2", "url3", "url4", "url5")) {
                if (!"".equals(record.get(url))) server.files.put((String) record.get(url), SEED_PNG);
            }
            casePhotos.add(record);
        }
        photoTitles = seed.get("photoTitles");

        server.route("/addYzMessage", this::addYz);
        server.route("/addXfwzMessage", this::addXfwz);
        server.route("/addWzhuMessage", this::addWzhu);
        server.route("/getByUnlicensed", this::byUnlicensed);
        server.route("/getUserByCustomerId", this::userByCustomerId);
        server.route("/getCaseUsers", this::caseUsers);
        server.route("/getCaseUser", this::caseUser);
        server.route("/addCaseUser", this::addCaseUser);
        server.route("/getCaseCars", this::caseCars);
        server.route("/getCaseCar", this::caseCar);
        server.route("/getCasePhotos", this::casePhotos);
        server.route("/getCasePhoto", this::casePhoto);
        server.route("/addCasePhoto", this::addCasePhoto);
        server.route("/getPhotoTitles", this::photoTitles);
        server.route("/getRemarkByPhoto", this::remarkByPhoto);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // ---- other areas' records, read through these accessors only ----

    /** The licensed retailer with this licence (yc area, MainLshEntity keys: license, name, enterprisetype, legal, tel, cardnumber, address). */
    private Map<String, Object> retailer(String license) {
        return find(server.yc.retailers, "license", license);
    }

    /** An upload stored by the yc area's /uploadFileR (id, filePath, type = the slot type sent with it); null when unknown. */
    private Map<String, Object> upload(String fileId) {
        return server.yc.uploads.get(fileId);
    }

    /**
     * The person of an unlicensed seller (ShelvesUser): its first operator in the wuzheng area, with the merchant's name
     * as customerName; null when the merchant (the id ChoiceWuZhengActivity returns as "wuzhengId") has none.
     */
    private Map<String, Object> sellerPerson(String customerId) {
        Map<String, Object> operator = find(server.wuzheng.shelvesUsers, "customerId", customerId);
        Map<String, Object> customer = find(server.wuzheng.customers, "id", customerId);
        if (operator == null || customer == null) return null;
        Map<String, Object> person = new LinkedHashMap<>(operator);
        person.put("customerName", customer.get("name"));
        return person;
    }

    // ---- step 3 ----

    /**
     * Licensed retailer (BiLuThird1Activity): license, ifPhoneSame, ifLegalSame, and newPhone, checkAddress, chargeCardNumber,
     * chargeLegal, chargeSex, chargePhone, fileIds (absent = ""). The retailer's own fields are taken from its licence.
     */
    synchronized Object addYz(Request request) {
        Map<String, Object> record = server.bilu12.cases.get(request.get("id"));
        if (record == null) return BackendServer.fail("案件不存在");
        Map<String, Object> retailer = retailer(request.get("license"));
        if (retailer == null) return BackendServer.fail("许可证号不存在");
        record.put("license", retailer.get("license"));
        record.put("enterpriseType", retailer.get("enterprisetype"));
        record.put("legal", retailer.get("legal"));
        record.put("phone", retailer.get("tel"));
        record.put("cardNumber", retailer.get("cardnumber"));
        record.put("name", retailer.get("name"));
        record.put("address", retailer.get("address"));
        record.put("ifPhoneSame", request.getInt("ifPhoneSame", 1));
        record.put("ifLegalSame", request.getInt("ifLegalSame", 1));
        for (String field : Arrays.asList("newPhone", "checkAddress", "chargeCardNumber", "chargeLegal", "chargeSex",
                "chargePhone", "fileIds")) {
            record.put(field, request.get(field));
        }
        return BackendServer.ok(null);
    }

    /**
     * Unlicensed seller (BiLuThird2Activity): customerId, shelvesUserId, checkAddress. The seller's name and its person
     * become the case's name and on-site person (chargeLegal... read by step 5); customerId/shelvesUserId are kept for
     * getByUnlicensed.
     */
    synchronized Object addXfwz(Request request) {
        Map<String, Object> record = server.bilu12.cases.get(request.get("id"));
        if (record == null) return BackendServer.fail("案件不存在");
        Map<String, Object> person = sellerPerson(request.get("customerId"));
        if (person == null) return BackendServer.fail("无证户不存在");
        if (request.get("checkAddress").isEmpty()) return BackendServer.fail("检查地点不能为空");
        record.put("customerId", person.get("customerId"));
        record.put("shelvesUserId", person.get("id"));
        record.put("name", person.get("customerName"));
        record.put("chargeLegal", person.get("name"));
        record.put("chargePhone", person.get("tel"));
        record.put("chargeSex", person.get("sex"));
        record.put("chargeCardNumber", person.get("idCard"));
        record.put("checkAddress", request.get("checkAddress"));
        return BackendServer.ok(null);
    }

    /** No owner (BiLuThird3Activity): checkAddress only. */
    synchronized Object addWzhu(Request request) {
        Map<String, Object> record = server.bilu12.cases.get(request.get("id"));
        if (record == null) return BackendServer.fail("案件不存在");
        if (request.get("checkAddress").isEmpty()) return BackendServer.fail("检查地点不能为空");
        record.put("checkAddress", request.get("checkAddress"));
        return BackendServer.ok(null);
    }

    /** id = case id. data: the seller's person stored for the case (ShelvesUser), or null before step 3 was saved. */
    synchronized Object byUnlicensed(Request request) {
        Map<String, Object> record = server.bilu12.cases.get(request.get("id"));
        if (record == null) return BackendServer.fail("案件不存在");
        Object customerId = record.get("customerId");
        return BackendServer.ok(customerId == null ? null : sellerPerson((String) customerId));
    }

    /** customerId. data: the seller's person (ShelvesUser), or null when the seller has none. */
    synchronized Object userByCustomerId(Request request) {
        return BackendServer.ok(sellerPerson(request.get("customerId")));
    }

    /** A person without its files (ChoiceRenEntity / EditRenEntity.caseUser). */
    private static Map<String, Object> personOnly(Map<String, Object> user) {
        Map<String, Object> person = new LinkedHashMap<>(user);
        person.remove("files");
        return person;
    }

    /** caseId. data: [person], in the order added. */
    synchronized Object caseUsers(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : filter(caseUsers, "caseId", request.get("caseId"))) {
            rows.add(personOnly(user));
        }
        return BackendServer.ok(rows);
    }

    /**
     * id = person id. data: {caseUser, files}. files starts with the ID-card (21) and driving-licence (22) entries, an
     * empty one ({id:"", filePath:""}) when there is no such photo, since the edit screen keeps those two slots first;
     * the extra photos follow.
     */
    synchronized Object caseUser(Request request) {
        Map<String, Object> user = find(caseUsers, "id", request.get("id"));
        if (user == null) return BackendServer.fail("人员不存在");
        List<Map<String, Object>> files = new ArrayList<>();
        for (int fixed : new int[]{21, 22}) {
            Map<String, Object> slot = null;
            for (Object file : (List<?>) user.get("files")) {
                if (Integer.valueOf(fixed).equals(((Map<?, ?>) file).get("taskState"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> found = (Map<String, Object>) file;
                    slot = found;
                }
            }
            if (slot == null) {
                slot = new LinkedHashMap<>();
                slot.put("id", "");
                slot.put("taskState", fixed);
                slot.put("filePath", "");
            }
            files.add(slot);
        }
        for (Object file : (List<?>) user.get("files")) {
            Object state = ((Map<?, ?>) file).get("taskState");
            if (!Integer.valueOf(21).equals(state) && !Integer.valueOf(22).equals(state)) {
                @SuppressWarnings("unchecked") Map<String, Object> extra = (Map<String, Object>) file;
                files.add(extra);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("caseUser", personOnly(user));
        data.put("files", files);
        return BackendServer.ok(data);
    }

    /**
     * Adds a person, or updates it when id is sent (AddRenActivity's keys). deleteId lists the ids of the photos the person
     * keeps (its own earlier ones and new uploads); the others are dropped. caseCarId, when sent, must be one of the case's
     * cars.
     */
    synchronized Object addCaseUser(Request request) {
        if (server.bilu12.cases.get(request.get("caseId")) == null) return BackendServer.fail("案件不存在");
        String carId = request.get("caseCarId");
        Map<String, Object> car = find(caseCars, "id", carId);
        if (!carId.isEmpty() && (car == null || !request.get("caseId").equals(car.get("caseId")))) {
            return BackendServer.fail("车辆不存在");
        }
        Map<String, Object> user;
        if (request.get("id").isEmpty()) {
            user = new LinkedHashMap<>();
            user.put("id", newId());
            user.put("files", new ArrayList<Map<String, Object>>());
        } else {
            user = find(caseUsers, "id", request.get("id"));
            if (user == null) return BackendServer.fail("人员不存在");
        }
        List<Map<String, Object>> files = new ArrayList<>();
        for (String fileId : request.get("deleteId").split(",")) {
            if (fileId.isEmpty()) continue;
            Map<String, Object> kept = null;
            for (Object file : (List<?>) user.get("files")) {
                if (fileId.equals(((Map<?, ?>) file).get("id"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> own = (Map<String, Object>) file;
                    kept = own;
                }
            }
            if (kept == null) {
                Map<String, Object> upload = upload(fileId);
                if (upload == null) return BackendServer.fail("照片不存在");
                kept = new LinkedHashMap<>();
                kept.put("id", fileId);
                kept.put("taskState", Integer.parseInt(String.valueOf(upload.get("type"))));
                kept.put("filePath", upload.get("filePath"));
            }
            files.add(kept);
        }
        for (String field : USER_FIELDS) {
            user.put(field, request.get(field));
        }
        user.put("relation", request.getInt("relation", 1));
        user.put("caseCarId", carId);
        user.put("files", files);
        if (request.get("id").isEmpty()) caseUsers.add(user);
        return BackendServer.ok(null);
    }

    /** caseId. data: [car] (ChoiceCarEntity; headPhoto is a path served by this stand-in), left out when none. */
    synchronized Object caseCars(Request request) {
        return BackendServer.okList(filter(caseCars, "caseId", request.get("caseId")));
    }

    /** id = car id. data: the car (EditCheEntity). */
    synchronized Object caseCar(Request request) {
        Map<String, Object> car = find(caseCars, "id", request.get("id"));
        if (car == null) return BackendServer.fail("车辆不存在");
        return BackendServer.ok(car);
    }

    // ---- step 5 ----

    /** caseId. data: [record] (CasePhoto: id, photoTitle, name, collectTime, userName, url1 ...), in the order added. */
    synchronized Object casePhotos(Request request) {
        return BackendServer.ok(filter(casePhotos, "caseId", request.get("caseId")));
    }

    /** id = record id. data: the record (FiveDetailsEntity, all Strings). */
    synchronized Object casePhoto(Request request) {
        Map<String, Object> photo = find(casePhotos, "id", request.get("id"));
        if (photo == null) return BackendServer.fail("记录不存在");
        return BackendServer.ok(photo);
    }

    /** Adds an evidence record, or updates it when id is sent (FiveAddActivity's keys; url1..url5 at their slot numbers). */
    synchronized Object addCasePhoto(Request request) {
        if (server.bilu12.cases.get(request.get("caseId")) == null) return BackendServer.fail("案件不存在");
        Map<String, Object> photo;
        if (request.get("id").isEmpty()) {
            photo = new LinkedHashMap<>();
            photo.put("id", newId());
            casePhotos.add(photo);
        } else {
            photo = find(casePhotos, "id", request.get("id"));
            if (photo == null) return BackendServer.fail("记录不存在");
        }
        for (String field : PHOTO_FIELDS) {
            photo.put(field, request.get(field));
        }
        return BackendServer.ok(null);
    }

    /** data: [{id, name}], the photo titles; id is the title type (119, 113 and 121 have fixed photo slots). */
    synchronized Object photoTitles(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> title : photoTitles) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", title.get("id"));
            row.put("name", title.get("name"));
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }

    /** id = case id, photoTitle = the title's name. data: the title's remark as a string ("" for an unknown title). */
    synchronized Object remarkByPhoto(Request request) {
        Map<String, Object> title = find(photoTitles, "name", request.get("photoTitle"));
        return BackendServer.ok(title == null ? "" : title.get("remark"));
    }
}
