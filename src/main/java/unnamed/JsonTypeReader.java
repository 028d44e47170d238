/*
 * Checks at construction that a JSON object has a readable string "type" field, and rethrows any
 * failure without wrapping it.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonTypeReader {
    public JsonTypeReader(JSONObject jsonData) {
        try {
            // only checks that the "type" field can be read
            jsonData.getString("type");
        } catch (Throwable throwable) {
            throw JsonTypeReader.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
