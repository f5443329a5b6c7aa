package app.valmebex;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import sq.b_2;

/**
 * Sets the fragment's HTTP service field directly; calling it again replaces the previous value.
 */
public final class ServiceInjector implements b_2<InstallationCertificateFragment> {
    public static void injectApiService(InstallationCertificateFragment instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }
}
