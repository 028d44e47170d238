/*
 * Holds two zd4 schemas made once at class load: a lite one from be4, and a full one created by
 * reflection that may be null.
 */
package unnamed;

public final class SchemaRegistry2 {
    public static final zd4 fullSchema = createFullSchema();
    public static final zd4 liteSchema = new be4();

    public static zd4 createFullSchema() {
        // When jr5.d is true, reflection is skipped and the full schema is null.
        if (jr5.d) {
            return null;
        }
        try {
            return (zd4) Class.forName("androidx.health.platform.client.proto.MapFieldSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception unused) {
            return null;
        }
    }

    public static zd4 getFullSchema() {
        return fullSchema;
    }

    public static zd4 getLiteSchema() {
        return liteSchema;
    }
}
