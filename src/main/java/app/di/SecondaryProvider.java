/*
 * Hands out ProviderHolder.INSTANCE's secondary provider as a CacheStore, passed through
 * ProvisionChecks.checkNotNull first.
 */
package app.di;

import data.CacheStore;
import inject.DependencyProvider;
import provision.ProvisionChecks;

public final class SecondaryProvider implements DependencyProvider {

    public static CacheStore provideSecondary() {
        return ProvisionChecks.checkNotNull(ProviderHolder.INSTANCE.getSecondaryProvider());
    }
}
