/*
 * A Fitness API client that turns requests into calls queued on the given ApiClient. subscribe
 * wraps the data type in a SubscribeCall, and insertData validates its data set before queuing a
 * DataSetInsertTask.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

/** Implementation of {@link FitnessApi}. */
public class FitnessDataClient implements FitnessApi {

  @Override
  public final Task<Status> subscribe(ApiClient apiClient, final FitnessDataType dataType) {
    return apiClient.enqueue(new SubscribeCall(this, apiClient, dataType));
  }

  @Override
  public final Task<Status> insertData(ApiClient client, DataSet dataSet) {
    // Rejects a null set, an empty Z0() list or a missing e1().e1() value, each with its own
    // message, before anything is queued.
    ArgumentChecks.checkNotNull(dataSet, "Must set the data set");
    ArgumentChecks.checkArgument(
        !dataSet.Z0().isEmpty(),
        "Cannot use an empty data set");
    ArgumentChecks.checkNotNull(
        dataSet.e1().e1(), "Must set the app package name for the data source");

    return client.enqueue(new DataSetInsertTask(this, client, dataSet, false));
  }
}
