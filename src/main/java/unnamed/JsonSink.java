package unnamed;

import org.json.JSONObject;

/**
 * Writes into a JSON object by key.
 */
public interface JsonSink {
   void putValue(String key, Object value);

   void putObject(String key, JSONObject object);

   void remove(String key);

   void delete(String key);
}
