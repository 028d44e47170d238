/*
 * Holds four int session-type constants and three static getters that return three of them, with a
 * Companion whose methods forward to those getters.
 */
package unnamed;

public final class SessionTypes {

  public static final Companion Companion = new Companion();

  /**
   * typeOf returns its argument unchanged, so TYPE_TWO to TYPE_FIVE are 0, 1, 2 and 3.
   */
  public static final int TYPE_TWO = typeOf(0);

  public static final int TYPE_THREE = typeOf(1);

  public static final int TYPE_FOUR = typeOf(2);

  public static final int TYPE_FIVE = typeOf(3);

  /**
   * Returns 2; getSecondType() gives 3 and getThirdType() gives 0.
   */
  public static final int getFirstType() {
    return TYPE_FOUR;
  }

  public static final int getSecondType() {
    return TYPE_FIVE;
  }

  public static final int getThirdType() {
    return TYPE_TWO;
  }

  public static int typeOf(int value) {
    return value;
  }

  public static final boolean typesEqual(int first, int second) {
    return first == second;
  }

  public static final class Companion {
    public Companion() {
    }

    public final int getFirstType() {
      return SessionTypes.getFirstType();
    }

    public final int getSecondType() {
      return SessionTypes.getSecondType();
    }

    public final int getThirdType() {
      return SessionTypes.getThirdType();
    }
  }
}
