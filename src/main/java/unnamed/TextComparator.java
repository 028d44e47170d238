package unnamed;

/**
 * Declares four ways to compare two strings, each of which returns an int ordering.
 */
public interface TextComparator {
   int compareWithLocale(String lhs, String rhs);

   int compareLoose(String lhs, String rhs);

   int compareIgnoringCase(String lhs, String rhs);

   int compareStrict(String lhs, String rhs);
}
