/*
 * Protobuf-lite style message with a name and a settings field. Field presence is tracked in
 * bitField0_: bit 1 for name and bit 2 for settings. dynamicMethod dispatches on method - 1 to
 * return the memoized initialization state, message info, a new instance, a builder, the default
 * instance or a lazily created parser. The static initializer builds and registers the default
 * instance.
 */
package unnamed;

public final class ProtoSettings extends LiteMessageBase implements MessageContract {
    private static volatile MessageParser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 2; the default branch of dynamicMethod sets it to 0 when arg1 is null and to 1
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private SettingsValue settings_;
    
    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    

    public String getName() {
        return name_;
    }

    public SettingsValue getSettings() {
        SettingsValue result = settings_;
        // An unset settings field reads as the SettingsValue default instance, never null.
        return (result == null) ? SettingsValue.getDefaultInstance() : result;
    }
    
    public void setName(String value) {
        // Calling getClass throws NullPointerException for a null value before any field or bit
        // changes.
        value.getClass();
        bitField0_ |= 1;
        name_ = value;    
    }

    public void setSettings(SettingsValue value) {
        value.getClass();
        settings_ = value;
        bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(
        int method,
        Object arg1,
        Object arg2
    ) {
        // Example: method 7 gives case 6 and returns the parser. Method 2 gives index 1, which has
        // no case and lands in the default branch.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] s = { "", "", "" };
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    s
                );
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // The lock and a second read of the volatile PARSER make racing threads share
                    // one parser instance.
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                if (arg1 == null) {
                    memoizedIsInitialized = (byte) 0;
                } else {
                    memoizedIsInitialized = (byte) 1;
                }
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        registerDefaultInstance(
            ProtoSettings.class,
            DEFAULT_INSTANCE
        );
    }
}
