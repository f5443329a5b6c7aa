package app.di2;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory implements zq.a_2 {
    private final AppModule module;

    private final zq.a_2<Context> contextProvider;

    public GeocoderFactory(AppModule module, zq.a_2<Context> context) {
        this.module = module;
        this.contextProvider = context;
    }

    public static GeocoderFactory create(AppModule module, zq.a_2<Context> context) {
        return new GeocoderFactory(module, context);
    }

    public static Geocoder provideGeocoder(AppModule instance, Context context) {
        return tq.c_2.d(instance.provideGeocoder(context));
    }

    @Override
    public Geocoder get() {
        // The context is fetched from its provider on every call, before the module builds the
        // geocoder. Nothing is cached here.
        return provideGeocoder(module, contextProvider.get());
    }
}
