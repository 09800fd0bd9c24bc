package stub;

/**
 * Stub backend: the call/ methods of the member section screens.
 */
final class MemberSectionsCalls {
    private MemberSectionsCalls() {
    }

    static void register(StubServer server) {
    }
}
