/*
 * Supplies three four-argument functions and an initial state object for use with a Select.
 */
package unnamed;

public interface SelectClauseProvider {
    QuadFunction<Object, Select<?>, Object, UnitResult> getRegFunction();
    QuadFunction<Select<?>, Object, Object, ThrowableHandler<Throwable, UnitResult>> getCancelFunction();
    QuadFunction<Object, Object, Object, Object> getProcessResFunction();
    Object getInitialState();
}
