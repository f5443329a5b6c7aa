package app.di2;

public final class RequestOptionsFactory implements zq.a_2 {
    private final AppModule module;

    public RequestOptionsFactory(AppModule module) {
        this.module = module;
    }

    public static RequestOptionsFactory create(AppModule module) {
        return new RequestOptionsFactory(module);
    }

    public static com.bumptech.glide.request.i_2 provideRequestOptions(AppModule instance) {
        return tq.c_2.d(instance.createGlideRequestOptions());
    }

    @Override
    public com.bumptech.glide.request.i_2 get() {
        // Asks the module on every call. This factory caches nothing, so reuse depends on the
        // module.
        return provideRequestOptions(module);
    }
}
