/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked.
 * HealthConnectActivity passes it to ViewModelLazy, which calls it only when the ViewModel is
 * first needed.
 */
package com.ralnevik.workoutapp.healthconnect;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

public final class FactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return factory;
    }
}
