/*
 * Declares parsing of a message type from a ByteString or a CodedInputStream with an extension
 * registry, failing with InvalidProtocolBufferException.
 */
package unnamed;

public interface MessageParser<MessageType> {
  MessageType parseFromStream(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

  MessageType parseFromCodedInput(CodedInputStream code,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
