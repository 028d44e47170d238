package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Receiving side of a channel. Suspending calls take an explicit Continuation.
 */
public interface ReceiveChannel<E> {
   Object receive(Continuation<? super E> continuation);

   Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

   Object tryReceive();

   ChannelIterator<E> iterator();

   SelectClause<ChannelResult<E>> onReceiveCatching();

   void cancel(CancellationException cause);
}
