/*
 * Provider of Glide RequestOptions taken from createGlideRequestOptions on every get; the static
 * provideRequestOptions does the same for callers that hold a module, and a null result fails
 * Dagger's not-null check.
 */
package app.di2;

public final class RequestOptionsFactory implements javax.inject.Provider {
    private final AppModule module;

    public RequestOptionsFactory(AppModule module) {
        this.module = module;
    }

    public static RequestOptionsFactory create(AppModule module) {
        return new RequestOptionsFactory(module);
    }

    public static com.bumptech.glide.request.RequestOptions provideRequestOptions(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGlideRequestOptions());
    }

    @Override
    public com.bumptech.glide.request.RequestOptions get() {
        return provideRequestOptions(module);
    }
}
