package unnamed;

public final class StreamFactory {

//region Value Factories

    public static ByteSequence createStream(StreamSource streamSource, byte[] byteSequence) {
        // The result of this call is not used.
        streamSource.e();

        // The result depends only on byteSequence; streamSource adds nothing to it.
        return new LiteralByteString2(byteSequence);
    }

//endregion Value Factories

}
