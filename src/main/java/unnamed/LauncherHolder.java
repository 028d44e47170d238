/*
 * Holds a Receiver that must be set through setLauncher before launch or unregister is called.
 * Both methods forward to that Receiver, and both report an uninitialized launcher through
 * StateErrors.fail while the field is still null.
 */
package unnamed;

public final class LauncherHolder<I> {
    public Receiver<I> launcher;

    public final void launch(I input, ActivityOptionsCompat options) {
        Receiver<I> launcher = this.launcher;
        // result is only a marker: it is Unit when the launcher was called and null when there was
        // none, and only null reaches the failure call.
        Unit result;
        if (launcher != null) {
            launcher.receiveWith(input, options);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result != null) {
            return;
        }
        StateErrors.fail("Launcher has not been initialized");
    }

    public final void setLauncher(Receiver<I> launcher) {
        this.launcher = launcher;
    }

    public final void unregister() {
        Receiver<I> launcher = this.launcher;
        Unit result;
        if (launcher != null) {
            launcher.finish();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result != null) {
            return;
        }
        StateErrors.fail("Launcher has not been initialized");
    }
}
