/*
 * Holds a fixed mapping from ten body-site names to the integer codes 1 through 10, plus the
 * reverse lookup from code to name.
 */
package unnamed;

import java.util.Map;

public final class BodySiteCodes {
    public static final BodySiteCodes INSTANCE = new BodySiteCodes();
    public static final Map<String, Integer> SITE_CODES = MapFactory.mapOf(PairFactory.pairOf("armpit", 1), PairFactory.pairOf("finger", 2), PairFactory.pairOf("forehead", 3), PairFactory.pairOf("mouth", 4), PairFactory.pairOf("rectum", 5), PairFactory.pairOf("temporal_artery", 6), PairFactory.pairOf("toe", 7), PairFactory.pairOf("ear", 8), PairFactory.pairOf("wrist", 9), PairFactory.pairOf("vagina", 10));
    /**
     * Built from SITE_CODES during class loading, so it must stay declared after it; the ten codes
     * are all distinct.
     */
    public static final Map<Integer, String> SITE_NAMES = MapUtils.invert(SITE_CODES);
}
