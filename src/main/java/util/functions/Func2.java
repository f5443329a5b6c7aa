/*
 * Function contract mapping two arguments, of types T1 and T2, to a result R.
 */
package util.functions;

public interface Func2<T1, T2, R> {
    R call(T1 t1, T2 t2);
}
