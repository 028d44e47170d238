/*
 * Dialog fragment that shows a Compose timer screen and reports a chosen duration through an
 * optional listener. Factory.newInstance writes the title, initial duration and mode into the
 * argument bundle. onCreateView reads them back with defaults and builds a ComposeView whose
 * content runs timerRoot, which wraps timerContent in DialogTheme. timerContent remembers three
 * callbacks bound to this fragment and passes them to TimerScreen. All three dismiss the dialog,
 * and onStart gives the dialog window a rounded background.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;


/**
 * Dialog hosting the timer screen for a given title, initial duration and mode.
 */
public final class TimerFragment extends DialogFragment {
    /**
     * Shared factory; the DefaultConstructorMarker argument is unused and only forwards to the no-
     * argument constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    
    public static final int DIGIT_COUNT = 8;
    
    /**
     * May be null, and then notifyTimeSet only dismisses. It is not stored in the arguments, so it
     * must be set through setListener after newInstance.
     */
    public DurationListener listener;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null initialDuration is stored as 0, and a null mode stays null in the arguments, so
         * onCreateView falls back to INPUT for it.
         */
        public final TimerFragment newInstance(String title, Long initialDuration, TimerMode mode) {
            TimerFragment fragment = new TimerFragment();
            Bundle args = new Bundle();
            // TITLE, DURATION and MODE are the same keys that onCreateView reads back.
            args.putString("TITLE", title);
            args.putLong("DURATION", initialDuration != null ? initialDuration.longValue() : 0L);
            args.putSerializable("MODE", mode);
            fragment.setArguments(args);
            return fragment;

        }

        public Factory() {}
    }

    /**
     * Invoked from notifyTimeSet before the dialog is dismissed.
     */
    public interface DurationListener {
        void onDurationSelected(long duration);
    }
    
    public static final Unit timerRoot(final String title, final long initialDuration, final TimerMode mode, final TimerFragment dialogFragment, Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip, in which case skipToGroupEnd is called instead.
        if ((((changed & 3) ^ 2) ^ 0) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The key 1961098260 must match the one passed to composableLambdaInstance in
                // onCreateView for this same lambda.
                ComposerKt.traceEventStart(1961098260, changed, -1, "com.example.workoutapp.timer.TimerFragment.onCreateView.<anonymous>.<anonymous> (TimerFragment.kt:52)");
            }
            // rememberComposableLambda keeps one lambda instance for this group across
            // recompositions. Its key matches the trace key in timerContent.
            ThemeKt.DialogTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1865728310, true, (Function2<Composer, Integer, Unit>) (obj, impl) -> timerContent(title, initialDuration, mode, dialogFragment, obj, ((Number) impl).intValue()), composer, 54), composer, 6);
            // traceEventEnd runs only while tracing, pairing with the conditional traceEventStart
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
    
    
    public static final Unit timerContent(final String title, final long initialDuration, final TimerMode mode, final TimerFragment dialogFragment, Composer composer, int changed) {
        // Same skip test as timerRoot: the low two bits equal to 2 plus composer.getSkipping() lets
        // the content be skipped.
        if ((((changed & 3) ^ 2) ^ 0) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1865728310, changed, -1, "com.example.workoutapp.timer.TimerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (TimerFragment.kt:53)");
            }
            // Each callback is remembered and only recreated when the fragment instance changes.
            boolean invalid = composer.changedInstance(dialogFragment);
            // rememberedValue reads the next slot of this group, so the three remember blocks must
            // keep this order and count. Reordering them would feed a cached callback of the wrong
            // type into a cast below.
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = (Function0<Unit>) () -> onCloseRequested(dialogFragment);
                composer.updateRememberedValue(value);
            }
            Function0 onClose = (Function0) value;
            boolean invalid1 = composer.changedInstance(dialogFragment);
            Object value1 = composer.rememberedValue();
            if (invalid1 || value1 == Composer.Companion.getEmpty()) {
                // The Long from TimerScreen is unboxed into notifyTimeSet's long parameter, so a
                // null duration would throw NullPointerException.
                value1 = (Function1<Long, Unit>) duration -> notifyTimeSet(dialogFragment, duration);
                composer.updateRememberedValue(value1);
            }
            Function1 onDuration = (Function1) value1;
            boolean invalid2 = composer.changedInstance(dialogFragment);
            Object value2 = composer.rememberedValue();
            if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                value2 = (Function0<Unit>) () -> onCancelRequested(dialogFragment);
                composer.updateRememberedValue(value2);
            }
            Function0 onCancel = (Function0) value2;
            // Every callback handed over here ends in dismiss(), so any of them closes the dialog.
            TimerScreenKt.TimerScreen(title, initialDuration, mode, onClose, onDuration, onCancel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            } 
            return Unit.INSTANCE;
        } 
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
    
    
    /**
     * Has the same effect as onCancelRequested. Both only dismiss, but they are passed to
     * TimerScreen as separate callbacks.
     */
    public static final Unit onCloseRequested(TimerFragment fragment) {
        fragment.dismiss();
        return Unit.INSTANCE;
    }
    
    
    /**
     * The listener runs before dismiss. With no listener the duration is dropped, but the dialog
     * still closes.
     */
    public static final Unit notifyTimeSet(TimerFragment fragment, long duration) {
        DurationListener durationListener = fragment.listener;
        if (durationListener != null) {
            durationListener.onDurationSelected(duration);
        }
        fragment.dismiss();
        return Unit.INSTANCE;
    }
    
    
    public static final Unit onCancelRequested(TimerFragment fragment) {
        fragment.dismiss();
        return Unit.INSTANCE;
    }
    
    
    /**
     * Each argument has its own fallback. A missing bundle or title gives "", a missing duration
     * gives 0, and a missing or non-TimerMode MODE gives INPUT. For example, newInstance("Rest",
     * 30000L, null) yields title Rest, duration 30000 and INPUT, so the dialog is cancelable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Bundle bundle = getArguments();
        String str = bundle != null ? bundle.getString("TITLE") : null;
        String title = str == null ? "" : str;
        Bundle bundle2 = getArguments();
        long l = bundle2 != null ? bundle2.getLong("DURATION") : 0L;
        Bundle bundle3 = getArguments();
        TimerMode mode = null;
        Serializable serializable = (bundle3 != null) ? bundle3.getSerializable("MODE") : null;
        if (serializable instanceof TimerMode)
            mode = (TimerMode) serializable;
        TimerMode timerMode = mode != null ? mode : TimerMode.INPUT;
        // The flag passed to setCancelable is true only in INPUT mode.
        setCancelable(timerMode == TimerMode.INPUT);
        // getContext() is required to be non-null here, or this throws NullPointerException.
        ComposeView composeView = new ComposeView(Objects.requireNonNull(getContext()));
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not merely
        // when the view detaches from its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The key 1961098260 is shared with the traceEventStart in timerRoot. The lambda captures
        // this fragment, so the callbacks dismiss and notify this instance.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1961098260, true, (Function2<Composer, Integer, Unit>) (obj, impl) -> timerRoot(title, l, timerMode, this, obj, ((Number) impl).intValue())));
        return (View) composeView;
    }
    
    /**
     * Replaces any earlier listener. Passing null makes a selected duration only dismiss the
     * dialog.
     */
    public final void setListener(DurationListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can return null, for example when showsDialog is false, so both the dialog
        // and its window are checked before styling.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sets this drawable as the window background each time the fragment starts.
                window.setBackgroundDrawableResource(com.ralnevik.workoutapp.R.drawable.background_night_rider_large_rounded_corners);
            }
        } 
    }
}
