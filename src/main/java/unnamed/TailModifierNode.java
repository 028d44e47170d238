/*
 * Modifier node whose toString returns "<tail>" and which keeps an attached flag: K1 sets it, L1
 * clears it, and isAttached reads it.
 */
package unnamed;

public final class TailModifierNode extends androidx.compose.ui.d.c {
    public boolean attached;

    public TailModifierNode() {
        Q1(0);
    }

    @Override
    public void K1() {
        this.attached = true;
    }

    @Override
    public void L1() {
        this.attached = false;
    }

    public final boolean isAttached() {
        return this.attached;
    }

    @Override
    public String toString() {
        return "<tail>";
    }
}
