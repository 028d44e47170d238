/*
 * Float animation spec backed by a spring simulation built from a damping ratio, a stiffness and a
 * visibility threshold. The value and velocity queries set the start velocity on the shared
 * simulation, then evaluate it at the play time in milliseconds. The duration query estimates
 * settling time with SpringMath and scales it back to nanoseconds.
 */
package unnamed;

public final class SpringFloatAnimationSpec implements FloatAnimationSpec {
    public final float dampingRatio;
    public final SpringSimulation spring;
    public final float stiffness;
    public final float visibilityThreshold;

    public SpringFloatAnimationSpec(float f, float f2, float f3, int i, DefaultConstructorMarker constructorMarker) {
        // Each set mask bit selects a default: bit 1 gives damping 1.0, bit 2 stiffness 1500, and
        // bit 4 threshold 0.01. The no-argument constructor passes 7, which takes all three
        // defaults.
        this((i & 1) != 0 ? 1.0f : f, (i & 2) != 0 ? 1500.0f : f2, (i & 4) != 0 ? 0.01f : f3);
    }

    @Override
    public VectorizedAnimationSpec createAnimationSpec(BidirectionalConverter bidirectionalConverter) {
        return AnimationSpecConversions.toAnimationSpec(this, bidirectionalConverter);
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float initialVelocity, float targetValue) {
        this.spring.setStartVelocity(initialVelocity);
        // Integer division truncates to whole milliseconds, so 16,999,999 ns is evaluated at 16
        // ms.
        return ValueExtractor.getValue(this.spring.getValueAt(initialValue, targetValue, playTimeNanos / 1000000));
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float initialVelocity, float targetValue) {
        this.spring.setStartVelocity(initialVelocity);
        return ValueExtractor.getVelocity(this.spring.getValueAt(initialValue, targetValue, playTimeNanos / 1000000));
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // Velocity and displacement are divided by the threshold, so a 100-unit distance with
        // threshold 0.01 enters as 10,000. The result is multiplied by 1,000,000, the same factor
        // the value queries divide by.
        return 1000000 * SpringMath.settlingDuration(this.spring.getNaturalFrequency(), this.spring.getDampingRatio(), initialVelocity / this.visibilityThreshold, (initialValue - targetValue) / this.visibilityThreshold, 1.0f);
    }

    @Override
    public VectorizedFiniteAnimationSpec createVectorSpec(BidirectionalConverter bidirectionalConverter) {
        return AnimationSpecConversions.toVectorSpec(this, bidirectionalConverter);
    }

    @Override
    public float getStartVelocity(float f, float f2, float f3) {
        return 0.0f;
    }

    public SpringFloatAnimationSpec() {
        this(0.0f, 0.0f, 0.0f, 7, (DefaultConstructorMarker) null);
    }

    public SpringFloatAnimationSpec(float f, float f2, float f3) {
        this.dampingRatio = f;
        this.stiffness = f2;
        this.visibilityThreshold = f3;
        SpringSimulation springSimulation = new SpringSimulation(1.0f);
        springSimulation.setDampingRatio(f);
        springSimulation.setStiffness(f2);
        this.spring = springSimulation;
    }
}
