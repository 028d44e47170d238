/*
 * Hands a DataHolder to a ua1.b listener, wrapped in nb1, and closes the holder afterwards even if
 * the listener throws; b closes it without delivering.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCallback implements o54.b {

    public final DataHolder holder;

    public DataHolderCallback(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object listener) {
        ua1.b callback = (ua1.b) listener;
        try {
            callback.c(new nb1(holder));
        } finally {
            holder.close();
        }
    }

    @Override
    public final void b() {
        holder.close();
    }
}
