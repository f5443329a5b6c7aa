package eldevan;

import app.login.otp.LoginService;

import app.user.session.UserRepository;

import consent.ConsentAgreementRepository;

import dashboard.service.DashboardHttpService;

import sq.a_2;

import sq.b_2;

import storage.prefs.PreferenceStore;

/**
 * Every setter except setLoginHttpApiService stores an a_2 wrapper rather than the dependency
 * itself.
 */
public final class BaseLoginViewModelMembersInjector implements b_2<BaseLoginViewModel> {
  public static void setUserHttpApiService(BaseLoginViewModel instance,
      a_2<UserRepository> repo) {
    instance.userHttpApiService = repo;
  }

  /**
   * This is the only member here injected as a direct instance rather than wrapped in a_2.
   */
  public static void setLoginHttpApiService(BaseLoginViewModel instance, LoginService service) {
    instance.loginHttpApiService = service;
  }

  public static void setDashboardHttpService(BaseLoginViewModel instance,
      a_2<DashboardHttpService> service) {
    instance.dashboardHttpService = service;
  }

  public static void setConsentAgreementRepository(BaseLoginViewModel instance,
      a_2<ConsentAgreementRepository> repo) {
    instance.consentAgreementRepository = repo;
  }

  public static void setSharedPref(BaseLoginViewModel instance, a_2<PreferenceStore> pref) {
    instance.sharedPref = pref;
  }
}
