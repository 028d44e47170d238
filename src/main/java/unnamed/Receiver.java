package unnamed;

import androidx.core.app.ActivityOptionsCompat;

public abstract class Receiver<I> {
    public abstract void finish();

    public void receive(I i) {
        // Passes null options, so receiveWith implementations must accept null.
        receiveWith(i, null);
    }

    public abstract void receiveWith(I i, ActivityOptionsCompat options);
}
