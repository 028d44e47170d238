/*
 * Builds two per-session file names once, when the class loads. The current session id is encoded
 * with Utf8Encoder, then Base64, and the result is placed between a fixed prefix and a _data or
 * _settings suffix. The getters return these fixed strings.
 */
package unnamed;

import android.util.Base64;

public final class SessionFileNames {
    public static final String dataFileName;
    public static final String encodedSessionId;
    public static final SessionFileNames INSTANCE = new SessionFileNames();
    public static final String settingsFileName;

    public final String getDataFileName() {
        return dataFileName;
    }

    public final String getSettingsFileName() {
        return settingsFileName;
    }

    static {
        // Flag value 10 combines Base64 NO_WRAP and URL_SAFE, so the text has no line breaks and
        // no '/' or '+' characters, which keeps it usable inside a file name.
        encodedSessionId = Base64.encodeToString(Utf8Encoder.encode(SessionIds.INSTANCE.getSessionId()), 10);
        dataFileName = "firebase_session_" + encodedSessionId + "_data";
        settingsFileName = "firebase_session_" + encodedSessionId + "_settings";
    }
}
