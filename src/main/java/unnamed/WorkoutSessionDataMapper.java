/*
 * Moves WorkoutSessionData between the app and wearable data items as a JSON asset. toDataMap
 * serializes with the shared Gson and stores the bytes under the workout_session key. readSession
 * fetches that asset through a DataClient and parses it back. getSessionPath builds the data-item
 * path for a session id.
 */
package unnamed;

import com.google.gson.Gson;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataMap;

import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class WorkoutSessionDataMapper {
    public static final WorkoutSessionDataMapper INSTANCE = new WorkoutSessionDataMapper();
    public static final Gson gson = new Gson();

    private static final String ASSET_KEY = "workout_session";

    public final WorkoutSessionData readSession(DataClient client, DataMap dataMap) {
        try {
            // A data map without the asset yields null rather than an exception.
            Asset sessionAsset = dataMap.getAsset(ASSET_KEY);
            if (sessionAsset == null) {
                return null;
            }
            // Tasks.await blocks the calling thread until the asset's file descriptor arrives, so
            // readSession must not run on the main thread.
            InputStream inputStream = Tasks.await(client.getFdForAsset(sessionAsset)).getInputStream();
            Throwable streamError = null;
            try {
                InputStreamReader json = new InputStreamReader(inputStream, Charsets.UTF_8);
                Throwable readerError = null;
                try {
                    return gson.fromJson(json, WorkoutSessionData.class);
                } catch (Throwable e) {
                    readerError = e;
                    throw e;
                } finally {
                    // closeFinally closes the reader and then the stream even on failure; when an
                    // error is already in flight, a close error is added to it as suppressed
                    // instead of replacing it.
                    CloseableKt.closeFinally(json, readerError);
                }
            } catch (Throwable e) {
                streamError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(inputStream, streamError);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final DataMap toDataMap(WorkoutSessionData workoutSessionData) {
        DataMap dataMap = new DataMap();
        String sessionJson = gson.toJson(workoutSessionData);
        byte[] bytes = sessionJson.getBytes(Charsets.UTF_8);
        dataMap.putAsset(ASSET_KEY, Asset.createFromBytes(bytes));
        return dataMap;
    }

    public final String getSessionPath(String sessionId) {
        // Example: session id abc gives /workout_sessions/abc, with the id appended as given.
        return "/workout_sessions/" + sessionId;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
