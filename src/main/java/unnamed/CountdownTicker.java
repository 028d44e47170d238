/*
 * Runs the main countdown for a TimerViewModel and ticks once per second. Each tick stores the
 * time left in the model's remainingMillis and publishes it to the shared state flow. At the end
 * it zeroes that time and rings the bell, unless the model is in the background. Two seconds
 * later, on a separate java.util.Timer thread, FinishTimerTask marks the state FINISHED.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.CountDownTimer;

import java.util.Timer;

public final class CountdownTicker extends CountDownTimer {
    public final TimerViewModel viewModel;

    public CountdownTicker(long timeMillis, TimerViewModel viewModel) {
        super(timeMillis, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        while (true) {
            MutableStateFlow stateFlow = TimerViewModel.access$getStateFlow$p(this.viewModel);
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, 0L, 0L, 767, null))) {
                break;
            }
        }
        if (!this.viewModel.isPaused()) {
            TimerViewModel.access$getBellPlayer$p(this.viewModel).start();
        }
        new Timer().schedule(new FinishTimerTask(this.viewModel), 2000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimerViewModel.access$setRemainingMillis$p(this.viewModel, millisUntilFinished);
        // Fires on the tick that falls in (2000, 3000] ms, about three seconds before the end, and
        // never while the model is in the background.
        if (!this.viewModel.isPaused() && 2000 < millisUntilFinished && millisUntilFinished <= 3000) {
            TimerViewModel.triggerVibrate(this.viewModel);
        }
        while (true) {
            MutableStateFlow stateFlow = TimerViewModel.access$getStateFlow$p(this.viewModel);
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, null, 0L, TimerViewModel.access$getRemainingMillis$p(this.viewModel), 0L, 767, null))) {
                return;
            }
        }
    }
}
