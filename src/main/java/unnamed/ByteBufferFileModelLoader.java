/*
 * Turns a File model into a ByteBuffer load. buildLoadData pairs an ObjectKey made from the file
 * with a fetcher, and the fetcher reads the file when loadData is called, then reports either the
 * buffer or the IOException to the callback. Factory ignores the multi-model factory and returns a
 * new loader on each build call.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads {@link ByteBuffer ByteBuffers} from {@link java.io.File Files}.
 */
public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {
    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(File file, int width, int height, Options options) {
        // The key is built from the file alone; width, height and options are not used.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileModelLoader.ByteBufferFileFetcher(file));
    }

    @Override
    public boolean handles(File model) {
        // Accepts every File; whether it can be read is only found out when loadData runs.
        return true;
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        /**
         * Both cleanup and cancel do nothing because the read finishes inside loadData before it
         * returns.
         */
        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                callback.onDataReady(ByteBufferUtil.fromFile(file));
                return;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
                // this tag; the callback is told either way.
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
                return;
            }
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for loading {@link ByteBuffer ByteBuffers} from {@link File Files}.
     */
    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileModelLoader();
        }
    }
}
