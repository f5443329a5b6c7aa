/*
 * Function contract mapping one argument of type T to a result R.
 */
package util.functions;

public interface Func1<T, R> {
    R call(T t);
}
