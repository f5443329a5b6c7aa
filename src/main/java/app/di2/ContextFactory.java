/*
 * Provider that asks the AppModule for the application Context on every get and caches nothing;
 * Dagger's not-null check throws if the module returns null.
 */
package app.di2;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
