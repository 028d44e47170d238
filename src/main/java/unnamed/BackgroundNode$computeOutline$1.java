/*
 * Zero-argument callback that BackgroundNode.computeOutline runs through observeReads. invoke2
 * asks the node's current shape for an outline, using the captured draw scope's size and layout
 * direction, and stores it in the shared ObjectRef for computeOutline to read; invoke returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BackgroundNode$computeOutline$1 extends LambdaBase implements Function0 {
    public final ObjectRef<Outline> $outline;
    public final DrawScope $this_apply;
    public final BackgroundNode this$0;

    public BackgroundNode$computeOutline$1(ObjectRef<Outline> outline, BackgroundNode backgroundNode, DrawScope drawScope) {
        super(0);
        this.$outline = outline;
        this.this$0 = backgroundNode;
        this.$this_apply = drawScope;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$outline.element = this.this$0.getShape().createOutline(this.$this_apply.getSize(), this.$this_apply.getLayoutDirection(), this.$this_apply);
    }
}
