/*
 * Pairs a slide offset function with an animation spec as a value object that compares and hashes
 * by both fields.
 */
package unnamed;

public final class Slide {

    public final AnimationSpec<Dp> animationSpec;

    public final ThrowableHandler<Dimension, Dp> slideOffset;

    public final ThrowableHandler<Dimension, Dp> getSlideOffset() {
        return this.slideOffset;
    }

    public Slide(ThrowableHandler<? super Dimension, Dp> slideOffset, AnimationSpec<Dp> animationSpec) {

        super();
        // The unchecked cast narrows the handler's accepted input from any supertype of Dimension
        // to Dimension itself, which erasure leaves unchecked at run time.
        this.slideOffset = (ThrowableHandler<Dimension, Dp>) slideOffset;
        this.animationSpec = animationSpec;
    }

    public final AnimationSpec<Dp> getAnimationSpec() {
            return animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Slide)) {
            return false;
        } else {
            Slide that = (Slide)other;
            if (!Equality.areEqual(this.slideOffset, that.slideOffset)) {
                return false;
            } else {
                return Equality.areEqual(this.animationSpec, that.animationSpec);
            }
        }
    }

    @Override
    public int hashCode() {
            // Combines the two field hashes as offset hash times 31 plus spec hash; both fields
            // must be non-null here.
            int result = this.slideOffset.hashCode();
            result = result * 31 + this.animationSpec.hashCode();
            return result;
    }

    @Override
    public String toString() {
            return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ')';}



}
