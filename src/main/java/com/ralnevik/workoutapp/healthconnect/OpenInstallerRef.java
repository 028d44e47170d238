/*
 * Wraps openHealthConnectInstaller on a bound HealthConnectActivity as a no-argument function for
 * the Compose screen. invoke runs the method on the receiver and returns Unit.
 */
package com.ralnevik.workoutapp.healthconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenInstallerRef extends FunctionReferenceImpl implements Function0 {
    public OpenInstallerRef(Object activity) {
        super(0, activity, HealthConnectActivity.class, "openHealthConnectInstaller", "openHealthConnectInstaller()V", 0);
    }

    /**
     * The receiver is cast on each call, so binding anything other than a HealthConnectActivity
     * throws ClassCastException here.
     */
    public final void invokeOpenInstaller() {
        ((HealthConnectActivity) this.receiver).openHealthConnectInstaller();
    }

    @Override
    public Object invoke() {
        this.invokeOpenInstaller();
        return Unit.INSTANCE;
    }
}
