/*
 * Decides which classes and fields the JSON mapper leaves out, separately for writing and reading.
 * Classes are dropped by version annotations, by the inner, anonymous or local class rules, or by
 * a matching ClassMatcher. Fields are also dropped by modifier bits, by being synthetic, or by
 * lacking ExposeMarker when requireExpose is set. As a factory, create() returns null for types
 * kept in both directions. Otherwise it returns an adapter that writes null or skips input in the
 * excluded direction and delegates in the other.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

/**
 * This class selects which fields and types to omit. It is configurable, supporting version
 * attributes {@link SinceVersion} and {@link UntilVersion}, modifiers, synthetic fields, anonymous and local
 * classes, inner classes, and fields with the {@link ExposeMarker} annotation.
 *
 * <p>This class is a type adapter factory; types that are excluded will be adapted to null. It may
 * elect to not exclude a type, deferring to the rest of the type adapters in the current Gson
 * instance.
 */
public final class Excluder implements AdapterFactory, Cloneable {

  /**
   * Sentinel meaning no version is set; while version equals it, SinceVersion and UntilVersion
   * annotations are not checked at all.
   */
  private static final double IGNORE_VERSIONS = -1.0d;

  /**
   * Shared instance with public mutable fields; clone() gives a shallow copy whose strategy lists
   * are the same list objects.
   */
  public static final Excluder DEFAULT = new Excluder();

  public double version = IGNORE_VERSIONS;
  /**
   * A field carrying any of these modifier bits is excluded; by default that means transient and
   * static fields.
   */
  public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
  public boolean serializeInnerClasses = true;
  public boolean requireExpose;
  /**
   * Matchers consulted when writing; deserializationStrategies below is consulted when reading.
   */
  public List<ClassMatcher> exclusionStrategies = Collections.emptyList();
  public List<ClassMatcher> deserializationStrategies = Collections.emptyList();

  @Override
  public <T> ValueAdapter<T> create(final JsonMapper jsonSerializer, final TypeToken<T> type) {
    Class<?> rawType = type.getRawType();
    // True when the version, inner-class or anonymous/local checks exclude the type; it then
    // counts as excluded in both directions.
    boolean includedByClassExclusion = excludeClassChecks(rawType);
    boolean visitSerializationStrategy =
      includedByClassExclusion || excludeByStrategy(rawType, true);
    boolean visitDeserializationStrategy =
      includedByClassExclusion || excludeByStrategy(rawType, false);

    // Not excluded either way: returning null leaves the type to the other factories.
    if (!visitSerializationStrategy && !visitDeserializationStrategy) {
      return null;
    }

    return new ValueAdapter<T>() {
      public ValueAdapter<T> adapter;

      @Override
      public void write(JsonOutput jsonWriter, T t) throws IOException {
        // True here means the type is excluded for writing, so a JSON null takes the value's
        // place.
        if (visitSerializationStrategy) {
          jsonWriter.nullValue();
          return;
        }

        getDelegate().write(jsonWriter, t);
      }

      @Override
      public T read(JsonInput jsonReader) throws MalformedURLException, UnknownHostException, JsonFormatException {
        // Excluded for reading: the whole input value is skipped so the reader ends up positioned
        // after it.
        if (visitDeserializationStrategy) {
          jsonReader.skipValue();
          return null;
        }

        return getDelegate().read(jsonReader);
      }

      // Looks up the delegate only on first use and caches it in adapter, so a type excluded in
      // both directions never triggers the lookup.
      public final ValueAdapter<T> getDelegate() {
        ValueAdapter<T> d = adapter;
        return d != null
          ? d
          : (adapter = jsonSerializer.getDelegateAdapter(Excluder.this, type));
      }
    };
  }

  @Override
  public Excluder clone() {
    try {
      return (Excluder) super.clone();
    } catch (CloneNotSupportedException e) {
      Failures.raise(e);
      return null;
    }
  }

  public boolean excludeClass(Class<?> clazz, boolean serialization) {
    return excludeClassChecks(clazz) || excludeByStrategy(clazz, serialization);
  }

  public final boolean excludeClassChecks(Class<?> clazz) {
    if (version != IGNORE_VERSIONS && !isValidVersion(clazz.getAnnotation(SinceVersion.class), clazz.getAnnotation(UntilVersion.class))) {
      return true;
    }

    if (!serializeInnerClasses && isInnerClass(clazz)) {
      return true;
    }

    return isAnonymousOrLocal(clazz);
  }

  public final boolean excludeByStrategy(Class<?> clazz, boolean serialization) {
    List<ClassMatcher> list = serialization ? exclusionStrategies : deserializationStrategies;
    for (ClassMatcher classMatcher : list) {
      if (classMatcher.matchesClass(clazz)) {
        return true;
      }
    }
    return false;
  }

  public boolean excludeField(Field field, boolean serialization) {
    // Bitwise AND detects any shared modifier: a transient field under the default mask gives a
    // nonzero result and is excluded.
    if ((modifiers & field.getModifiers()) != 0) {
      return true;
    }

    if (version != IGNORE_VERSIONS && !isValidVersion(field.getAnnotation(SinceVersion.class), field.getAnnotation(UntilVersion.class))) {
      return true;
    }

    if (field.isSynthetic()) {
      return true;
    }

    if (requireExpose) {
      ExposeMarker annotation = field.getAnnotation(ExposeMarker.class);
      // With requireExpose, a field needs ExposeMarker plus the flag for this direction;
      // serialize=false excludes it only when writing.
      if (annotation == null || (serialization ? !annotation.serialize() : !annotation.deserialize())) {
        return true;
      }
    }

    if (!serializeInnerClasses && isInnerClass(field.getType())) {
      return true;
    }

    if (isAnonymousOrLocal(field.getType())) {
      return true;
    }

    List<ClassMatcher> list = serialization ? exclusionStrategies : deserializationStrategies;
    // FieldInfo is built only when some matcher exists, and the first matcher that accepts it
    // excludes the field.
    if (!list.isEmpty()) {
      FieldInfo fieldAttributes = new FieldInfo(field);
      for (ClassMatcher fieldAttributesFilter : list) {
        if (fieldAttributesFilter.matchesValue(fieldAttributes)) {
          return true;
        }
      }
    }

    return false;
  }

  public final boolean isAnonymousOrLocal(Class<?> clazz) {
    // Enum types are never treated as anonymous or local here, so enum constants with their own
    // bodies still pass this check.
    return !Enum.class.isAssignableFrom(clazz)
      && !isStatic(clazz)
      && (clazz.isAnonymousClass() || clazz.isLocalClass());
  }

  public final boolean isInnerClass(Class<?> clazz) {
    return clazz.isMemberClass() && !isStatic(clazz);
  }

  public final boolean isStatic(Class<?> clazz) {
    return (clazz.getModifiers() & Modifier.STATIC) != 0;
  }

  public final boolean isValidVersion(SinceVersion since, UntilVersion until) {
    return isValidSince(since) && isValidUntil(until);
  }

  public final boolean isValidSince(SinceVersion annotation) {
    return annotation == null || version >= annotation.value();
  }

  public final boolean isValidUntil(UntilVersion annotation) {
    return annotation == null || version < annotation.value();
  }
}
