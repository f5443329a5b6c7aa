package eldevan;

import app.login.otp.LoginService;

import app.user.session.UserRepository;

import consent.ConsentAgreementRepository;

import dashboard.service.DashboardHttpService;

import dagger.Lazy;

import dagger.MembersInjector;

import storage.prefs.PreferenceStore;

/**
 * Every setter except setLoginHttpApiService stores an Lazy wrapper rather than the dependency
 * itself.
 */
public final class BaseLoginViewModelMembersInjector {
  public static void setUserHttpApiService(BaseLoginViewModel instance,
      Lazy<UserRepository> repo) {
    instance.userHttpApiService = repo;
  }

  /**
   * This is the only member here injected as a direct instance rather than wrapped in Lazy.
   */
  public static void setLoginHttpApiService(BaseLoginViewModel instance, LoginService service) {
    instance.loginHttpApiService = service;
  }

  public static void setDashboardHttpService(BaseLoginViewModel instance,
      Lazy<DashboardHttpService> service) {
    instance.dashboardHttpService = service;
  }

  public static void setConsentAgreementRepository(BaseLoginViewModel instance,
      Lazy<ConsentAgreementRepository> repo) {
    instance.consentAgreementRepository = repo;
  }

  public static void setSharedPref(BaseLoginViewModel instance, Lazy<PreferenceStore> pref) {
    instance.sharedPref = pref;
  }
}
