/*
 * Maps 0, 1 and 2 to 1, 2 and 3 by scanning the candidates; any other value, such as 7, falls
 * through to 1.
 */
package unnamed;

public final class ChoiceTable {
    public static int findMatchingValue(int value) {
        int[] candidates = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int candidate = candidates[i];
            if (candidate == 0) {
                throw null;
            }
            if (candidate - 1 == value) {
                return candidate;
            }
        }
        return 1;
    }
}
