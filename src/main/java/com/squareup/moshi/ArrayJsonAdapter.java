/*
 * FACTORY builds an array adapter when Types.a gives a non-null element type for the requested
 * type and the request has no annotations. It gets the element adapter from Moshi and wraps it.
 * Reading collects the elements into a list, then copies them into a new array whose component
 * class comes from Types.j. Writing passes each element to the same element adapter.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Converts {@code T[]} to a JSON array of {@code T}. */
final class ArrayJsonAdapter extends JsonAdapter<Object> {
  public static final JsonAdapter.Factory FACTORY = new Factory() {
    @va.h_2 @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      Type elementType = Types.a(type);
      if (elementType == null) return null;

      // Returning null leaves annotated requests to other factories.
      if (!annotations.isEmpty()) return null;

      Class<?> elementClass = Types.j(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      return new ArrayJsonAdapter(elementClass, elementAdapter).j();
    }
  };

  private final Class<?> componentType;
  private final JsonAdapter<Object> componentAdapter;

  ArrayJsonAdapter(Class<?> componentType, JsonAdapter<Object> componentAdapter) {
    this.componentType = componentType;
    this.componentAdapter = componentAdapter;
  }

  @Override public Object fromJson(JsonReader reader) throws IOException {
    List<Object> list = new ArrayList<>();
    reader.a();
    while (reader.k()) {
      list.add(componentAdapter.fromJson(reader));
    }
    reader.f();

    // The list is needed because the element count is known only when the JSON array ends.
    // Array.newInstance also handles primitive classes: for int[], Array.set unboxes each Integer,
    // and a null element throws IllegalArgumentException.
    Object array = Array.newInstance(componentType, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    writer.a();
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      // Array.get boxes primitive elements before they reach the element adapter.
      componentAdapter.toJson(writer, Array.get(value, i));
    }
    writer.j();
  }

  @Override public String toString() {
    // An element adapter whose text is "X" gives "X.array()".
    return componentAdapter + ".array()";
  }
}
