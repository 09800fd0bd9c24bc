package stub;

/**
 * Stub backend: the call/ methods of the birthday, institution, community, province and calendar screens.
 */
final class DirectoryCalls {
    private DirectoryCalls() {
    }

    static void register(StubServer server) {
    }
}
