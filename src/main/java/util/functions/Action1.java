/*
 * Callback contract that accepts one value of type T and returns nothing.
 */
package util.functions;

public interface Action1<T> {

    void call(T t);
}
