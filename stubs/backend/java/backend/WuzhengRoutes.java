/* Part of the backend stand-in: the unlicensed merchants (seed data/wuzheng.json). */
package backend;

public class WuzhengRoutes {

    WuzhengRoutes(BackendServer server) {
    }
}
