/*
 * Loads an in-memory byte array as image source data, handing it out as either a ByteBuffer or an
 * InputStream. A factory builds the loader with a converter, and buildLoadData keys the request on
 * the array. It then passes the array and converter to a fetcher, which converts synchronously
 * inside loadData and reports the data as local.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * The converter shared by every fetcher this loader builds.
     */
    public final ByteArrayConverter<Data> factory;

    /**
     * Decides the output type: convert produces the value from the bytes, and getDataClass reports
     * its class.
     */
    public interface ByteArrayConverter<Data> {
        Data convert(byte[] paramArrayOfByte);

        Class<Data> getDataClass();
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayLoader.ByteArrayConverter<Data> converter;

        public final byte[] data;

        public ByteArrayFetcher(byte[] data, ByteArrayLoader.ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        /**
         * Nothing to release, since the fetcher opens nothing that outlives loadData.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Cancelling has no effect because the conversion completes before loadData returns.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // Converts on the calling thread, and the callback fires before loadData returns.
            callback.onDataReady(this.converter.convert(this.data));
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<ByteBuffer>(
                    new ByteArrayLoader.ByteArrayConverter<ByteBuffer>() {
                        @Override
                        public Class<ByteBuffer> getDataClass() {
                            return ByteBuffer.class;
                        }

                        @Override
                        public ByteBuffer convert(byte[] model) {
                            // wrap shares the array instead of copying it, so later changes to the
                            // array show through the buffer.
                            return ByteBuffer.wrap(model);
                        }
                    });
        }
    }

    public static class ByteStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<InputStream>(
                    new ByteArrayLoader.ByteArrayConverter<InputStream>() {
                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public InputStream convert(byte[] model) {
                            // The stream reads straight from the array without a copy.
                            return new ByteArrayInputStream(model);
                        }
                    });
        }
    }

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.factory = converter;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
        // The byte array itself serves as the cache key object.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, this.factory));
    }

    @Override
    public boolean handles(byte[] model) {
        // Accepts every byte array, empty ones included.
        return true;
    }
}
