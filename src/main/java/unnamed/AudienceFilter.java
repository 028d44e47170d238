package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Base of an audience filter, with static helpers that evaluate number and string filters
 * in ternary logic: TRUE, FALSE, or null when the result is unknown.
 */
public abstract class AudienceFilter {

    public String name;

    public int kind;

    public Boolean resultBool;

    public Boolean negatedResult;

    public Long resultLong;

    public Long cachedLong;

    public AudienceFilter(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    /**
     * Evaluates a double against a number filter, allowing for its ulp when checking equality.
     *
     * @param value numeric value from matched element.
     * @param compare filter comparison.
     * @return TRUE, FALSE, or null based upon ternary logic.
     */
    public static Boolean evaluateDouble(double value, NumberFilter compare) {
        try {
            return compareDecimal(new BigDecimal(value), compare, Math.ulp(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean evaluateLong(long value, NumberFilter compare) {
        try {
            return compareDecimal(new BigDecimal(value), compare, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Inverts the result when negate is set; an unknown (null) result stays unknown.
     */
    public static Boolean applyNegation(Boolean result, boolean negate) {
        if (result == null) {
            return null;
        }
        return result.booleanValue() != negate;
    }

    /**
     * Compares a value against the comparison value or range of a number filter.
     *
     * @param value number to compare.
     * @param compare filter comparison.
     * @param ulp tolerance unit for EQUAL; 0 for an exact match.
     *
     * @return TRUE, FALSE, or null based upon ternary logic.
     */
    public static Boolean compareDecimal(BigDecimal value, NumberFilter compare, double ulp) {
        Checks.checkNotNull(compare);

        // check for valid filter type and comparison value
        if (!compare.hasComparisonType() || compare.getComparisonType() == NumberFilter.ComparisonType.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }

        // check value range
        if (compare.getComparisonType() == NumberFilter.ComparisonType.BETWEEN) {
            if (!compare.hasMinValue() || !compare.hasMaxValue()) {
                // field not set or not set on appropriate filter
                return null;
            }
        } else {
            if (!compare.hasComparisonValue()) {
                // field not set for filter type
                return null;
            }
        }

        // check for valid numbers
        BigDecimal low = null;
        BigDecimal high = null;
        BigDecimal comparison = null;
        if (compare.getComparisonType() == NumberFilter.ComparisonType.BETWEEN) {
            if (!NumberChecks.isNumeric(compare.getMinValue()) ||
                    !NumberChecks.isNumeric(compare.getMaxValue())) {
                // invalid value
                return null;
            }
            try {
                low = new BigDecimal(compare.getMinValue());
                high = new BigDecimal(compare.getMaxValue());
            } catch (NumberFormatException e) {
                // not a number
                return null;
            }
        } else {
            if (!NumberChecks.isNumeric(compare.getComparisonValue())) {
                // invalid value
                return null;
            }
            try {
                comparison = new BigDecimal(compare.getComparisonValue());
            } catch (NumberFormatException e) {
                // not a number
                return null;
            }
        }

        // evaluate
        switch (compare.getComparisonType()) {
            case LESS_THAN:
                if (comparison != null) return value.compareTo(comparison) < 0;
                break;

            case GREATER_THAN:
                if (comparison != null) return value.compareTo(comparison) > 0;
                break;

            case EQUAL:
                if (comparison != null) {
                    if (ulp != 0.0) {
                        return value.compareTo(comparison.subtract(new BigDecimal(ulp).multiply(new BigDecimal(2)))) > 0 &&
                                value.compareTo(comparison.add(new BigDecimal(ulp).multiply(new BigDecimal(2)))) < 0;

                    } else {
                        return value.compareTo(comparison) == 0;
                    }
                }
                break;

            case BETWEEN:
                if (low != null) {
                    return value.compareTo(low) >= 0 && value.compareTo(high) <= 0;
                }
                break;

            default:
                return null;
        }

        // operand field not set for comparison type
        return null;
    }

    /**
     * Parses the string as a decimal and evaluates it against the filter.
     *
     * @param value value defined by type.
     * @param compare filter comparison.
     * @return TRUE, FALSE, or null based upon ternary logic; null when the string is not a number.
     */
    public static Boolean evaluateString(String value, NumberFilter compare) {
        if (!NumberChecks.isNumeric(value)) {
            return null;
        }

        try {
            return compareDecimal(new BigDecimal(value), compare, 0.0);
        } catch (NumberFormatException e) {
            // not a number
            return null;
        }
    }

    /**
     * Checks comparison type against a string value for match.
     *
     * @param value string value from target object in comparison.
     * @param matchType describes type of string comparison.
     * @param isCaseSensitive string matching using case.
     * @param compareValue value in filter for matching.
     * @param compareValueSet set of values for matching against.
     * @param matchValue value used in matching expression.
     * @param logger logger for invalid expressions.
     * @return TRUE, FALSE, or null based upon ternary logic.
     */
    public static Boolean matchString(String value,
                               StringFilter.MatchType matchType,
                               boolean isCaseSensitive,
                               String compareValue,
                               List<String> compareValueSet,
                               String matchValue,
                               LogSource logger) {

        // no value to match
        if (value == null) {
            return null;
        }

        // if not a list check if string comparison value is defined
        if (matchType == StringFilter.MatchType.IN_LIST) {
            if (compareValueSet == null || compareValueSet.isEmpty()) {
                return null;
            }
        } else if (compareValue == null) {
            return null;
        }

        // check if case insensitive matching
        if (!isCaseSensitive && matchType != StringFilter.MatchType.REGEXP) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        switch (matchType) {
            case REGEXP:
                if (matchValue == null) {
                    // comparison string not defined
                    return null;
                }

                int flags = 0;
                if (!isCaseSensitive) {
                    flags |= Pattern.CASE_INSENSITIVE;
                    flags |= Pattern.UNICODE_CASE;
                }

                try {
                    return Pattern.compile(matchValue, flags).matcher(value).matches();
                } catch (PatternSyntaxException pse) {
                    if (logger != null) {
                        logger.getLog().log("Invalid regular expression in REGEXP audience filter. expression", matchValue);
                    }
                    return null;
                }

            case PARTIAL:
                return value.contains(compareValue);

            case EXACT:
                return value.equals(compareValue);

            case ENDS_WITH:
                return value.endsWith(compareValue);

            case BEGINS_WITH:
                return value.startsWith(compareValue);

            case IN_LIST:
                if (compareValueSet == null) {
                    return null;
                }
                return compareValueSet.contains(value);

            case UNKNOWN_MATCH_TYPE:
            default:
                // unknown audience filter type
                return null;
        }
    }

    /**
     * Checks for valid string match. If the specified string match for the match type is missing then
     * the audience match is considered invalid.
     *
     * @param value string value from target object in comparison.
     * @param compare filter comparison.
     * @param logger logger for invalid expressions.
     * @return TRUE, FALSE, or null based upon ternary logic.
     */
    public static Boolean evaluateStringFilter(String value, StringFilter compare, LogSource logger) {
        Checks.checkNotNull(compare);

        // no value to match
        if (value == null) {
            return null;
        }

        // ensure string matching is defined
        if (!compare.hasMatchType() ||
                compare.getMatchType() == StringFilter.MatchType.UNKNOWN_MATCH_TYPE) {
            return null;
        }

        // if not a list check if string comparison value is defined
        if (compare.getMatchType() == StringFilter.MatchType.IN_LIST) {
            if (compare.getExpressionListCount() == 0) {
                return null;
            }
        } else {
            if (!compare.hasExpression()) {
                return null;
            }
        }

        StringFilter.MatchType matchType = compare.getMatchType();
        boolean isCaseSensitive = compare.isCaseSensitive();

        // check for match case sensitivity
        String comparison;
        if (!isCaseSensitive && matchType != StringFilter.MatchType.REGEXP && matchType != StringFilter.MatchType.IN_LIST) {
            comparison = compare.getExpression().toUpperCase(Locale.ENGLISH);
        } else {
            comparison = compare.getExpression();
        }

        Object mem = null;
        List<String> valueSet = null;
        if (compare.getExpressionListCount() != 0) {
            mem = compare.getExpressionList();
            valueSet = (List<String>)mem;

            // check for case insensitivity in values for in-list
            if (!isCaseSensitive) {
                ArrayList temp = new ArrayList<String>(((List<String>)mem).size());
                for (String string : (List<String>)mem) {
                    temp.add(string.toUpperCase(Locale.ENGLISH));
                }
                valueSet = Collections.unmodifiableList(temp);
            }
        }

        return matchString(
                value,
                matchType,
                isCaseSensitive,
                comparison,
                valueSet,
                (matchType == StringFilter.MatchType.REGEXP) ? comparison : null,
                logger);
    }

    public abstract int getKind();

    public abstract boolean isMatched();

    public abstract boolean isNegated();
}
