/*
 * Abstract resolver that hands out serializers, named providers and contextual expressions for
 * type tokens, and registers its bindings through configure.
 */
package unnamed;

import java.util.List;

public abstract class ContextualResolver {
  public ContextualResolver(ConstructorMarker marker) {
    this();
  }

  public ContextualResolver() {}

  public abstract boolean isEnabled();

  public abstract <T> Serializer<T> resolveWithDefault(TypeToken2<? super T> type, T instance);

  public abstract <T> Provider2<T> resolveNamed(TypeToken2<? super T> type, String name);

  public abstract <T> Expression<T> getContextual(TypeToken2<T> type, List<? extends Expression<?>> typeArgs);

  public abstract void configure(TypeBinder b);

  /**
   * Fills in an omitted typeArgs: bit 2 of defaultMask swaps in an empty list, so mask 2 calls
   * getContextual(type, empty list). A non-null last argument reports an unsupported operation and
   * yields null.
   */
  public static Expression getContextual$default(ContextualResolver resolver, TypeToken2 type, List typeArgs, int defaultMask, Object unused) {
    if(unused != null) {
      Errors.unsupportedOperation("Super calls with default arguments not supported in this target, function: getContextual");
      return null;
    }

    if((defaultMask & 2) != 0)
      typeArgs = EmptyLists.emptyList();

    return resolver.getContextual(type, (List)typeArgs);
  }
}
