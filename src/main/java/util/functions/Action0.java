/*
 * Callback contract with one method, call, taking no arguments and returning nothing.
 */
package util.functions;

public interface Action0 {
    void call();
}
