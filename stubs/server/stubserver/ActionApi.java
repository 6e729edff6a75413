/* Part of the stand-in content server (see ContentServer): the endpoints of one area of the app. */
package stubserver;

final class ActionApi {

    private ActionApi() {
    }

    static void register(ContentServer server) {
    }
}
