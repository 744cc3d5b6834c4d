/*
 * Dagger Factory for ConferenceViewModel with ten constructor dependencies: an Android Context,
 * AccountService, Drone, ConferenceManager, ApiHandler, Authenticator, ApiDelegate, AppExecutors,
 * Preference and DevPreference. The constructor and create only store Providers. Nothing is
 * resolved until get() runs, and get() then pulls every provider once, in constructor order, and
 * passes the values to newInstance. Adding or reordering a ConferenceViewModel constructor
 * parameter means matching changes to the fields, both constructors of this class, get and
 * newInstance.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceViewModel_Factory implements Factory<ConferenceViewModel> {
  /**
   * Each field is a Provider rather than a value, so an instance is only obtained when get() is
   * called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ApiDelegate> apiDelegateProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Preference> preferenceProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  /**
   * Only stores the ten providers; none of them is called here, so building the factory has no
   * dependency side effects.
   */
  public ConferenceViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<ApiDelegate> apiDelegateProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Preference> preferenceProvider, Provider<DevPreference> devPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.droneProvider = droneProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.apiDelegateProvider = apiDelegateProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferenceProvider = preferenceProvider;
    this.devPreferenceProvider = devPreferenceProvider;
  }

  @Override
  public ConferenceViewModel get() {
    // Each call resolves all ten providers again and builds a new ConferenceViewModel. Whether two
    // view models share a dependency instance depends on the provider bindings.
    return newInstance(contextProvider.get(), accountServiceProvider.get(), droneProvider.get(), conferenceManagerProvider.get(), apiHandlerProvider.get(), authenticatorProvider.get(), apiDelegateProvider.get(), appExecutorsProvider.get(), preferenceProvider.get(), devPreferenceProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor, which it forwards
   * unchanged.
   */
  public static ConferenceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<ApiDelegate> apiDelegateProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Preference> preferenceProvider, Provider<DevPreference> devPreferenceProvider) {
    return new ConferenceViewModel_Factory(contextProvider, accountServiceProvider, droneProvider, conferenceManagerProvider, apiHandlerProvider, authenticatorProvider, apiDelegateProvider, appExecutorsProvider, preferenceProvider, devPreferenceProvider);
  }

  /**
   * Takes ready values instead of providers, so callers that already hold the dependencies can
   * build the view model directly; the argument order must match the ConferenceViewModel
   * constructor.
   */
  public static ConferenceViewModel newInstance(Context context, AccountService accountService,
      Drone drone, ConferenceManager conferenceManager, ApiHandler apiHandler,
      Authenticator authenticator, ApiDelegate apiDelegate, AppExecutors appExecutors,
      Preference preference, DevPreference devPreference) {
    return new ConferenceViewModel(context, accountService, drone, conferenceManager, apiHandler, authenticator, apiDelegate, appExecutors, preference, devPreference);
  }
}
