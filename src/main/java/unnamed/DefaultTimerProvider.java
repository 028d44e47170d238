/*
 * A singleton zero-argument function that always returns a null timer state; TimerStateKt uses it
 * as the default factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultTimerProvider extends BaseLambda<TimerState> implements Function0<TimerState> {
    public static final DefaultTimerProvider INSTANCE = new DefaultTimerProvider();

    public DefaultTimerProvider() {
        super(0);
    }

    @Override
    public final TimerState invoke() {
        return null;
    }
}
