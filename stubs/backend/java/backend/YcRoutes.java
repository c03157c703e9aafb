/* Part of the backend stand-in: the home, login and account endpoints (seed data/yc.json). */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YcRoutes {

    final List<Map<String, Object>> users;
    final List<Map<String, Object>> checks;

    YcRoutes(BackendServer server) {
        Map<String, List<Map<String, Object>>> seed = Seed.load("yc");
        users = seed.get("users");
        checks = seed.get("checks");
        server.route("/app/appLogin", this::login);
        server.route("/app/getUnDoMsgNum", this::unDoMsgNum);
    }

    Map<String, Object> user(String id) {
        for (Map<String, Object> user : users) {
            if (id.equals(user.get("id"))) return user;
        }
        return null;
    }

    /** username is the phone number; the reply carries the user without the password. */
    Object login(Request request) {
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
    Object unDoMsgNum(Request request) {
        int count = 0;
        for (Map<String, Object> check : checks) {
            if (request.get("userId").equals(check.get("userId")) && "0".equals(check.get("state"))) count++;
        }
        return BackendServer.ok(String.valueOf(count));
    }
}
