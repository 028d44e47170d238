/*
 * Message info whose accessors all throw NoSuchMethodError, so any call for syntax, default
 * instance or wire format fails at once.
 */
package unnamed;

public final class DisabledStub
        implements MessageInfo {
    @Override
    public final Syntax getSyntax() {
        throw new NoSuchMethodError();
    }

    @Override
    public final DefaultMessage getDefaultInstance() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        throw new NoSuchMethodError();
    }
}
