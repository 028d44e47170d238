/*
 * Message type with name and description strings, one shared default instance set up in the static
 * block, and a parser created lazily. p looks i up in sea.a and acts on the result. Results 1 to 6
 * give, in order, a new message, a new Builder, the pxa.r result for the default instance, the
 * default instance, the parser, and the byte 1. Result 7 returns null, and any other result calls
 * nd4.a before returning null.
 */
package unnamed;

public final class ProfileMessage extends pxa<ProfileMessage, ProfileMessage.Builder> implements d2b {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private static volatile e3b<ProfileMessage> PARSER;
    private int bitField0_;
    private String name_ = "";
    private String description_ = "";

    @Override
    public final Object p(int i, Object obj, Object obj2) {
        // The index is shifted down by one before the lookup, so i has to be at least 1.
        int methodIndex = sea.a[i + -1];
        if (methodIndex == 1) {
            return new ProfileMessage();
        }
        if (methodIndex == 2) {
            return new Builder(null);
        }
        if (methodIndex == 3) {
            Object[] objects = {"", "", ""};
            return pxa.r(DEFAULT_INSTANCE, "", objects);
        }
        if (methodIndex == 4) {
            return DEFAULT_INSTANCE;
        }
        if (methodIndex != 5) {
            if (methodIndex == 6) {
                return Byte.valueOf((byte) 1);
            }
            if (methodIndex != 7) {
                nd4.a();
            }
            return null;
        }
        // Double-checked locking: the volatile read skips the lock once PARSER is set. The second
        // read inside the lock stops two threads from both creating a parser.
        e3b<ProfileMessage> parser = PARSER;
        if (parser == null) {
            synchronized (ProfileMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new pxa.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getDescription() {
        return this.description_;
    }

    static {
        // The default instance has to exist before pxa.w receives it and before any Builder is
        // made, since Builder reads it through getDefaultInstance.
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        pxa.w(ProfileMessage.class, profileMessage);
    }

    public static final class Builder extends pxa.b<ProfileMessage, Builder> implements d2b {
        /**
         * Ignores the sea argument and delegates to the no-argument constructor.
         */
        public Builder(sea marker) {
            this();
        }

        public Builder() {
            super(ProfileMessage.getDefaultInstance());
        }

    }
}
