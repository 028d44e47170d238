/*
 * Immutable value pairing a source type with installer info, with its implementation generated by
 * AutoValue. Instances come from the builder, which needs both properties set before build.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SourceInfo
{
    public abstract SourceType getSourceType();
    
    public abstract InstallerInfo getInstallerInfo();
    
    public static Builder builder() {
        return new AutoValue_SourceInfo.Builder();
    }
    
    public enum SourceType
    {
        /**
         * Each constant carries its own integer code, so the codes do not depend on the order of
         * the constants.
         */
        UNKNOWN(0), 
        ANDROID_FIREBASE(23);
        
        public final int code;
        
        private SourceType(final int code) {
            this.code = code;
        }
    }
    
    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract SourceInfo build();
        
        public abstract Builder setInstallerInfo(final InstallerInfo p0);
        
        public abstract Builder setSourceType(final SourceType p0);
    }
}
