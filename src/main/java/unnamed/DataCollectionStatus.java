/*
 * Immutable value that holds a data-collection state for performance and one for crash reporting,
 * plus a session sampling rate, with value-based equals, hashCode and toString. The mask
 * constructor fills in defaults for the parameters it selects, and the no-argument constructor
 * uses it to build a status made only of defaults.
 */
package unnamed;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public final DataCollectionState getPerformance() {
        return this.performance;
    }

    public final DataCollectionState getCrashlytics() {
        return this.crashlytics;
    }

    public final double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 selects the performance default, bit 2 the crashlytics default and bit 4 the rate
        // default of 1.0; mask 5, for example, keeps the given crashlytics state and defaults the
        // other two.
        this((defaultsMask & 1) != 0 ? DataCollectionState.COLLECTION_SDK_NOT_INSTALLED : performance,
                (defaultsMask & 2) != 0 ? DataCollectionState.COLLECTION_SDK_NOT_INSTALLED : crashlytics,
                (defaultsMask & 4) != 0 ? 1.0D : sessionSamplingRate);
    }

    public DataCollectionStatus() {
        // Mask 7 sets all three bits, so the null and 0.0 arguments are ignored and the result is
        // COLLECTION_SDK_NOT_INSTALLED for both states with a rate of 1.0.
        this((DataCollectionState) null, (DataCollectionState) null, 0.0D, 7, (DefaultConstructorMarker) null);
    }

    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }

    public int hashCode() {
        int performanceHash = this.performance.hashCode();
        int crashlyticsHash = this.crashlytics.hashCode();
        byte multiplier = 31;
        double rate
                = this.sessionSamplingRate;
        // Standard 31-multiplier combination: state hashes 1 and 2 with a rate hash of 3 give
        // (1*31+2)*31+3 = 1026.
        return (performanceHash * multiplier + crashlyticsHash) * multiplier + Double.hashCode(rate);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DataCollectionStatus) {
                DataCollectionStatus status = (DataCollectionStatus) other;
                // States are compared by reference, and Double.compare treats NaN as equal to NaN
                // and 0.0 as different from -0.0, which matches Double.hashCode, so equal objects
                // hash alike.
                if (this.performance == status.performance && this.crashlytics == status.crashlytics && Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
