package com.ralnevik.workoutapp.healthconnect;

import kotlin.jvm.functions.Function0;

import unnamed.FunctionReferenceImpl;
import unnamed.UnitResult;

/**
 * A no-argument function that calls openHealthConnectInstaller on the activity held as its
 * receiver.
 */
public final class OpenInstallerRef extends FunctionReferenceImpl implements Function0 {
    public OpenInstallerRef(Object activity) {
        super(0, activity, HealthConnectActivity.class, "openHealthConnectInstaller", "openHealthConnectInstaller()V", 0);
    }

    /**
     * The cast assumes the receiver given to the constructor is a HealthConnectActivity.
     */
    public final void invokeOpenInstaller() {
        ((HealthConnectActivity) this.receiver).openHealthConnectInstaller();
    }

    @Override
    public Object invoke() {
        this.invokeOpenInstaller();
        return UnitResult.INSTANCE;
    }
}
