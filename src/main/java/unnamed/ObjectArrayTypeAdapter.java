/*
 * Gson adapter that turns JSON arrays into Java arrays and back. FACTORY recognizes array types,
 * looks up an adapter for the component type and wraps it. read collects the elements into a list
 * before sizing the result array. write walks the array reflectively, so primitive arrays work as
 * well.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ObjectArrayTypeAdapter<E> extends TypeAdapter<Object> {
   public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
         Type realType = type.getType();
         if (realType instanceof GenericArrayType || realType instanceof Class && ((Class)realType).isArray()) {
            Type componentType = GsonTypes.getArrayComponentType(type.getType());
            TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
            return (TypeAdapter)(new ObjectArrayTypeAdapter(gson, componentTypeAdapter, GsonTypes.getRawType(componentType)));
         } else {
            // null tells the caller that this factory does not handle the type.
            return null;
         }
      }
   };
   public final Class<E> componentType;
   public final TypeAdapter<E> elementAdapter;

   public ObjectArrayTypeAdapter(Gson gson, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
      this.elementAdapter = (TypeAdapter)(new TypeAdapterRuntimeTypeWrapper(gson, componentTypeAdapter, componentType));
      this.componentType = componentType;
   }

   @Override
   public Object read(JsonReader in) throws MalformedURLException, UnknownHostException, JsonIOException {
      // A JSON null yields a null array, not an empty one.
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         List list = (List)(new ArrayList());
         in.beginArray();

         while(in.hasNext()) {
            list.add(this.elementAdapter.read(in));
         }

         in.endArray();
         int size = list.size();
         // Primitive component types need element-wise Array.set, which unboxes each value.
         // toArray cannot fill an int[], and the Object[] cast would fail for it.
         if (this.componentType.isPrimitive()) {
            Object array = Array.newInstance(this.componentType, size);

            for(int i = 0; i < size; ++i) {
               Array.set(array, i, list.get(i));
            }
            return array;
         } else {
            // For a reference type such as String, toArray fills a String[] of exactly size
            // elements.
            return (Object)list.toArray((Object[])((Object[])Array.newInstance(this.componentType, size)));
         }
      }
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         out.beginArray();
         int length = Array.getLength(value);

         for(int i = 0; i < length; ++i) {
            // Array.get boxes primitive elements, so an int[] reaches the element adapter as
            // Integers.
            Object item = Array.get(value, i);
            this.elementAdapter.write(out, (E) item);
         }

         out.endArray();
      }
   }
}
