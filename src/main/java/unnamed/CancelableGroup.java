/*
 * Base for a group that holds a list of cancellables, an enabled flag and an optional change
 * listener. Subclasses implement execute and may override the empty onReset, onBegin and onEnd
 * hooks. setEnabled calls the listener on every call, even when the value is unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class CancelableGroup {
    /**
     * A copy-on-write list, so cancelAll walks a snapshot and adding or removing cancellables
     * during cancellation does not break the loop.
     */
    public final CopyOnWriteArrayList<Cancellable> cancelables;

    public boolean enabled;

    public Function0<UnitResult> listener;

    public CancelableGroup(boolean enabled) {
        this.enabled = enabled;
        this.cancelables = new CopyOnWriteArrayList();
    }

    public final void addCancelable(Cancellable cancelable) {
        this.cancelables.add(cancelable);
    }

    public final Function0<UnitResult> getListener() {
        return this.listener;
    }

    public void onReset() {
    }

    public void onBegin(GestureEvent event) {
    }

    public void onEnd(GestureEvent event) {
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void cancelAll() {
        Iterator it = this.cancelables.iterator();
        while (it.hasNext()) {
            ((Cancellable) it.next()).cancel();
        }
    }

    public abstract void execute();

    public final void removeCancelable(Cancellable cancelable) {
        this.cancelables.remove(cancelable);
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
        // Without a listener, the flag changes silently.
        final Function0<UnitResult> supplier = this.listener;
        if (supplier != null) supplier.invoke();
    }

    public final void setListener(Function0<UnitResult> function0) {
        this.listener = function0;
    }
}
