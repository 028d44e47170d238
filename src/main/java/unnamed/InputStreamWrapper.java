/*
 * Adapts a StreamResults.StreamResult to AbstractResult and ReleasableResource; release() and
 * getInputStream() both forward unchanged to the wrapped delegate.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamWrapper extends ResultWrappers.AbstractResult implements ReleasableResource {
    public final StreamResults.StreamResult delegate;

    public InputStreamWrapper(StreamResults.StreamResult dVar) {
        this.delegate = dVar;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final InputStream getInputStream() {
        return this.delegate.getInputStream();
    }
}
