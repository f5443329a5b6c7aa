/*
 * Provider that returns the AppModule's Gson on every get without caching it; a null from
 * provideGson fails Dagger's not-null check.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements javax.inject.Provider {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
