/*
 * Drives a workout countdown timer. The user types up to six hh:mm:ss digits on a number pad, and
 * an optional three-second READY phase leads into the main countdown. A run can be paused,
 * resumed, cancelled or stepped by 15 seconds. All changes go to one MutableStateFlow of
 * TimerUiState, exposed read-only as uiState, through a read-copy-compareAndSet retry loop,
 * because CountdownTicker and FinishTimerTask also write it from timer callbacks. remainingMillis
 * is the running value that ticks, pause, resume, cancel and the 15-second steps read or write.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;

import androidx.lifecycle.AndroidViewModel;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.constants.AppConstants;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TimerViewModel extends AndroidViewModel {
    /**
     * Main countdown. It is null until startCountdown first runs and is replaced on every restart,
     * so restarting callers cancel the old one first.
     */
    public CountDownTimer countdownTimer;
    // hh:mm:ss digits, index 0 is the last entered one
    public int[] digits;
    /**
     * Index of the newest typed digit, so digitCount + 1 digits are entered. A value of -1 means
     * nothing has been typed yet and the array still holds the preset from the constructor.
     */
    public int digitCount;
    public final MediaPlayer bellPlayer;
    public final StateFlow<TimerUiState> uiState;

    public final int maxDigits;
    /**
     * Set only by setInBackground, never by pause(). While true, the ticker skips vibration and
     * the bell.
     */
    public boolean paused;
    /**
     * Three-second lead-in timer; it stays null unless startReadyCountdown has run.
     */
    public CountDownTimer readyTimer;
    public final MutableStateFlow<TimerUiState> state;
    /**
     * Milliseconds left in the current run. Pause leaves it untouched, so resume continues from
     * the last tick's value.
     */
    public long remainingMillis;

    public TimerViewModel(Application application, long initialMillis, TimerMode mode) {
        super(application);
        this.state = StateFlowKt.MutableStateFlow(new TimerUiState(0, 0, 0, 0, 0, 0, null, 0L, 0L, 0L, 1023, null));
        this.uiState = FlowKt.asStateFlow(this.state);
        this.maxDigits = 6;
        this.digits = new int[6];
        this.digitCount = -1;
        // Example: 3,725,000 ms gives hours 1, totalMinutes 62, minutes 62 - 60 = 2 and seconds
        // 3725 - 3720 = 5, so digits[5..0] read 0,1,0,2,0,5, that is 01:02:05. Hours of 100 or
        // more would put a value above 9 into digits[5].
        long hours = initialMillis / 3600000;
        long totalMinutes = initialMillis / 60000;
        long minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours);
        long seconds = (initialMillis / 1000) - TimeUnit.MINUTES.toSeconds(totalMinutes);
        this.digits[5] = (int) (hours / 10);
        this.digits[4] = (int) (hours % 10);
        this.digits[3] = (int) (minutes / 10);
        this.digits[2] = (int) (minutes % 10);
        this.digits[1] = (int) (seconds / 10);
        this.digits[0] = (int) (seconds % 10);
        this.bellPlayer = MediaPlayer.create(application.getApplicationContext(), R.raw.sound_notification_bell);
        syncDigitsToState();
        // Retry loop: read the state, build a changed copy, and swap it in only if nobody replaced
        // the state meanwhile. This one stores 15000 in the last slot, the same step that addTime
        // and removeTime use.
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, 0L, 15000L, 511, null))) {
                break;
            }
        }
        // Only COUNTDOWN mode starts on its own; other modes wait for an outside start.
        if (mode == TimerMode.COUNTDOWN) {
            startReadyCountdown();
        }
    }

    public static final void triggerVibrate(TimerViewModel timerViewModel) {
        timerViewModel.vibrate();
    }

    /**
     * Publishes READY with 3000 ms in both time slots. It then runs a 3 s timer ticking each
     * second that writes the lead-in time left; when that timer ends, the main countdown starts.
     */
    public final void startReadyCountdown() {
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.READY, 3000L, 3000L, 0L, 575, null))) {
                break;
            }
        }
        this.readyTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onFinish() {
                // The digits are read when the lead-in ends, so edits made during READY are used.
                TimerViewModel.this.startCountdown(TimerViewModel.this.digitsToMillis());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                MutableStateFlow stateFlow = TimerViewModel.access$getStateFlow$p(TimerViewModel.this);
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, millisUntilFinished, 0L, 767, null))) {
                        return;
                    }
                }
            }
        }.start();
    }

    /**
     * Cancels the lead-in first, so a manual start during READY is not followed by a second start
     * from its onFinish. Publishes COUNTDOWN with timeMillis as both total and remaining. An
     * existing countdownTimer is not cancelled here.
     */
    public final void startCountdown(long timeMillis) {
        CountDownTimer countDownTimer = this.readyTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.COUNTDOWN, timeMillis, timeMillis, 0L, 575, null))) {
                break;
            }
        }
        this.countdownTimer = new CountdownTicker(timeMillis, this).start();
    }

    public final void syncDigitsToState() {
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            // Digits are passed hours-tens first, the reverse of the array's storage order.
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, this.digits[5], this.digits[4], this.digits[3], this.digits[2], this.digits[1], this.digits[0], null, 0L, 0L, 0L, 960, null))) {
                return;
            }
        }
    }

    public final void vibrate() {
        Object systemService = getApplication().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService may return null or another type; then no vibration happens.
        Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
        if (vibrator != null) {
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(AppConstants.REST_TIMER_VIBRATION_PATTERN, -1);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Both timers are stopped so neither fires after the ViewModel is cleared; then the bell
        // player's resources are freed.
        CountDownTimer countDownTimer = this.readyTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.countdownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.bellPlayer.release();
    }

    /**
     * Ignored during READY. Example: 40,000 ms left while running becomes 55,000, and the
     * countdown restarts from it, so the total is reset as well. When not running, only the
     * remaining slot is updated.
     */
    public final void addTime(boolean running) {
        if (this.state.getValue().getStatus() != Status.READY) {
            this.remainingMillis += 15000;
            if (running) {
                CountDownTimer countDownTimer = this.countdownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                startCountdown(this.remainingMillis);
                return;
            }
            while (true) {
                MutableStateFlow stateFlow = this.state;
                Object value = stateFlow.getValue();
                if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, this.remainingMillis, 0L, 767, null))) {
                    return;
                }
            }
        }
    }

    /**
     * Ends the run at once as FINISHED, without the bell or the two-second delay used when the
     * countdown runs out.
     */
    public final void onBackClick() {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.FINISHED, 0L, 0L, 0L, 959, null))) {
                return;
            }
        }
    }

    public final void setInBackground(boolean paused) {
        this.paused = paused;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final StateFlow<TimerUiState> getUiState() {
        return this.uiState;
    }

    /**
     * Every key ends with syncDigitsToState, so the shown digits follow the array even when a push
     * was ignored.
     */
    public final void onNumberPadKeyClick(NumberPadKey key) {
        if (key.getDigit() != null) {
            pushDigit(key.getDigit().intValue());
        } else if (key == NumberPadKey.DOUBLE_ZERO) {
            onDoubleZero();
        } else if (key == NumberPadKey.BACKSPACE) {
            backspace();
        }
        syncDigitsToState();
    }

    /**
     * On a fresh entry both zeros are dropped as leading zeros, so double zero then only clears
     * the preset digits.
     */
    public final void onDoubleZero() {
        Integer zero = NumberPadKey.ZERO.getDigit();
        if (zero != null) {
            int digit = zero.intValue();
            pushDigit(digit);
            pushDigit(digit);
        }
    }

    /**
     * Cancels the countdown but keeps remainingMillis at the last tick's value, which resume
     * continues from.
     */
    public final void pause() {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.PAUSED, 0L, 0L, 0L, 959, null))) {
                return;
            }
        }
    }

    /**
     * Example: 10,000 ms left minus 15,000 gives -5,000, which is clamped to 0. If running, the
     * countdown restarts with 0; Android's CountDownTimer finishes that at once, so the finish
     * path runs.
     */
    public final void removeTime(boolean running) {
        if (this.state.getValue().getStatus() != Status.READY) {
            long j = this.remainingMillis - 15000;
            this.remainingMillis = j;
            if (j < 0) {
                this.remainingMillis = 0L;
            }
            if (running) {
                CountDownTimer countDownTimer = this.countdownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                startCountdown(this.remainingMillis);
                return;
            }
            while (true) {
                MutableStateFlow stateFlow = this.state;
                Object value = stateFlow.getValue();
                if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, this.remainingMillis, 0L, 767, null))) {
                    return;
                }
            }
        }
    }

    /**
     * Resets the run to the full typed duration and shows it as PAUSED, so a following resume
     * starts over. Both digitsToMillis calls read the same digits, so total and remaining are
     * equal.
     */
    public final void cancel() {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.remainingMillis = digitsToMillis();
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.PAUSED, digitsToMillis(), this.remainingMillis, 0L, 575, null))) {
                return;
            }
        }
    }

    /**
     * Restarts from remainingMillis; pause or cancel must already have stopped the previous
     * countdownTimer.
     */
    public final void resume() {
        startCountdown(this.remainingMillis);
        while (true) {
            MutableStateFlow stateFlow = this.state;
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.COUNTDOWN, 0L, 0L, 0L, 959, null))) {
                return;
            }
        }
    }

    /**
     * Zeroes all maxDigits slots but leaves digitCount as it is.
     */
    public final void clearDigits() {
        int i = this.maxDigits;
        for (int i2 = 0; i2 < i; i2++) {
            this.digits[i2] = 0;
        }
    }

    /**
     * Pairs the digits into hours, minutes and seconds without clamping, so typed seconds 9,0
     * arrive as 90.
     */
    public final long digitsToMillis() {
        return DateFormatter.hmsToMillis(this.digits[5] * 10 + this.digits[4], this.digits[3] * 10 + this.digits[2], this.digits[1] * 10 + this.digits[0]);
    }

    /**
     * Shifts the existing digits one place toward the hours end and puts the new digit at index 0.
     * Example: typing 1, 2, 3 leaves digits[2..0] = 1,2,3 with digitCount 2, read as 00:01:23.
     * Once digitCount reaches 5 (six digits), further pushes are ignored.
     */
    public final void pushDigit(int digit) {
        // The first key after construction wipes the preset before anything else, even when that
        // key is then dropped as a leading zero.
        if (this.digitCount == -1) {
            clearDigits();
        }
        if (this.digitCount < this.maxDigits - 1) {
            if (this.digitCount == -1) {
                Integer zero = NumberPadKey.ZERO.getDigit();
                if (zero != null && digit == zero.intValue()) {
                    return;
                }
            }
            // Copies from the top down, so no digit is overwritten before it has been moved.
            for (int i2 = this.digitCount; -1 < i2; i2--) {
                int[] iArr = this.digits;
                iArr[i2 + 1] = iArr[i2];
            }
            this.digitCount++;
            this.digits[0] = digit;
        }
    }

    /**
     * With nothing typed, it only clears the preset. Otherwise it shifts the digits toward index
     * 0, zeroes the old top slot and decrements the count. Example: digits[2..0] = 1,2,3 with
     * count 2 becomes 0,1,2 with count 1, read as 00:00:12.
     */
    public final void backspace() {
        int i = this.digitCount;
        if (i < 0) {
            clearDigits();
            return;
        }
        for (int i2 = 0; i2 < i; i2++) {
            int[] iArr = this.digits;
            iArr[i2] = iArr[i2 + 1];
        }
        int[] iArr2 = this.digits;
        int i3 = this.digitCount;
        iArr2[i3] = 0;
        this.digitCount = i3 - 1;
    }

    /**
     * Static accessors through which the ticker, the finish task and the lead-in timer reach
     * remainingMillis, the bell player and the state flow.
     */
    public static final long access$getRemainingMillis$p(TimerViewModel timerViewModel) {
        return timerViewModel.remainingMillis;
    }

    public static final MediaPlayer access$getBellPlayer$p(TimerViewModel timerViewModel) {
        return timerViewModel.bellPlayer;
    }

    public static final MutableStateFlow access$getStateFlow$p(TimerViewModel timerViewModel) {
        return timerViewModel.state;
    }

    public static final void access$setRemainingMillis$p(TimerViewModel timerViewModel, long j) {
        timerViewModel.remainingMillis = j;
    }
}
