/*
 * Estimates the intrinsic size of a line of children separated by fixed spacing, where each
 * child's flex weight comes from FlexGrowRules. The measureMax* methods lay children out along the
 * main axis, fixed children first in list order and flex children sharing the leftover by weight,
 * then return the largest cross-axis size. The measureTotal* methods add up main-axis sizes
 * instead. Plain variants use width as the main axis and Basis variants use height. Every method
 * returns 0 for an empty list.
 */
package unnamed;

import java.util.List;

public final class IntrinsicSizeCalculator {
    public static final IntrinsicSizeCalculator INSTANCE = new IntrinsicSizeCalculator();

    /**
     * Returns the largest maxIntrinsicHeight among children, each measured at its share of width.
     * Example: available 100, spacing 10, fixed child A with max width 30, flex children B weight
     * 1 and C weight 3. Spacing reserves 20, A takes 30, leaving 50, and one weight unit is
     * round(50 / 4) = 13. So B is measured at width 13, C at 39, and A at 30, and the tallest
     * wins.
     */
    public final int measureMaxWidth(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        // Spacing for the n - 1 gaps is reserved before any child and capped at available.
        int availableWidth = Math.min((measurables.size() - 1) * spacing, available);
        int totalSize = 0;
        float flexGrow = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow2 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            // A weight of exactly 0 marks a fixed child; a negative weight matches neither branch,
            // so that child is measured in neither loop but still counts toward the spacing.
            if (flexGrow2 == 0.0f) {
                // This is the width still free for this fixed child, or Integer.MAX_VALUE when
                // unbounded. With non-negative intrinsic widths the running total never passes
                // available, and earlier children in the list are served first.
                int i = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - availableWidth;
                int min = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), i);
                availableWidth += min;
                totalSize = Math.max(totalSize, intrinsicMeasurable.maxIntrinsicHeight(min));
            } else if (flexGrow2 > 0.0f) {
                flexGrow += flexGrow2;
            }
        }
        // Width per unit of weight: 0 when no child flexes, in which case the second loop measures
        // nothing. Unbounded stays unbounded rather than dividing Integer.MAX_VALUE, and Math.max
        // clamps an exhausted leftover to 0.
        int intrinsicWidth = flexGrow == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - availableWidth, 0) / flexGrow);
        for (IntrinsicMeasurable intrinsicMeasurable2 : measurables) {
            float flexGrow3 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable2));
            if (flexGrow3 > 0.0f) {
                // Each flex child gets weight times the per-unit width, rounded separately, so the
                // shares can sum to slightly more or less than the leftover.
                totalSize = Math.max(totalSize, intrinsicMeasurable2.maxIntrinsicHeight(intrinsicWidth != Integer.MAX_VALUE ? Math.round(intrinsicWidth * flexGrow3) : Integer.MAX_VALUE));
            }
        }
        return totalSize;
    }

    /**
     * Sums main-axis widths taken from maxIntrinsicWidth(available). Example: spacing 10, fixed A
     * 30, B weight 1 width 40, C weight 2 width 50. The per-unit sizes are 40 and 25; the largest,
     * 40, times total weight 3 gives 120, so the result is 120 + 30 + 20 = 170.
     */
    public final int measureTotalWidth(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            int intrinsicSize = intrinsicMeasurable.maxIntrinsicWidth(available);
            if (flexGrow == 0.0f) {
                fixedSize += intrinsicSize;
            } else if (flexGrow > 0.0f) {
                totalWeight += flexGrow;
                // Dividing by weight gives the width one weight unit would need for this child to
                // fit, rounded per child before taking the maximum.
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(intrinsicSize / flexGrow));
            }
        }
        // weighted children all get the largest size per unit of weight
        return Math.round(maxWeightedSize * totalWeight) + fixedSize + ((measurables.size() - 1) * spacing);
    }

    /**
     * Same layout pass as measureMaxWidth, but each child's height comes from minIntrinsicHeight
     * at the width it was given; main-axis widths still come from maxIntrinsicWidth.
     */
    public final int measureMaxHeight(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int availableWidth = Math.min((measurables.size() - 1) * spacing, available);
        int totalSize = 0;
        float flexGrow = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow2 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            if (flexGrow2 == 0.0f) {
                int i = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - availableWidth;
                int min = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), i);
                availableWidth += min;
                totalSize = Math.max(totalSize, intrinsicMeasurable.minIntrinsicHeight(min));
            } else if (flexGrow2 > 0.0f) {
                flexGrow += flexGrow2;
            }
        }
        int intrinsicWidth = flexGrow == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - availableWidth, 0) / flexGrow);
        for (IntrinsicMeasurable intrinsicMeasurable2 : measurables) {
            float flexGrow3 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable2));
            if (flexGrow3 > 0.0f) {
                totalSize = Math.max(totalSize, intrinsicMeasurable2.minIntrinsicHeight(intrinsicWidth != Integer.MAX_VALUE ? Math.round(intrinsicWidth * flexGrow3) : Integer.MAX_VALUE));
            }
        }
        return totalSize;
    }

    /**
     * Same summation as measureTotalWidth, using minIntrinsicWidth(available) for each child.
     */
    public final int measureTotalHeight(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            int intrinsicSize = intrinsicMeasurable.minIntrinsicWidth(available);
            if (flexGrow == 0.0f) {
                fixedSize += intrinsicSize;
            } else if (flexGrow > 0.0f) {
                totalWeight += flexGrow;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(intrinsicSize / flexGrow));
            }
        }
        return Math.round(maxWeightedSize * totalWeight) + fixedSize + ((measurables.size() - 1) * spacing);
    }

    /**
     * Same summation with height as the main axis, using maxIntrinsicHeight(available); spacing is
     * still added n - 1 times.
     */
    public final int measureTotalWidthBasis(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            int intrinsicSize = intrinsicMeasurable.maxIntrinsicHeight(available);
            if (flexGrow == 0.0f) {
                fixedSize += intrinsicSize;
            } else if (flexGrow > 0.0f) {
                totalWeight += flexGrow;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(intrinsicSize / flexGrow));
            }
        }
        return Math.round(maxWeightedSize * totalWeight) + fixedSize + ((measurables.size() - 1) * spacing);
    }

    /**
     * Height-axis version of measureMaxWidth. Fixed children take height from maxIntrinsicHeight
     * at unbounded width, and flex children split the leftover height by weight. The result is the
     * largest maxIntrinsicWidth at each child's height.
     */
    public final int measureMaxWidthBasis(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int availableWidth = Math.min((measurables.size() - 1) * spacing, available);
        int totalSize = 0;
        float flexGrow = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow2 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            if (flexGrow2 == 0.0f) {
                int i = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - availableWidth;
                int min = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), i);
                availableWidth += min;
                totalSize = Math.max(totalSize, intrinsicMeasurable.maxIntrinsicWidth(min));
            } else if (flexGrow2 > 0.0f) {
                flexGrow += flexGrow2;
            }
        }
        int intrinsicWidth = flexGrow == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - availableWidth, 0) / flexGrow);
        for (IntrinsicMeasurable intrinsicMeasurable2 : measurables) {
            float flexGrow3 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable2));
            if (flexGrow3 > 0.0f) {
                totalSize = Math.max(totalSize, intrinsicMeasurable2.maxIntrinsicWidth(intrinsicWidth != Integer.MAX_VALUE ? Math.round(intrinsicWidth * flexGrow3) : Integer.MAX_VALUE));
            }
        }
        return totalSize;
    }

    /**
     * Summation using minIntrinsicHeight(available) as each child's main-axis size.
     */
    public final int measureTotalHeightBasis(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            int intrinsicSize = intrinsicMeasurable.minIntrinsicHeight(available);
            if (flexGrow == 0.0f) {
                fixedSize += intrinsicSize;
            } else if (flexGrow > 0.0f) {
                totalWeight += flexGrow;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(intrinsicSize / flexGrow));
            }
        }
        return Math.round(maxWeightedSize * totalWeight) + fixedSize + ((measurables.size() - 1) * spacing);
    }

    /**
     * As measureMaxWidthBasis, but it returns the largest minIntrinsicWidth at each child's
     * allotted height.
     */
    public final int measureMaxHeightBasis(List<? extends IntrinsicMeasurable> measurables, int available, int spacing) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int availableWidth = Math.min((measurables.size() - 1) * spacing, available);
        int totalSize = 0;
        float flexGrow = 0.0f;
        for (IntrinsicMeasurable intrinsicMeasurable : measurables) {
            float flexGrow2 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable));
            if (flexGrow2 == 0.0f) {
                int i = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - availableWidth;
                int min = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), i);
                availableWidth += min;
                totalSize = Math.max(totalSize, intrinsicMeasurable.minIntrinsicWidth(min));
            } else if (flexGrow2 > 0.0f) {
                flexGrow += flexGrow2;
            }
        }
        int intrinsicWidth = flexGrow == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - availableWidth, 0) / flexGrow);
        for (IntrinsicMeasurable intrinsicMeasurable2 : measurables) {
            float flexGrow3 = FlexGrowRules.resolve(FlexGrowRules.flexOf(intrinsicMeasurable2));
            if (flexGrow3 > 0.0f) {
                totalSize = Math.max(totalSize, intrinsicMeasurable2.minIntrinsicWidth(intrinsicWidth != Integer.MAX_VALUE ? Math.round(intrinsicWidth * flexGrow3) : Integer.MAX_VALUE));
            }
        }
        return totalSize;
    }
}
