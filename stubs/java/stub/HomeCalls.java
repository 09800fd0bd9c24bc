package stub;

/**
 * Stub backend: the call/ methods of the home dashboard.
 */
final class HomeCalls {
    private HomeCalls() {
    }

    static void register(StubServer server) {
    }
}
