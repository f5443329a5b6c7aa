package typeToken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a full generic type, with its type arguments, alongside its raw class and a hash computed
 * once.
 */
public class TypeToken<T> {

  final Type type;

  final Class<? super T> rawType;

  final int hash;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter.
   *
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type
   * parameter in the anonymous class's type hierarchy so we can reconstitute it
   * at runtime despite erasure.
   *
   * <p>For example, {@code new TypeToken<List<String>>() {}}.
   */
  protected TypeToken() {
    this.type = getSuperclassTypeArgument(getClass());
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    // Computed once here; hashCode returns this cached value. This is possible because type is
    // final.
    this.hash = type.hashCode();
  }

  /**
   * Unsafe. Constructs a type literal manually.
   */
  @SuppressWarnings("unchecked")
  TypeToken(Type type) {
    this.type = $Gson$Types.canonicalize(com.google.gson.internal.$Gson$Preconditions.checkNotNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  /**
   * Returns a type literal for {@code clazz}.
   */
  public static <T> TypeToken<T> fromClass(Class<T> clazz) {
    return new TypeToken<T>(clazz);
  }

  /**
   * Returns a type literal for {@code type}.
   */
  public static TypeToken<?> fromType(Type type) {
    return new TypeToken<>(type);
  }

  /**
   * Gets the first type argument of the generic superclass of {@code subclass}.
   */
  static Type getSuperclassTypeArgument(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    // A raw superclass carries no type argument, so there is nothing to capture. An example is new
    // TypeToken() {} with no parameter.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    // Only the first type argument is used.
    Type typeArgument = parameterized.getActualTypeArguments()[0];
    return $Gson$Types.canonicalize(typeArgument);
  }

  /**
   * Returns the raw (non-generic) type for this type.
   */
  public final Class<? super T> getRawType() {
    return rawType;
  }

  /**
   * Gets underlying {@code Type} instance.
   */
  public final Type getType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    // Equality compares only the type. rawType and hash are both derived from it.
    return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
