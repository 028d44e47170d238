package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueBytes {

//region Accessors

    public abstract byte[] getData();
    /**
     * AutoValue compares these arrays by content but does not copy them, so do not mutate an array
     * after build().
     */
    public abstract byte[] getChecksum();

//endregion

//region Convenience Methods

    public static Builder builder() {
        // The generated builder's build() throws if data or checksum was never set.
        return new AutoValueImpl.b();
    }

//endregion

//region Builders

    @AutoValue.Builder
    public abstract static class Builder {

//region Mutator Methods

        public abstract Builder setData(byte[] data);
        public abstract Builder setChecksum(byte[] checksum);

//endregion Methods

//region Convenience Methods

        public abstract AutoValueBytes build();

//endregion

    }

//endregion
}
