/*
 * Adapts a two-argument Func2 into a varargs FuncN that checks the argument count before
 * delegating.
 */
package util.functions;

public final class Funcs {

    public static <T0, T1, R> FuncN<R> fromFunc2(final Func2<? super T0, ? super T1, ? extends R> func) {
        return new FuncN<R>() {
            @Override
            @SuppressWarnings({"unchecked", "cast"})
            public R call(Object... args) {
                // A call with any count other than two, including zero, is rejected before func
                // runs.
                if (args.length != 2) {
                    throw new IllegalArgumentException("Func2 expecting 2 arguments.");
                }
                // The casts to T0 and T1 are erased and check nothing at this point.
                return ((Func2<T0, T1, R>) func).call(
                        (T0) args[0],
                        (T1) args[1]);
            }
        };
    }
}
