package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for play-services-fitness (not served): data sets of the in-memory account (FitnessStore). */
public class HistoryClient {
    private final FitnessStore store;

    HistoryClient(FitnessStore store) {
        this.store = store;
    }

    public Task<Void> insertData(DataSet dataSet) {
        store.insertData(dataSet);
        // The returned task is already complete, unlike the library's, which finishes only after
        // the fitness service answers.
        return Tasks.forResult(null);
    }

    public Task<Void> deleteData(DataDeleteRequest request) {
        store.delete(request);
        return Tasks.forResult(null);
    }
}
