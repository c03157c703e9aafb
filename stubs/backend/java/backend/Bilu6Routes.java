/* Part of the backend stand-in: the case record's step 6 (documents, signatures, penalty, bank account, printing) (seed data/bilu6.json). */
package backend;

public class Bilu6Routes {

    Bilu6Routes(BackendServer server) {
    }
}
