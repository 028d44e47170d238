/*
 * Each call wraps its request and the client in an operation object, hands it to the client's
 * execute method and returns the Task that execute gives back.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class SensorsApiImpl implements SensorsApi {
    public final Task<Status> addSensor(ApiClient client, SensorRegistrationRequest request) {
        return client.execute(new AddSensorOperation(this, client, request));
    }

    public final Task<SensorLookupResult> findSensors(ApiClient client, SensorLookupRequest request) {
        return client.execute(new FindSensorsOperation(this, client, request));
    }
}
