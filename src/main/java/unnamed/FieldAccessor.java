/*
 * Operations on a field found by a long offset inside an object: clear it, merge it from a second
 * object, or read it as a list.
 */
package unnamed;

import java.util.List;

public interface FieldAccessor {
    void clear(Object paramObject, long paramLong);

    <L> void mergeField(Object paramObject1, Object paramObject2, long paramLong);

    <L> List<L> getList(Object paramObject, long paramLong);
}
