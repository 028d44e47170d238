/*
 * Chooses how a structure is written from its descriptor's kind. Map key descriptors are first
 * unwrapped through contextual and inline wrappers, so the key check sees the underlying key type.
 */
package unnamed;

public final class SerialKindsKt {
   // Follows contextual and inline descriptors down to the descriptor that carries the value.
   public static final SchemaDescriptor unwrapInline(SchemaDescriptor descriptor, SerializerRegistry module) {
      // For a contextual descriptor, the registry is asked for the descriptor it stands for, and
      // that descriptor is unwrapped in turn. If none is found, the contextual descriptor is
      // returned unchanged.
      if (EqualityChecks.areEqual(descriptor.getKind(), DescriptorKind.Contextual.INSTANCE)) {
         SchemaDescriptor contextual = SerialKindHelper.findInlineDescriptor(module, descriptor);
         if (contextual != null) {
            SchemaDescriptor unwrapped = unwrapInline(contextual, module);
            if (unwrapped != null) {
               return unwrapped;
            }
         }
      } else if (descriptor.isInline()) {
         // An inline descriptor is replaced by its single element's descriptor, which is itself
         // unwrapped, so nested inline wrappers are all peeled off.
         descriptor = unwrapInline(descriptor.getElementDescriptor(0), module);
      }
      return descriptor;
   }

   /**
    * Polymorphic kinds are written as POLY_OBJ and lists as LIST. Maps are written as MAP when
    * their key is primitive or enum, and every other kind is written as OBJ.
    */
   public static final StructureWriteMode resolveKind(SerializerContext context, SchemaDescriptor desc) {
      DescriptorKind kind = desc.getKind();
      if (kind instanceof PolymorphicDescriptorKind) {
         return StructureWriteMode.POLY_OBJ;
      } else if (EqualityChecks.areEqual(kind, CollectionKind.ListKind.INSTANCE)) {
         return StructureWriteMode.LIST;
      } else if (!EqualityChecks.areEqual(kind, CollectionKind.MapKind.INSTANCE)) {
         return StructureWriteMode.OBJ;
      } else {
         SchemaDescriptor keyDescriptor = unwrapInline(desc.getElementDescriptor(0), context.getSerializersModule());
         DescriptorKind keyKind = keyDescriptor.getKind();
         // A key that is neither primitive nor enum throws, unless structured map keys are
         // allowed, in which case the map is written as a LIST. For example, String keys give MAP.
         if (!(keyKind instanceof PrimitiveDescriptorKind) && !EqualityChecks.areEqual(keyKind, DescriptorKind.EnumKind.INSTANCE)) {
            if (!context.getConfiguration().isAllowStructuredMapKeys()) {
               throw JsonExceptions.invalidKeyKind(keyDescriptor);
            } else {
               return StructureWriteMode.LIST;
            }
         } else {
            return StructureWriteMode.MAP;
         }
      }
   }
}
