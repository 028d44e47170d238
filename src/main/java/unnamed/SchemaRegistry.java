package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide cache of schemas keyed by message class, shared through the static instance.
 */
public final class SchemaRegistry {
  public static final SchemaRegistry instance = new SchemaRegistry();

  public final ConcurrentMap<Class<?>, u3b<?>> schemaCache;

  public final s3b schemaFactory;

  public SchemaRegistry() {
    schemaCache = new ConcurrentHashMap<>();
    schemaFactory = new s0b();
  }

  /** Returns the singleton instance of this registry. */
  public static SchemaRegistry getInstance() {
    return instance;
  }

  /** Returns the schema for the given message type. */
  public final <T> u3b<T> schemaFor(Class<T> messageType) {
    yxa.f(messageType, "messageType");

    // If the schema has already been created, use it.
    u3b<T> schema = (u3b<T>) schemaCache.get(messageType);

    // Two threads may both build a schema for the same class; putIfAbsent keeps the first stored
    // one so every caller gets the same instance.
    if (schema == null) {
      // Create a new schema and try to put it in the cache.
      u3b<T> newSchema = schemaFactory.a(messageType);
      schema = (u3b<T>) cacheSchemaIfAbsent(messageType, newSchema);
    }

    return schema;
  }

  /** Returns the schema for the given message. */
  public final <T> u3b<T> schemaOf(T message) {
    // The lookup uses the runtime class, so a subclass instance gets the subclass schema; a null
    // message throws.
    return (u3b<T>) schemaFor(message.getClass());
  }

  private u3b<?> cacheSchemaIfAbsent(Class<?> messageType, u3b<?> schema) {
    yxa.f(messageType, "messageType");
    yxa.f(schema, "schema");
    u3b<?> existing = schemaCache.putIfAbsent(messageType, schema);
    if (existing != null) {
      // Another schema has been returned
      schema = existing;
    }
    return schema;
  }
}
