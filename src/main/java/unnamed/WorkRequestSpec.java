/*
 * Carries a named request with its origin, parameter Bundle and timestamp, and converts to and
 * from SpecParcel.
 */
package unnamed;

import android.os.Bundle;

public final class WorkRequestSpec {
    public String name;
    public String origin;
    public Bundle params;
    public long timestampMillis;

    public WorkRequestSpec(String name, String origin, Bundle params, long timestampMillis) {
        this.name = name;
        this.origin = origin;
        if (params == null) {
            // A null Bundle becomes an empty one, so params is not null right after construction.
            params = new Bundle();
        }
        this.params = params;
        this.timestampMillis = timestampMillis;
    }

    public static WorkRequestSpec fromSpec(SpecParcel spec) {
        return new WorkRequestSpec(spec.name, spec.origin, spec.params.toBundle(), spec.timestampMillis);
    }

    public final SpecParcel toSpec() {
        // SpecParcel takes origin after params, unlike this constructor, and the params are first
        // copied into a new Bundle.
        return new SpecParcel(this.name, new SpecParams(new Bundle(this.params)), this.origin, this.timestampMillis);
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }
}
