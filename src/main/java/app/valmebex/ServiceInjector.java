/*
 * One static setter writes a TaltazoHttpApiService into an InstallationCertificateFragment,
 * overwriting any earlier value.
 */
package app.valmebex;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

public final class ServiceInjector {
    public static void injectApiService(InstallationCertificateFragment instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }
}
