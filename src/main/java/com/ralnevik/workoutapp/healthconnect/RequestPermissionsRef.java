/*
 * Wraps requestPermissions on a bound HealthConnectActivity as a no-argument callback for the
 * screen. invoke starts the permission launch and returns Unit, and the result arrives later
 * through the activity.
 */
package com.ralnevik.workoutapp.healthconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RequestPermissionsRef extends FunctionReferenceImpl implements Function0 {
    public RequestPermissionsRef(Object activity) {
        super(0, activity, HealthConnectActivity.class, "requestPermissions", "requestPermissions()V", 0);
    }

    /**
     * The receiver is cast on each call, so it must be the HealthConnectActivity given to the
     * constructor.
     */
    public final void invokeRequestPermissions() {
        ((HealthConnectActivity) this.receiver).requestPermissions();
    }

    @Override
    public Object invoke() {
        this.invokeRequestPermissions();
        return Unit.INSTANCE;
    }
}
