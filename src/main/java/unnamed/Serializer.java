package unnamed;

public interface Serializer<T> {
    /**
     * Describes the structure that serialize writes for values of T.
     */
    public SchemaDescriptor getDescriptor();
    
    /**
     * Serialize an instance of type T to the output encoder.
     */
    public void serialize(Encoder encoder, T value);
}
