/*
 * Builds, once when the class loads, the shared Realm configuration: schema version, migration,
 * first-run data from InitialDataTransaction, writes allowed on the UI thread, and the common
 * module.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.CommonRealmModule;
import com.ralnevik.workoutapp.data.source.local.InitialDataTransaction;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmConfigHolder2 {
   public static final RealmConfigHolder2 INSTANCE = new RealmConfigHolder2();
   public static final RealmConfiguration realmConfiguration;
   public static final int SCHEMA_VERSION = 8;

   static {
      // Realm.getApplicationContext is read during static initialization, so Realm must already be
      // initialized when this class is first touched.
      RealmConfiguration configuration = (new RealmConfiguration.Builder()).schemaVersion(31L).migration(new WorkoutRealmMigration()).initialData(new InitialDataTransaction(Realm.getApplicationContext())).allowWritesOnUiThread(true).modules(new CommonRealmModule()).build();
      realmConfiguration = configuration;
   }
}
