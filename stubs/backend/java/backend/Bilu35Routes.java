/* Part of the backend stand-in: the case record's steps 3 (the party) and 5 (evidence photos) (seed data/bilu35.json). */
package backend;

public class Bilu35Routes {

    Bilu35Routes(BackendServer server) {
    }
}
