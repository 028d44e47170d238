/*
 * A callback taking a value and a context, allowed to throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ThrowingBiConsumer<TValue, TContext> {
    void accept(TValue value, TContext context) throws IOException;
}
