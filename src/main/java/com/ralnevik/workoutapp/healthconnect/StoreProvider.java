/*
 * Returns the activity's ViewModelStore for ViewModelLazy, so the HealthConnectViewModel lives in
 * that activity's store and every lookup through it gets the same instance.
 */
package com.ralnevik.workoutapp.healthconnect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$this_viewModels.getViewModelStore();
        return store;
    }
}
