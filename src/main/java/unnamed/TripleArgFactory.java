/*
 * Builds a ViewModelResult from a ProfileSource, a ConfigSource and a LogSink.
 */
package unnamed;

public interface TripleArgFactory {
    ViewModelResult create(ProfileSource p0, ConfigSource p1, LogSink p2);
}
