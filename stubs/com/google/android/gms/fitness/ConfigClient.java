package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for play-services-fitness (not served): turning Google Fit off drops the account's data. */
public class ConfigClient {
    private final FitnessStore store;

    ConfigClient(FitnessStore store) {
        this.store = store;
    }

    public Task<Void> disableFit() {
        store.disable();
        return Tasks.forResult(null);
    }
}
