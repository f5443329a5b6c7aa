/*
 * Provider that builds a Geocoder from the AppModule on each get, after pulling a Context from the
 * injected context provider; the module's result goes through Dagger's not-null check, and nothing
 * is cached.
 */
package app.di2;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory implements javax.inject.Provider {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public GeocoderFactory(AppModule module, javax.inject.Provider<Context> context) {
        this.module = module;
        this.contextProvider = context;
    }

    public static GeocoderFactory create(AppModule module, javax.inject.Provider<Context> context) {
        return new GeocoderFactory(module, context);
    }

    public static Geocoder provideGeocoder(AppModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
    }

    @Override
    public Geocoder get() {
        // The Context is fetched on each call, so the context provider alone decides whether it is
        // shared.
        return provideGeocoder(module, contextProvider.get());
    }
}
