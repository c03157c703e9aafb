/* Part of the backend stand-in: the case record's spine and steps 1-2 (seed data/bilu12.json). */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Bilu12Routes {

    /** The case records (ExamineCase fields by their JSON names), by case id; every step reads and writes them. */
    final Map<String, Map<String, Object>> cases = new LinkedHashMap<>();

    Bilu12Routes(BackendServer server) {
    }
}
