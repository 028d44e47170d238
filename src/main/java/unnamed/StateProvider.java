/*
 * Contract that provides an id and a load call taking a boolean flag.
 */
package unnamed;

public interface StateProvider {
    iv7<ti3> load(boolean z);

    iv7<String> getId();
}
