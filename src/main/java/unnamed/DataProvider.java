/*
 * Adds access to a DataSource on top of what LifecycleProvider supplies.
 */
package unnamed;

public interface DataProvider extends LifecycleProvider {
    DataSource getDataSource();
}
