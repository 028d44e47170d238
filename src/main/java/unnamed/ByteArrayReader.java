package unnamed;

public final class ByteArrayReader extends CodedReader {

//region State Data Members

    public int currentLimit = Integer.MAX_VALUE;

    public int bufferSizeAfterLimit = 0;

    public int totalBufferedBytes = 0;

//endregion

//region Constructors

    public ByteArrayReader(final byte[] bytes, int off, int length, boolean disableAliasing, p8a registry) {
        super(null);
    }

//endregion

    /**
     * Resets the current limit to zero, moves the combined count into bufferSizeAfterLimit
     * and returns the previous limit.
     */
    public final int recomputeBufferSizeAfterLimit(int bufferSize) {
        final int currentDataLeft = currentLimit;

        // The old limit is saved first because this line overwrites it.
        currentLimit = 0;

        totalBufferedBytes += bufferSizeAfterLimit;

        // For example, bufferSizeAfterLimit 3 and totalBufferedBytes 2 give 5 and reset the total
        // to 0. A sum of 0 or less leaves 0.
        if (totalBufferedBytes > 0) {
            bufferSizeAfterLimit = totalBufferedBytes;
            totalBufferedBytes = 0;
        }
        else {
            bufferSizeAfterLimit = 0;
        }

        return currentDataLeft;
    }

}
