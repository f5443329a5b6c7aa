/*
 * Hands out ProviderHolder.INSTANCE's tertiary provider as a Repository, passed through
 * ProvisionChecks.checkNotNull first.
 */
package app.di;

import data.Repository;
import inject.DependencyProvider;
import provision.ProvisionChecks;

public final class DateRangeProvider implements DependencyProvider {

    public static Repository provideDateRange() {
        return ProvisionChecks.checkNotNull(ProviderHolder.INSTANCE.getTertiaryProvider());
    }
}
