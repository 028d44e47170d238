/*
 * Holds a list of ExerciseItem values, built empty, from varargs or from a List, with the storage
 * left to ListBase.
 */
package unnamed;

import java.util.List;

public class ElementList 
        extends ListBase<ExerciseItem> {

    public ElementList() {}

    public ElementList(ExerciseItem... elements) {
        super(elements);
    }

    public ElementList(List<ExerciseItem> elements) {
        super(elements);
    }
}
