/*
 * Holds one shared Boolean SemanticsKey named TestTagsAsResourceId, built with false and
 * KeepFirstMerge so merged values keep the first.
 */
package unnamed;

public final class TestTagsFeature {
    public static final TestTagsFeature instance = new TestTagsFeature();

    public static final SemanticsKey<Boolean> testTagsAsResourceId =
            new SemanticsKey<>("TestTagsAsResourceId", false, KeepFirstMerge.instance);

    public final SemanticsKey<Boolean> getTestTagsAsResourceId() {
        return testTagsAsResourceId;
    }
}
