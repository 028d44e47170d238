/*
 * An immutable context of keyed elements, combined with plus, read with get, reduced with minusKey
 * and walked with fold. Each element is itself a one-entry context: its get and minusKey compare
 * keys, and its fold applies the operation once. plus folds the right-hand context into the left
 * one element by element, replacing entries with equal keys and keeping any interceptor element
 * outermost.
 */
package unnamed;

public interface CoroutineScope {

    final class ContextOperations {
        public static CoroutineScope addContext(CoroutineScope contextScope, CoroutineScope context) {
            // Adding the empty context returns the receiver unchanged, with no fold.
            return context == EmptyContext.INSTANCE ? contextScope : (CoroutineScope) context.fold(contextScope, ContextOperations::addElement);
        }

        public static CoroutineScope addElement(CoroutineScope left, Element element) {
            // Drops any element with the same key, so the new element replaces it instead of
            // adding a duplicate.
            CoroutineScope minusKey = left.minusKey(element.getKey());
            EmptyContext emptyContextScope = EmptyContext.INSTANCE;
            // If nothing else remains, the element stands alone without a wrapper.
            if (minusKey == emptyContextScope) {
                return element;
            }
            Interceptor.Key key = Interceptor.KEY;
            Interceptor interceptor = (Interceptor) minusKey.get(key);
            if (interceptor == null) {
                return new CombinedContext(minusKey, element);
            }
            // The interceptor is taken out and re-added last. For example, left = A plus
            // interceptor I, adding B, gives Combined(Combined(A, B), I).
            CoroutineScope minusKey2 = minusKey.minusKey(key);
            return minusKey2 == emptyContextScope ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(minusKey2, element), interceptor);
        }
    }

    interface Key<E extends Element> {

    }

    interface Element extends CoroutineScope {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        public static final class ElementDefaults {
            public static <R> R fold(Element element, R r, Operation<? super R, ? super Element, ? extends R> function2) {
                return function2.invoke(r, element);
            }

            public static <E extends Element> E get(Element element, Key<E> key) {
                if (ObjectChecks.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;

            }

            public static CoroutineScope minusKey(Element element, Key<?> key) {
                // A key that does not match leaves the element as it is.
                return ObjectChecks.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineScope plus(Element element, CoroutineScope context) {
                return ContextOperations.addContext(element, context);
            }
        }
    }

    CoroutineScope plus(CoroutineScope context);
    <E extends Element> E get(Key<E> key);
    <R> R fold(R initial, Operation<? super R, ? super Element, ? extends R> operation);
    CoroutineScope minusKey(Key<?> key);
}
