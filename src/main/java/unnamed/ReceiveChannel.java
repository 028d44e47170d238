/*
 * Declares the receiving side of a coroutine channel: suspending receive and receiveCatching, a
 * non-suspending tryReceive, iteration, a select clause, and cancellation with a cause.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause1;
import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

public interface ReceiveChannel<E> {
   Object receive(Continuation<? super E> continuation);

   Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

   Object tryReceive();

   ChannelIterator<E> iterator();

   SelectClause1<ChannelResult<E>> onReceiveCatching();

   void cancel(CancellationException cause);
}
