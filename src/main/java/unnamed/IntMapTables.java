/*
 * Holds fixed integer-to-integer tables, most paired with an inverse built by invert, and lookup
 * methods that read a forward table and return 0 for a missing key. Most tables map each key to
 * itself; sparseCodes, wideCodes and shiftedCodes do not. Static fields initialize in text order,
 * so every inverse is declared below its source and invert never receives a field that is still
 * null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IntMapTables {

    /**
     * Each key from 1 to 6 maps to itself; listing 5 first changes no lookup result.
     */
    public static final Map<Integer, Integer> fiveFirstSixCodes = MapUtils.mapOf(PairUtils.of(5, 5), PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(6, 6));

    /**
     * Inverting an identity table gives back the same pairs, since swapping k→k yields k→k.
     */
    public static final Map<Integer, Integer> fiveFirstSixCodesInverse = invert(fiveFirstSixCodes);

    /**
     * Identity on 1 to 4: the same pairs as fourCodesSecond, fourCodesThird and fourCodesFourth,
     * each kept as its own field.
     */
    public static final Map<Integer, Integer> fourCodesFirst = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4));

    public static final Map<Integer, Integer> fourCodesFirstInverse = invert(fourCodesFirst);

    /**
     * Keys run from 0 to 83 with gaps. In ascending key order the values run 1 to 57 in sequence,
     * except 0→58, 25→60, 54→61 and 69→59. All 61 values differ, so the inverse drops no entry.
     */
    public static final Map<Integer, Integer> sparseCodes = MapUtils.mapOf(PairUtils.of(0, 58), PairUtils.of(2, 1), PairUtils.of(4, 2), PairUtils.of(5, 3), PairUtils.of(8, 4), PairUtils.of(9, 5), PairUtils.of(10, 6), PairUtils.of(11, 7), PairUtils.of(13, 8), PairUtils.of(14, 9), PairUtils.of(16, 10), PairUtils.of(25, 60), PairUtils.of(26, 11), PairUtils.of(27, 12), PairUtils.of(28, 13), PairUtils.of(29, 14), PairUtils.of(31, 15), PairUtils.of(32, 16), PairUtils.of(33, 17), PairUtils.of(34, 18), PairUtils.of(35, 19), PairUtils.of(36, 20), PairUtils.of(37, 21), PairUtils.of(38, 22), PairUtils.of(39, 23), PairUtils.of(44, 24), PairUtils.of(46, 25), PairUtils.of(47, 26), PairUtils.of(48, 27), PairUtils.of(50, 28), PairUtils.of(51, 29), PairUtils.of(52, 30), PairUtils.of(53, 31), PairUtils.of(54, 61), PairUtils.of(55, 32), PairUtils.of(56, 33), PairUtils.of(57, 34), PairUtils.of(58, 35), PairUtils.of(59, 36), PairUtils.of(60, 37), PairUtils.of(61, 38), PairUtils.of(62, 39), PairUtils.of(63, 40), PairUtils.of(64, 41), PairUtils.of(65, 42), PairUtils.of(66, 43), PairUtils.of(68, 44), PairUtils.of(69, 59), PairUtils.of(70, 45), PairUtils.of(71, 46), PairUtils.of(72, 47), PairUtils.of(73, 48), PairUtils.of(74, 49), PairUtils.of(75, 50), PairUtils.of(76, 51), PairUtils.of(78, 52), PairUtils.of(79, 53), PairUtils.of(80, 54), PairUtils.of(81, 55), PairUtils.of(82, 56), PairUtils.of(83, 57));

    /**
     * For example, the inverse maps 60 back to 25 and 1 back to 2.
     */
    public static final Map<Integer, Integer> sparseCodesInverse = invert(sparseCodes);

    public static final Map<Integer, Integer> fourCodesSecond = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4));

    public static final Map<Integer, Integer> fourCodesSecondInverse = invert(fourCodesSecond);

    public static final Map<Integer, Integer> fiveCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5));

    public static final Map<Integer, Integer> fiveCodesInverse = invert(fiveCodes);

    public static final Map<Integer, Integer> threeCodesFirst = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3));

    public static final Map<Integer, Integer> threeCodesFirstInverse = invert(threeCodesFirst);

    public static final Map<Integer, Integer> tenCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5), PairUtils.of(6, 6), PairUtils.of(7, 7), PairUtils.of(8, 8), PairUtils.of(9, 9), PairUtils.of(10, 10));

    public static final Map<Integer, Integer> tenCodesInverse = invert(tenCodes);

    public static final Map<Integer, Integer> fourCodesThird = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4));

    public static final Map<Integer, Integer> fourCodesThirdInverse = invert(fourCodesThird);

    public static final Map<Integer, Integer> zeroToThreeCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(0, 0));

    public static final Map<Integer, Integer> zeroToThreeCodesInverse = invert(zeroToThreeCodes);

    public static final Map<Integer, Integer> threeCodesSecond = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3));

    public static final Map<Integer, Integer> threeCodesSecondInverse = invert(threeCodesSecond);

    public static final Map<Integer, Integer> twoCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2));

    public static final Map<Integer, Integer> twoCodesInverse = invert(twoCodes);

    public static final Map<Integer, Integer> threeCodesThird = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3));

    public static final Map<Integer, Integer> threeCodesThirdInverse = invert(threeCodesThird);

    public static final Map<Integer, Integer> sixCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5), PairUtils.of(6, 6));

    public static final Map<Integer, Integer> sixCodesInverse = invert(sixCodes);

    public static final Map<Integer, Integer> fourCodesFourth = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4));

    public static final Map<Integer, Integer> fourCodesFourthInverse = invert(fourCodesFourth);

    /**
     * Identity on 0 to 5. Unlike the identity tables that start at 1, key 0 is present here.
     */
    public static final Map<Integer, Integer> zeroToFiveCodes = MapUtils.mapOf(PairUtils.of(0, 0), PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5));

    public static final Map<Integer, Integer> zeroToFiveCodesInverse = invert(zeroToFiveCodes);

    public static final Map<Integer, Integer> sevenCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5), PairUtils.of(6, 6), PairUtils.of(7, 7));

    public static final Map<Integer, Integer> sevenCodesInverse = invert(sevenCodes);

    /**
     * A one-to-one shuffle of 1 to 67 onto 1 to 67, for example 4→1, 6→2 and 1→26. The inverse
     * therefore keeps all 67 pairs and maps 1 back to 4.
     */
    public static final Map<Integer, Integer> wideCodes = MapUtils.mapOf(PairUtils.of(1, 26), PairUtils.of(2, 27), PairUtils.of(3, 28), PairUtils.of(4, 1), PairUtils.of(5, 29), PairUtils.of(6, 2), PairUtils.of(7, 3), PairUtils.of(8, 4), PairUtils.of(9, 30), PairUtils.of(10, 31), PairUtils.of(11, 32), PairUtils.of(12, 33), PairUtils.of(13, 5), PairUtils.of(14, 6), PairUtils.of(15, 7), PairUtils.of(16, 8), PairUtils.of(17, 34), PairUtils.of(18, 9), PairUtils.of(19, 10), PairUtils.of(20, 11), PairUtils.of(21, 12), PairUtils.of(22, 13), PairUtils.of(23, 35), PairUtils.of(24, 62), PairUtils.of(25, 36), PairUtils.of(26, 37), PairUtils.of(27, 38), PairUtils.of(28, 39), PairUtils.of(29, 40), PairUtils.of(30, 41), PairUtils.of(31, 42), PairUtils.of(32, 43), PairUtils.of(33, 44), PairUtils.of(34, 45), PairUtils.of(35, 46), PairUtils.of(36, 47), PairUtils.of(37, 48), PairUtils.of(38, 64), PairUtils.of(39, 67), PairUtils.of(40, 14), PairUtils.of(41, 49), PairUtils.of(42, 50), PairUtils.of(43, 51), PairUtils.of(44, 66), PairUtils.of(45, 15), PairUtils.of(46, 16), PairUtils.of(47, 17), PairUtils.of(48, 52), PairUtils.of(49, 53), PairUtils.of(50, 54), PairUtils.of(51, 55), PairUtils.of(52, 18), PairUtils.of(53, 19), PairUtils.of(54, 20), PairUtils.of(55, 57), PairUtils.of(56, 58), PairUtils.of(57, 59), PairUtils.of(58, 56), PairUtils.of(59, 60), PairUtils.of(60, 21), PairUtils.of(61, 61), PairUtils.of(62, 22), PairUtils.of(63, 23), PairUtils.of(64, 24), PairUtils.of(65, 63), PairUtils.of(66, 25), PairUtils.of(67, 65));

    public static final Map<Integer, Integer> wideCodesInverse = invert(wideCodes);

    /**
     * Key 1 maps to 1 and keys 2 to 5 each map one higher. So 2 never appears as a value, and
     * shiftedCodesInverse has no key 2.
     */
    public static final Map<Integer, Integer> shiftedCodes = MapUtils.mapOf(PairUtils.of(2, 3), PairUtils.of(1, 1), PairUtils.of(4, 5), PairUtils.of(3, 4), PairUtils.of(5, 6));

    public static final Map<Integer, Integer> shiftedCodesInverse = invert(shiftedCodes);

    public static final Map<Integer, Integer> threeCodesFourth = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3));

    public static final Map<Integer, Integer> fourteenCodes = MapUtils.mapOf(PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5), PairUtils.of(6, 6), PairUtils.of(7, 7), PairUtils.of(8, 8), PairUtils.of(9, 9), PairUtils.of(10, 10), PairUtils.of(11, 11), PairUtils.of(12, 12), PairUtils.of(13, 13), PairUtils.of(14, 14));

    public static final Map<Integer, Integer> fourteenCodesInverse = invert(fourteenCodes);

    /**
     * Identity on 1 to 12 despite the scrambled listing, so lookups do not depend on the written
     * order.
     */
    public static final Map<Integer, Integer> twelveCodes = MapUtils.mapOf(PairUtils.of(2, 2), PairUtils.of(7, 7), PairUtils.of(6, 6), PairUtils.of(9, 9), PairUtils.of(10, 10), PairUtils.of(11, 11), PairUtils.of(3, 3), PairUtils.of(8, 8), PairUtils.of(4, 4), PairUtils.of(1, 1), PairUtils.of(12, 12), PairUtils.of(5, 5));

    public static final Map<Integer, Integer> zeroToEightCodes = MapUtils.mapOf(PairUtils.of(0, 0), PairUtils.of(1, 1), PairUtils.of(2, 2), PairUtils.of(3, 3), PairUtils.of(4, 4), PairUtils.of(5, 5), PairUtils.of(6, 6), PairUtils.of(7, 7), PairUtils.of(8, 8));

    public static final Map<Integer, Integer> zeroToEightCodesInverse = invert(zeroToEightCodes);

    public static final Map<Integer, Integer> twelveCodesInverse = invert(twelveCodes);

    /**
     * Only needs to sit below threeCodesFourth for text-order initialization to see a filled map.
     */
    public static final Map<Integer, Integer> threeCodesFourthInverse = invert(threeCodesFourth);

    // Builds a new map with each key and value swapped.
    public static final Map<Integer, Integer> invert(Map<Integer, Integer> map) {
        Iterable<Map.Entry<Integer, Integer>> entries = map.entrySet();
        // This value only presizes the map, with a floor of 16; the entries put below decide its
        // contents.
        int capacity = RangeUtils.atLeast(MapSizing.capacityFor(CollectionUtils.sizeOrDefault(entries, 10)), 16);
        // A LinkedHashMap keeps the swapped entries in the source's iteration order.
        Map destination = new LinkedHashMap(capacity);
        for (Map.Entry<Integer, Integer> entry : entries) {
            int key = ((Number) entry.getKey()).intValue();
            // The value becomes the key and the key the value, so entry 4→1 from wideCodes is
            // stored as 1→4.
            ValuePair pair = PairUtils.of(Integer.valueOf(((Number) entry.getValue()).intValue()), Integer.valueOf(key));
            // If two source keys shared a value, the later put would overwrite the earlier one.
            // Every table here has distinct values, so no pair is lost.
            destination.put(pair.first(), pair.second());
        }
        return destination;
    }

    /**
     * Map.get gives null for an absent key, and that null is turned into 0 instead of being
     * unboxed. Keys 1 to 4 return themselves; 0, 5 or any other key returns 0.
     */
    public static final int lookupFourCodesFourth(int key) {
        Integer num = fourCodesFourth.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * lookupSixCodes(6) gives 6, and lookupSixCodes(7) gives 0 like any key outside 1 to 6.
     */
    public static final int lookupSixCodes(int key) {
        Integer num = sixCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Same pairs as lookupFourCodesFourth, but read from the separate fourCodesFirst field.
     */
    public static final int lookupFourCodesFirst(int key) {
        Integer num = fourCodesFirst.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Reads fourCodesThird: keys 1 to 4 come back unchanged and all others give 0.
     */
    public static final int lookupFourCodesThird(int key) {
        Integer num = fourCodesThird.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Keys 1 to 10 come back as they are; 11 or any negative key gives 0.
     */
    public static final int lookupTenCodes(int key) {
        Integer num = tenCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Returns keys 1 to 6 unchanged; the order of pairs in fiveFirstSixCodes plays no part.
     */
    public static final int lookupFiveFirstSixCodes(int key) {
        Integer num = fiveFirstSixCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Reads threeCodesSecond, so only 1, 2 and 3 give a nonzero result.
     */
    public static final int lookupThreeCodesSecond(int key) {
        Integer num = threeCodesSecond.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Reads the same sixCodes table with the same code as lookupSixCodes, so the two always agree.
     */
    public static final int resolveSixCodes(int key) {
        Integer num = sixCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * lookupWideCodes(4) returns 1 and lookupWideCodes(24) returns 62; 0 and keys above 67 return
     * 0.
     */
    public static final int lookupWideCodes(int key) {
        Integer num = wideCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Gaps in the keys also give 0: lookupSparseCodes(1) returns 0, while key 2 returns 1 and key
     * 0 returns 58.
     */
    public static final int lookupSparseCodes(int key) {
        Integer num = sparseCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Keys 1 to 4 return themselves from fourCodesSecond; anything else returns 0.
     */
    public static final int lookupFourCodesSecond(int key) {
        Integer num = fourCodesSecond.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Only 1, 2 and 3 map through threeCodesFirst; other keys fall back to 0.
     */
    public static final int lookupThreeCodesFirst(int key) {
        Integer num = threeCodesFirst.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * lookupShiftedCodes(2) returns 3 and lookupShiftedCodes(5) returns 6; key 6 is absent and
     * returns 0.
     */
    public static final int lookupShiftedCodes(int key) {
        Integer num = shiftedCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Key 0 is in zeroToThreeCodes and maps to 0, so a result of 0 can come from key 0 or from any
     * missing key.
     */
    public static final int lookupZeroToThreeCodes(int key) {
        Integer num = zeroToThreeCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Reads threeCodesFourth, which maps 1, 2 and 3 to themselves; other keys give 0.
     */
    public static final int lookupThreeCodesFourth(int key) {
        Integer num = threeCodesFourth.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Only 1 and 2 map, so lookupTwoCodes(3) gives 0.
     */
    public static final int lookupTwoCodes(int key) {
        Integer num = twoCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Reads threeCodesThird: keys 1 to 3 return themselves and all others 0.
     */
    public static final int lookupThreeCodesThird(int key) {
        Integer num = threeCodesThird.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Keys 1 to 7 come back unchanged; 8 returns 0.
     */
    public static final int lookupSevenCodes(int key) {
        Integer num = sevenCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Keys 1 to 5 come back unchanged; 0 and 6 return 0.
     */
    public static final int lookupFiveCodes(int key) {
        Integer num = fiveCodes.get(Integer.valueOf(key));
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }
}
