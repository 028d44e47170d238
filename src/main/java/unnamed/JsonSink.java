package unnamed;

import org.json.JSONObject;

/**
 * The app's event log: an event, an event with a value, an event with properties, and a crash.
 */
public interface JsonSink {
   void logEvent(String event, Object value);

   void track(String event, JSONObject properties);

   void logEvent(String event);

   void logCrash(String stackTrace);
}
