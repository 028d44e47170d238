/*
 * Wraps openHealthConnectSettings on a bound HealthConnectActivity as a no-argument callback.
 * invoke forwards to it and returns Unit, which is what the screen's Function0 parameter expects.
 */
package com.ralnevik.workoutapp.healthconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenSettingsRef extends FunctionReferenceImpl implements Function0 {
    public OpenSettingsRef(Object activity) {
        super(0, activity, HealthConnectActivity.class, "openHealthConnectSettings", "openHealthConnectSettings()V", 0);
    }

    /**
     * Casts the stored receiver, so the object passed to the constructor must be a
     * HealthConnectActivity.
     */
    public final void invokeOpenSettings() {
        ((HealthConnectActivity) this.receiver).openHealthConnectSettings();
    }

    @Override
    public Object invoke() {
        this.invokeOpenSettings();
        return Unit.INSTANCE;
    }
}
