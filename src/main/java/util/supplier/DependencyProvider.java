/*
 * Supplies a value of type T on demand through its single get method.
 */
package util.supplier;

public interface DependencyProvider<T> {
    public T get();
}
