/*
 * Message type whose behaviour is reached through dynamicMethod, a dispatcher keyed by an
 * operation number. The static initializer creates the single default instance and registers it
 * with GeneratedMessage.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private NestedMessage first_;
    private NestedMessage second_;
    private int third_;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Operation numbers are shifted down by one. 1 returns the byte 1, 3 builds message info,
        // 4 a new instance, 5 a builder and 6 the default instance. Any other value, 2 included,
        // reaches throw null and so raises NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", FieldVerifiers.verifier()};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessage2();
        }
        if (i2 == 4) {
            return new ProtoMessage2Builder(null);
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}
