/*
 * Runs on a java.util.Timer thread two seconds after CountdownTicker finishes and sets the shared
 * timer state to FINISHED.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.TimerTask;

public final class FinishTimerTask extends TimerTask {
    public final TimerViewModel viewModel;

    public FinishTimerTask(TimerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // The compare-and-set is retried so that an update made by another thread between the read
        // and the write is not lost.
        while (true) {
            MutableStateFlow stateFlow = TimerViewModel.access$getStateFlow$p(this.viewModel);
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, TimerUiState.copy((TimerUiState) value, 0, 0, 0, 0, 0, 0, Status.FINISHED, 0L, 0L, 0L, 959, null))) {
                return;
            }
        }
    }
}
