/*
 * Wraps an upstream ValueFlow together with a ParentContext and forwards collection and
 * current-value reads straight to that upstream, so the wrapper can be handed out as a
 * StateFlowLike and StateHolder. Buffering does not go to the upstream; it is routed through
 * StateFlowSupport with this wrapper as the source.
 */
package unnamed;

public final class DelegatingStateFlow<T> implements ValueFlow<T>, StateFlowLike, StateHolder<T> {
   public final ParentContext context;
   public final ValueFlow<T> upstream;

   public DelegatingStateFlow(ValueFlow<? extends T> upstream, ParentContext context) {
      this.context = context;
      // Unchecked cast from ValueFlow<? extends T> to ValueFlow<T>; it holds as long as the
      // upstream is only read from, which is all this class does.
      this.upstream = (ValueFlow<T>) upstream;
   }

   @Override
   public Object collect(Collector collector, ContinuationHandle continuation) {
      return this.upstream.collect(collector, continuation);
   }

   @Override
   public StateFlowLike<T> buffer(ExecutionContext executionContext, int capacity, BufferOptions options) {
      return StateFlowSupport.buffer(this, executionContext, capacity, options);
   }

   @Override
   public T getValue() {
      return this.upstream.getValue();
   }
}
