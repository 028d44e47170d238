/*
 * A network constraint, reporting type 7, for work whose required network type is NOT_ROAMING. A
 * status counts as constrained when it is not connected. From API 24 on, it also counts as
 * constrained when the network is roaming.
 */
package unnamed;

import android.os.Build;

public final class NotRoamingConstraint extends StateConstraint<NetworkStatus> {
    public static final Companion Companion = new Companion();
    public static final String TAG;

    public final int constraintType;

    public static final class Companion {
        public Companion() { }
    }

    public NotRoamingConstraint(StateTracker<NetworkStatus> tracker) {
        super(tracker);
        this.constraintType = 7;
    }

    @Override
    public int getConstraintType() {
        return this.constraintType;
    }

    @Override
    public boolean isWorkSpecSupported(Tag tag) {
        return tag.constraints.getRequiredNetworkType() == NetworkKind.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkStatus value) {
        // Before API 24 roaming is not checked. Each call logs this and then decides on
        // connectivity alone.
        if (Build.VERSION.SDK_INT < 24) {
            WorkLogger.get().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only "
                            + "checking for connected state."
            );
            // XOR with true negates, so the result is constrained exactly when not connected.
            return true ^ value.isConnected();
        }

        return !value.isConnected() || !value.isNotRoaming();
    }

    static {
        TAG = WorkLogger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }
}
