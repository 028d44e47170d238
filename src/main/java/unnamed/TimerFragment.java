package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Dialog hosting the timer screen for a given title, initial duration and mode.
 */
public final class TimerFragment extends g73 {
    /**
     * Shared factory; the uf1 constructor argument is unused and only forwards to the no-argument
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    
    public static final int DIGIT_COUNT = 8;
    
    public DurationListener listener;

    public static final class Factory {
        public Factory(uf1 marker) {
            this();
        }

        /**
         * A null initialDuration is stored as 0, and a null mode stays null in the arguments, so
         * D6 falls back to INPUT for it.
         */
        public final TimerFragment newInstance(String title, Long initialDuration, TimerMode mode) {
            TimerFragment fragment = new TimerFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putLong("DURATION", initialDuration != null ? initialDuration.longValue() : 0L);
            args.putSerializable("MODE", mode);
            fragment.K7(args);
            return fragment;

        }

        public Factory() {}
    }

    public interface DurationListener {
        void onDurationSelected(long duration);
    }
    
    public static final qe8 timerRoot(final String title, final long initialDuration, final TimerMode mode, final TimerFragment dialogFragment, rw0 composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip, in which case J is called instead.
        if ((((changed & 3) ^ 2) ^ 0) != 0 || !composer.h()) {
            if (ax0.I()) {
                // The key 1961098260 must match the one passed to ss0.c in D6 for this same
                // lambda.
                ax0.R(1961098260, changed, -1, "com.example.workoutapp.timer.TimerFragment.onCreateView.<anonymous>.<anonymous> (TimerFragment.kt:52)");
            }
            // The key -1865728310 must match the one reported by timerContent.
            ThemeKt.DialogTheme((lr2) ss0.e(-1865728310, true, (lr2<rw0, Integer, qe8>) (obj, impl) -> timerContent(title, initialDuration, mode, dialogFragment, obj, ((Number) impl).intValue()), composer, 54), composer, 6);
            if (ax0.I()) {
                ax0.Q();
                return qe8.a;
            }
            return qe8.a;
        }
        composer.J();
        return qe8.a;
    }
    
    
    public static final qe8 timerContent(final String title, final long initialDuration, final TimerMode mode, final TimerFragment dialogFragment, rw0 composer, int changed) {
        // Same skip test as timerRoot: the low two bits equal to 2 plus composer.h() lets the
        // content be skipped.
        if ((((changed & 3) ^ 2) ^ 0) != 0 || !composer.h()) {
            if (ax0.I()) {
                ax0.R(-1865728310, changed, -1, "com.example.workoutapp.timer.TimerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (TimerFragment.kt:53)");
            }
            // Each callback is remembered and only recreated when the fragment instance changes.
            boolean invalid = composer.C(dialogFragment);
            Object value = composer.A();
            // A stored slot equal to the empty marker means nothing was remembered yet, so the
            // lambda is built and written back with p.
            if (invalid || value == rw0.a_4.a()) {
                value = (Function0<qe8>) () -> onCloseRequested(dialogFragment);
                composer.p(value);
            }
            Function0 onClose = (Function0) value;
            // Each remembered callback reads its own slot with A, so the three blocks must stay in
            // this order on every pass.
            boolean invalid1 = composer.C(dialogFragment);
            Object value1 = composer.A();
            if (invalid1 || value1 == rw0.a_4.a()) {
                value1 = (xq2<Long, qe8>) duration -> notifyTimeSet(dialogFragment, duration);
                composer.p(value1);
            }
            xq2 onDuration = (xq2) value1;
            boolean invalid2 = composer.C(dialogFragment);
            Object value2 = composer.A();
            if (invalid2 || value2 == rw0.a_4.a()) {
                value2 = (Function0<qe8>) () -> onCancelRequested(dialogFragment);
                composer.p(value2);
            }
            Function0 onCancel = (Function0) value2;
            TimerScreenKt.TimerScreen(title, initialDuration, mode, onClose, onDuration, onCancel, composer, 0);
            if (ax0.I()) {
                ax0.Q();
                return qe8.a;
            } 
            return qe8.a;
        } 
        composer.J();
        return qe8.a;
    }
    
    
    public static final qe8 onCloseRequested(TimerFragment fragment) {
        fragment.c8();
        return qe8.a;
    }
    
    
    /**
     * The listener is told before the dialog is closed, and a missing listener still closes it.
     */
    public static final qe8 notifyTimeSet(TimerFragment fragment, long duration) {
        DurationListener durationListener = fragment.listener;
        if (durationListener != null) {
            durationListener.onDurationSelected(duration);
        }
        fragment.c8();
        return qe8.a;
    }
    
    
    public static final qe8 onCancelRequested(TimerFragment fragment) {
        fragment.c8();
        return qe8.a;
    }
    
    
    @Override
    public View D6(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Every argument has a fallback so a fragment created without the factory still builds:
        // empty title, duration 0 and INPUT mode.
        Bundle bundle = v5();
        String str = bundle != null ? bundle.getString("TITLE") : null;
        String title = str == null ? "" : str;
        Bundle bundle2 = v5();
        long l = bundle2 != null ? bundle2.getLong("DURATION") : 0L;
        Bundle bundle3 = v5();
        TimerMode mode = null;
        Serializable serializable = (bundle3 != null) ? bundle3.getSerializable("MODE") : null;
        if (serializable instanceof TimerMode)
            mode = (TimerMode) serializable;
        TimerMode timerMode = mode != null ? mode : TimerMode.INPUT;
        // The flag passed to n8 is true only in INPUT mode.
        n8(timerMode == TimerMode.INPUT);
        // E7 is required to be non-null here, or this throws NullPointerException.
        qw0 composeView = new qw0(Objects.requireNonNull(E7()), null, 0, 6, null);
        composeView.setViewCompositionStrategy(ep8.c.b);
        composeView.setContent((lr2) ss0.c(1961098260, true, (lr2<rw0, Integer, qe8>) (obj, impl) -> timerRoot(title, l, timerMode, this, obj, ((Number) impl).intValue())));
        return (View) composeView;
    }
    
    public final void setListener(DurationListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void W6() {
        super.W6();
        Dialog dialog = f8();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(com.ralnevik.workoutapp.R.drawable.background_night_rider_large_rounded_corners);
            }
        } 
    }
}
