/*
 * Sends session events as JSON. log asks the provider for a transport factory on every call, gets
 * a transport whose payload function is encode, and sends the event wrapped by
 * TransportEvent.ofData. encode writes the event's encoded text to the debug log and returns it as
 * UTF-8 bytes.
 */
package unnamed;

import android.util.Log;

public final class SessionEventLogger implements EventLogger {
    public static final Companion Companion = new Companion(null);
    public final Provider<TransportFactory> transportFactory;

    public SessionEventLogger(Provider<TransportFactory> transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public void log(SessionEvent event) {
        transportFactory.get()
                .getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent.class, Encoding.of("json"),
                        sessionEvent -> encode(sessionEvent))
                .send(TransportEvent.ofData(event));
    }

    public final byte[] encode(SessionEvent event) {
        String eventStr = SessionEvents.INSTANCE.getSessionEventEncoder().encode(event);
        Log.d("EventGDTLogger", "Session Event: " + eventStr);
        return eventStr.getBytes(Charsets.UTF_8);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
