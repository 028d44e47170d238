/*
 * The buffer serves its events only through getCount and iterator, and release frees nothing,
 * whereas a Play services buffer reads its rows from a DataHolder and release frees that holder.
 */
package pairedwatch;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the data layer stand-in (see DataLayer): the events handed to a listener. Play services
 * fills a DataEventBuffer's rows from its DataHolder; DataHolder's bytecode is built for Android's
 * runtime and this JVM's verifier refuses it, so the buffer is made without running its
 * constructor (as a deserializer would) and holds the events itself.
 */
final class EventBuffer extends DataEventBuffer {
    private List<DataEvent> events;

    private EventBuffer() {
        super(null);
    }

    static EventBuffer of(List<DataEvent> events) {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            EventBuffer buffer = (EventBuffer) unsafe.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, EventBuffer.class);
            buffer.events = events;
            return buffer;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    @Override
    public void release() {
    }
}
