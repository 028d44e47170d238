/*
 * Decodes one data type into a transcoded resource by trying its decode paths in order. load
 * borrows a throwable list from a pool, and tryDecodePaths returns the first non-null result,
 * recording each path's LoadException. The list goes back to the pool whether or not loading
 * succeeds. If no path succeeds, a LoadException carrying copies of all recorded causes is thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final Pool<List<Throwable>> listPool;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.listPool = listPool;
        this.decodePaths = Preconditions.checkNotEmpty(decodePaths);
        // Built once here, naming the data, resource and transcode classes, rather than on each
        // failed load.
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> load(com.bumptech.glide.load.data.a<Data> rewinder, Options options, int width, int height, DecodePath.DecodeCallback<ResourceType> decodeCallback) throws LoadException {
        List<Throwable> throwables = (List) Preconditions.checkNotNull(this.listPool.acquire());
        try {
            return tryDecodePaths(rewinder, options, width, height, decodeCallback, throwables);
        } finally {
            // Runs on every exit, including when tryDecodePaths throws.
            this.listPool.release(throwables);
        }
    }

    public final Resource<Transcode> tryDecodePaths(com.bumptech.glide.load.data.a<Data> rewinder, Options options, int width, int height, DecodePath.DecodeCallback<ResourceType> decodeCallback, List<Throwable> exceptions) throws LoadException {
        int size = this.decodePaths.size();
        Resource<Transcode> result = null;
        for (int i = 0; i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> path = this.decodePaths.get(i);
            try {
                result = path.decode(rewinder, width, height, options, decodeCallback);
            } catch (LoadException e) {
                exceptions.add(e);

            }
            // A path that returns null without throwing counts as a miss but adds no cause.
            if (result != null) {
                break;
            }
        }
        if (result != null) {
            return result;
        }
        // The causes are copied because the pooled list is released as this exception leaves load.
        throw new LoadException(this.failureMessage, new ArrayList<Throwable>(exceptions));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
    }
}
