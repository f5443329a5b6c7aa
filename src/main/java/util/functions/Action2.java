/*
 * Two-argument callback with no result; its single method is named call2, not call.
 */
package util.functions;

public interface Action2<T1, T2> {
    void call2(T1 t1, T2 t2);
}
