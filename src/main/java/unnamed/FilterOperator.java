/*
 * An operator that reduces a stream of T to a single Boolean by testing each item with the
 * predicate. At the first match, the inner subscriber emits !inverse and unsubscribes. If the
 * stream completes without a match, it emits false when any item arrived and inverse otherwise.
 * The result goes through a DelayedValueProducer, which is set as the child's producer, and the
 * inner subscriber is added to the child.
 */
package unnamed;

public final class FilterOperator<T> implements Flowable.Operator<Boolean, T> {
    public final Mapper<? super T, Boolean> predicate;
    public final boolean inverse;

    public FilterOperator(Mapper<? super T, Boolean> predicate, boolean inverse) {
        this.predicate = predicate;
        this.inverse = inverse;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Boolean> child) {
        final DelayedValueProducer<Boolean> parent = new DelayedValueProducer<Boolean>(child);

        Subscriber<T> s = new Subscriber<T>() {
            // Set once a result or an error has been delivered. After that, items and completions
            // are ignored, and further errors go to ErrorHooks instead of the child.
            boolean done = false;
            boolean hasValue;

            @Override
            public void onNext(T t) {
                if (!done) {
                    hasValue = true;
                    boolean result;
                    try {
                        result = predicate.apply(t);
                    } catch (Throwable ex) {
                        // A predicate that throws goes to ErrorHelpers.throwOrReport along with
                        // the item, and no value is set for that item.
                        ErrorHelpers.throwOrReport(ex, this, t);
                        return;
                    }

                    if (result) {
                        done = true;
                        // emit the value for the predicate as true
                        parent.setValue(!inverse);
                        // we don't want any more data
                        unsubscribe();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!done) {
                    done = true;
                    child.onError(t);
                } else {
                    ErrorHooks.onError(t);
                }
            }

            @Override
            public void onCompleted() {
                if (!done) {
                    done = true;
                    // Worked cases: with inverse false, both an empty stream and a stream with no
                    // matching items give false. With inverse true, an empty stream gives true,
                    // but items without a match still give false.
                    if (hasValue) {
                        parent.setValue(false);//Set to false if get any value
                    } else {
                        parent.setValue(inverse);
                    }
                }
            }
        };
        child.add(s);
        child.setProducer(parent);
        return s;
    }

}
