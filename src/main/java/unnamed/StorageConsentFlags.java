/*
 * Registers three boolean consent flags and one long flag in the measurement namespace once, at
 * class load. Only the long flag is kept, and a() reads its value through b() on every call.
 */
package unnamed;

public final class StorageConsentFlags implements ConsentFlags {

//region Static Fields

    public static final Flag<Long> storageConsentSupportVersion;

//endregion

    static {
        final FlagBuilder flagBuilder = new FlagBuilder(PackageNames.a("com.google.android.gms.measurement")).f().e();

        flagBuilder.d("measurement.client.consent_state_v1", true);
        flagBuilder.d("measurement.client.3p_consent_state_v1", true);
        flagBuilder.d("measurement.service.consent_state_v1_W36", true);

        storageConsentSupportVersion = flagBuilder.b("measurement.service.storage_consent_support_version", 203600L);

    }

    @Override
    public final long a() {
        return storageConsentSupportVersion.b();
    }

}
