package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Data that can be read from.
 */
public interface DataSource extends Closeable {
    /**
     * Gets the MIME type of this data source.
     */
    String getMimeType();

    /**
     * Gets the name of this data source.
     */
    String getName();

    /**
     * Gets whether the underlying data of this {@link DataSource} is still valid.
     */
    boolean isValid();

    /**
     * Opens a fresh {@link InputStream} for the data.
     *
     * @throws IOException if an I/O error occurs while opening the stream.
     */
    InputStream openStream() throws IOException;
}
