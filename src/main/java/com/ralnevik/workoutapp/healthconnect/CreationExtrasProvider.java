/*
 * Supplies the CreationExtras used to build a ViewModel. It returns the producer's extras when a
 * producer is set and gives a non-null result, and otherwise the activity's default extras.
 * HealthConnectActivity builds it with a null producer, so there it always returns the defaults.
 */
package com.ralnevik.workoutapp.healthconnect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        // The labeled block lets a non-null result from the producer skip the fallback. A missing
        // producer, or one that returns null, falls through to the activity's default extras.
        label20:
        {
            Function0 producer = this.$extrasProducer;
            if (producer != null) {
                CreationExtras extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    result = extras;
                    break label20;
                }
            }

            result = this.$this_viewModels.getDefaultViewModelCreationExtras();
        }

        return result;
    }
}
