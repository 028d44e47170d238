/*
 * Wraps another InputStream, forwards every call to it and remembers the IOException last thrown
 * by a read or skip. Instances are recycled through a shared queue: obtain takes one or creates it
 * and attaches a stream, and release detaches the stream and returns the wrapper to the queue.
 * After release, the wrapped stream is null and every forwarding call throws NullPointerException
 * until the next obtain.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * Shared by all threads; every access is synchronized on the queue itself.
     */
    public static final Queue<PooledInputStream> pool = Util.createQueue(0);
    public InputStream wrappedStream;
    public IOException lastException;

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream pooledStream;
        Queue<PooledInputStream> queue = pool;
        synchronized (queue) {
            pooledStream = queue.poll();
        }
        // When the pool is empty, poll returns null, so a new wrapper is created.
        if (pooledStream == null) {
            pooledStream = new PooledInputStream();
        }
        pooledStream.setWrappedStream(inputStream);
        return pooledStream;
    }

    @Override
    public int available() throws IOException {
        return this.wrappedStream.available();
    }

    @Override
    public void close() throws IOException {
        // Closing does not return the wrapper to the pool; release must still be called.
        this.wrappedStream.close();
    }

    public IOException getLastException() {
        return this.lastException;
    }

    @Override
    public void mark(int readlimit) {
        this.wrappedStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrappedStream.markSupported();
    }

    public void release() {
        // release does not close the wrapped stream; it only drops the reference and the recorded
        // error, so the next obtain starts clean.
        this.lastException = null;
        this.wrappedStream = null;
        Queue<PooledInputStream> queue = pool;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    @Override
    public int read() throws IOException {
        try {
            return this.wrappedStream.read();
        } catch (IOException e) {
            // The exception is stored and then rethrown, so callers still see it.
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrappedStream.reset();
    }

    public void setWrappedStream(InputStream inputStream) {
        this.wrappedStream = inputStream;
    }

    @Override
    public long skip(long ns) throws IOException {
        try {
            return this.wrappedStream.skip(ns);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            return this.wrappedStream.read(b);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return this.wrappedStream.read(b, off, len);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
