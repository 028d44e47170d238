/*
 * Pad keys with their digit values in grid order, so a key's index gives its cell: ZERO at index
 * 10 sits in row 10 / 3 = 3, column 10 % 3 = 1.
 */
package unnamed

/**
 * The timer's number pad in layout order, read row by row three to a row (keyAt): digits 1 to 9,
 * then "00", 0 and backspace. digit is null for the two keys that are not a single digit.
 */
enum class NumberPadKey(val digit: Int?) {
    ONE(1), TWO(2), THREE(3),
    FOUR(4), FIVE(5), SIX(6),
    SEVEN(7), EIGHT(8), NINE(9),
    DOUBLE_ZERO(null), ZERO(0), BACKSPACE(null)
}
