/*
 * Describes a HashSet collection for serialization by its serial name, passing the element
 * descriptor and null to the base class.
 */
package unnamed;

public final class HashSetSerializer extends AbstractCollectionDescriptor {
   public HashSetSerializer(SchemaDescriptor primitiveSerializer) {
      super(primitiveSerializer, null);
   }

   @Override
   public String getSerialName() {
      return "kotlin.collections.HashSet";
   }
}
