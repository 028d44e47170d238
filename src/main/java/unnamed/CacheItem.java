/*
 * Value type holding a cache source, name and file; create() returns the concrete CacheItemValue.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class CacheItem {

    public static CacheItem create(CacheSource source, String name, File file) {
        return new CacheItemValue(source, name, file);
    }

    public abstract CacheSource getSource();

    public abstract File getFile();

    public abstract String getName();
}
