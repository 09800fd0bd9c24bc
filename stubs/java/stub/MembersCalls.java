package stub;

/**
 * Stub backend: the call/ methods of the Members screen.
 */
final class MembersCalls {
    private MembersCalls() {
    }

    static void register(StubServer server) {
    }
}
