package stub;

/**
 * Stub backend: the call/ methods of the obituary, circular and news screens.
 */
final class BulletinCalls {
    private BulletinCalls() {
    }

    static void register(StubServer server) {
    }
}
