/*
 * A callback interface whose single method emits values into a SendChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

public interface Producer<T> {
    public void produce(SendChannel<T> $this$produce);
}
