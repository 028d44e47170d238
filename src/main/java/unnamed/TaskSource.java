/*
 * Subclasses decide whether a file of type F is eligible and build a u31 array for it.
 */
package unnamed;

public abstract class TaskSource<F> {

    public abstract u31<qe8>[] createTasks(F file);

    public abstract boolean isEligible(F file);

}
