/*
 * Zero-argument function that is also a Callable; redeclaring call without a throws clause keeps
 * implementations from throwing checked exceptions.
 */
package util.functions;

import java.util.concurrent.Callable;

public interface Func0<R> extends Callable<R> {
    @Override
    R call();
}
