/*
 * Provider that hands out whatever Handler the AppModule's createBackgroundHandler returns,
 * calling it again on every get; a null result fails Dagger's not-null check.
 */
package app.di2;

import android.os.Handler;

public final class HandlerFactory implements javax.inject.Provider {
    private final AppModule module;

    public HandlerFactory(AppModule module) {
        this.module = module;
    }

    public static HandlerFactory create(AppModule module) {
        return new HandlerFactory(module);
    }

    public static Handler provideHandler(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBackgroundHandler());
    }

    @Override
    public Handler get() {
        return provideHandler(module);
    }
}
