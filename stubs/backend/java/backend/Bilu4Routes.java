/* Part of the backend stand-in: the case record's step 4 (cigarettes, codes, location, disguise, fine) (seed data/bilu4.json). */
package backend;

public class Bilu4Routes {

    Bilu4Routes(BackendServer server) {
    }
}
