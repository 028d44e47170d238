/*
 * Caches ImageVectorEntry values under a key made of a theme and configuration flags. Each entry
 * is held through a WeakReference, so the cache alone does not keep it alive. put stores a fresh
 * weak reference and getEntry returns its referent. onConfigurationChanged prunes entries that
 * were collected or that a configuration change affects. All methods share one HashMap and do no
 * synchronization.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ImageVectorCache {
    public final HashMap<Key, WeakReference<ImageVectorEntry>> cache = new HashMap<>();

    /**
     * Returns null in two cases: the key was never stored, or its entry has been garbage
     * collected. A stale mapping stays in the map until onConfigurationChanged or clear removes
     * it.
     */
    public final ImageVectorEntry getEntry(Key key) {
        WeakReference<ImageVectorEntry> weakReference = this.cache.get(key);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * i is a Configuration change mask. An entry is dropped when its referent is gone or when
     * Configuration.needNewResources says that mask affects the entry's configFlags. For example,
     * an entry whose flags include the orientation bit is removed when i contains that bit.
     */
    public final void onConfigurationChanged(int i) {
        Iterator<Map.Entry<Key, WeakReference<ImageVectorEntry>>> it = this.cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Key, WeakReference<ImageVectorEntry>> next = it.next();
            ImageVectorEntry imageVectorEntry = next.getValue().get();
            if (imageVectorEntry == null || Configuration.needNewResources(i, imageVectorEntry.getConfigFlags())) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // calling cache.remove inside the loop would raise.
                it.remove();
            }
        }
    }

    public final void put(Key key, ImageVectorEntry imageVectorEntry) {
        this.cache.put(key, new WeakReference<>(imageVectorEntry));
    }

    public final void clear() {
        this.cache.clear();
    }

    public static final class ImageVectorEntry {
        public final ce3 imageVector;
        public final int configFlags;

        public ImageVectorEntry(ce3 imageVector, int configFlags) {
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }

        public final int getConfigFlags() {
            return this.configFlags;
        }

        public final ce3 getImageVector() {
            return this.imageVector;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageVectorEntry)) {
                return false;
            }
            ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
            if (!bm3.b(this.imageVector, imageVectorEntry.imageVector)) {
                return false;
            }
            return this.configFlags == imageVectorEntry.configFlags;
        }

        @Override
        public int hashCode() {
            return (this.imageVector.hashCode() * 31) + this.configFlags;
        }

        @Override
        public String toString() {
            return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
        }
    }

    /**
     * Two keys match only when both the theme and configFlags are equal, so one theme under
     * different flags gets separate cache slots.
     */
    public static final class Key {
        public final Resources.Theme theme;
        public final int configFlags;

        public Key(Resources.Theme theme, int configFlags) {
            this.theme = theme;
            this.configFlags = configFlags;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            if (!bm3.b(this.theme, key.theme)) {
                return false;
            }
            return this.configFlags == key.configFlags;
        }

        @Override
        public int hashCode() {
            // Uses theme hash times 31 plus the flags, over the same two fields that equals
            // compares.
            return (this.theme.hashCode() * 31) + this.configFlags;
        }

        @Override
        public String toString() {
            return "Key(theme=" + this.theme + "" + this.configFlags + ")";
        }
    }
}
