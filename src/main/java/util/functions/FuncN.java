/*
 * Function contract that takes any number of untyped arguments and returns R.
 */
package util.functions;

public interface FuncN<R> {
    R call(Object... args);
}
