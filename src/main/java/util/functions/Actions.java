/*
 * Hands out one shared do-nothing object that can serve as an Action0, an Action1 or an Action2
 * wherever a no-op callback is needed.
 */
package util.functions;

public final class Actions {

    private static final EmptyAction EMPTY = new EmptyAction();

    /**
     * Returns the same raw instance on every call; the type parameters only shape the caller's
     * inferred type.
     */
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> empty() {
        return EMPTY;
    }

    // Shared action that ignores every call.
    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8>
            implements Action0, Action1<T0>, Action2<T0, T1> {
        EmptyAction() {
        }

        @Override
        public void call(T0 t) {
        }

        @Override
        public void call() {
        }

        @Override
        public void call2(T0 t0, T1 t1) {
        }
    }

}
