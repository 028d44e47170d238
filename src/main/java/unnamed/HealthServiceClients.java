/*
 * A singleton factory for health service clients. createHealthDataClient fixes the client name and
 * the bind action, then delegates to createClient.
 */
package unnamed;

import android.content.Context;

public final class HealthServiceClients {
    public static final HealthServiceClients INSTANCE = new HealthServiceClients();
    
    public final ResultSource createHealthDataClient(Context context, String healthServicePackage) {
        return this.createClient(context, "HealthData", healthServicePackage, "androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE");
    }
    
    public final ResultSource createClient(Context context, String clientName, String servicePackageName, String bindAction) {
        // An empty package name goes to PreconditionErrors.fail instead of building a client. A
        // non-empty name is bundled with the client name and bind action into a NameBundle for a
        // new HealthPermissionClient.
        if (!(servicePackageName.length() == 0)) {
            NameBundle params = new NameBundle(clientName, servicePackageName, bindAction);
            return new HealthPermissionClient(context, params);
        } else {
            PreconditionErrors.fail("Service package name must not be empty.");
            return null;
        }
    }
}
