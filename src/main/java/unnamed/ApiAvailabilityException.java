/*
 * Carries a map of queried APIs to their connection status and builds the message from it only
 * when asked. getMessage walks every key, reads each status, and puts the joined "name: status"
 * entries after a lead sentence that depends on whether any status reported success.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Exception indicating that some of the queried APIs are unavailable.
 */
public class ApiAvailabilityException extends Exception {
    public final AvailabilityMap availabilityMap;

    public ApiAvailabilityException(AvailabilityMap availabilityMap) {
        this.availabilityMap = availabilityMap;
    }

    @Override
    public String getMessage() {
        final List<String> elements = new ArrayList<>();
        // Starts true and is cleared by the first successful status, so an empty map still gets
        // the "None of the queried APIs" prefix.
        boolean allUnavailable = true;
        for (final ApiKey api : (Set<ApiKey>) availabilityMap.keySet()) {
            final var maybeConnectionResult = (ConnectionStatus) availabilityMap.get(api);
            // Each key must map to a status, and it is checked before it is read.
            final var connectionResult = Preconditions2.checkNotNull(maybeConnectionResult);
            allUnavailable &= !connectionResult.isSuccess();
            elements.add(api.getApiName() + ": " + connectionResult);
        }
        final var result = new StringBuilder();
        if (allUnavailable) {
            result.append(
                    "None of the queried APIs are available. ");
        } else {
            result.append("Some of the queried APIs are unavailable. ");
        }
        return result.append(TextUtils.join("; ", elements)).toString();
    }
}
