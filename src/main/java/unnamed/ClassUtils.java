/*
 * Static helpers that compare two objects' runtime classes by identity and return an object's
 * class.
 */
package unnamed;

public final class ClassUtils {

  public static final boolean isSameClass(Object x, Object y) {
    return x.getClass() == y.getClass();
  }

  public static final Object getClassOf(Object object) {
    return object.getClass();
  }
}
