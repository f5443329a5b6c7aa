/*
 * Gives the primary provider of ProviderHolder.INSTANCE as a CacheStore, either statically through
 * provideDefault or through get() on one shared instance.
 */
package app.di;

import data.CacheStore;
import inject.DependencyProvider;
import provision.ProvisionChecks;

public final class SingletonProvider implements DependencyProvider {

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder is initialized on the first getInstance call, so the JVM creates the instance
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final SingletonProvider INSTANCE
                = new SingletonProvider();
    }

    public static CacheStore provideDefault() {
        return ProvisionChecks.checkNotNull(ProviderHolder.INSTANCE.getPrimaryProvider());
    }

    @Override
    public CacheStore get() {
        return provideDefault();
    }
}
