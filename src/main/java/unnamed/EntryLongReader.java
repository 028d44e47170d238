/*
 * Reads 8 bytes through channel.l at offset state.d + index * state.g + 44 and stores the result
 * in a; with d=64, g=56 and index 2 the offset is 220. The bytes are big-endian when state.a is
 * true and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryLongReader extends qx1 {
    public EntryLongReader(tx1 channel, ox1 state, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(state.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.a = channel.l(buf, state.d + index * state.g + 44L);
    }
}
