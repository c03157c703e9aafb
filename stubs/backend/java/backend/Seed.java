/* Part of the backend stand-in: reads a seed file of stubs/backend/data into plain records, and finds records. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Seed {

    /** Folder of the seed files: -Dbackend.data, else stubs/backend/data under the working directory. */
    static Path folder() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    /** The first record whose field key holds value, or null. */
    static Map<String, Object> find(List<Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> record : table) {
            if (value.equals(record.get(key))) return record;
        }
        return null;
    }

    /** The records whose field key holds value. */
    static List<Map<String, Object>> filter(List<Map<String, Object>> table, String key, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table) {
            if (value.equals(record.get(key))) found.add(record);
        }
        return found;
    }

    /** The tables of data/NAME.json, each a list of records (field name to value). */
    public static Map<String, List<Map<String, Object>>> load(String name) {
        try (Reader reader = Files.newBufferedReader(folder().resolve(name + ".json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> tables = BackendServer.GSON.fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            Map<String, List<Map<String, Object>>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<Map<String, Object>>> table : tables.entrySet()) {
                copy.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            return copy;
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + name + ".json not readable in " + folder().toAbsolutePath(), e);
        }
    }
}
