package unnamed;

public final class CallWrapperFactory {

    /**
     * Returns the same future whether the transformer returns or throws.
     */
    public static CallResult invokeSafely(Transformer heavyTransformer) {
        CallState dummyState = new CallState();
        CallFuture result = new CallFuture(dummyState);

        // The future is linked before the transform runs, so the transformer can reach it through
        // the state.
        dummyState.future = result;
        // The transformer's class serves as the tag until the transformer returns one
        dummyState.tag = heavyTransformer.getClass();

        try {
            dummyState.tag = heavyTransformer.transform(dummyState);
            return result;
        } catch (Exception ex) {
            result.failedWith(ex);
            return result;
        }
    }
}
