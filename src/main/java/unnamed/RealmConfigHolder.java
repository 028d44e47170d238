/*
 * Builds once, at class load, a Realm configuration for an in-memory database named
 * in_memory.realm that uses the common module and allows writes on the UI thread.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.CommonRealmModule;
import io.realm.RealmConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class RealmConfigHolder {
    public static final RealmConfigHolder INSTANCE = new RealmConfigHolder();
    public static final RealmConfiguration REALM_CONFIGURATION;

    static {
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("in_memory.realm").inMemory().allowWritesOnUiThread(true).modules(new CommonRealmModule()).build();
        // Fails class initialization if the builder returns null.
        Intrinsics.checkNotNullExpressionValue(configuration, "build(...)");
        REALM_CONFIGURATION = configuration;
    }
}
