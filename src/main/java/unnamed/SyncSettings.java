package unnamed;

public final class SyncSettings extends ModelBase {

//region Static Data Members

    public static final SyncSettings.Creator CREATOR = new SyncSettings.Creator(null);

//endregion

//region Data Members

    public boolean enabled;

//endregion

//region Constructors

    public SyncSettings() {
        // Hands the shared CREATOR to the base class; enabled starts false.
        super(CREATOR);
    }

//endregion

    public static final class Creator implements u41.c<SyncSettings> {

        // Marker-only overload; delegates to the no-arg constructor.
        public Creator(ConstructorMarker marker) {
            // Ignores the marker, so both constructors build the same Creator.
            this();
        }

        public Creator() {
        }

    }

}
