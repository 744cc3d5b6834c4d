/*
 * Builds HomeViewModel instances for Dagger from five Providers, one per constructor argument.
 * Each get() call resolves every provider again and passes the values to newInstance(). Whether
 * two view models share a dependency therefore depends on the providers' scoping. create() only
 * wraps providers, and newInstance() lets callers supply ready dependencies directly.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.PairService;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.DevPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<PairService> pairServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public HomeViewModel_Factory(Provider<AccountService> accountServiceProvider,
      Provider<PairService> pairServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<DevPreference> devPreferenceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.pairServiceProvider = pairServiceProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.devPreferenceProvider = devPreferenceProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must match the HomeViewModel constructor: account service, pair service,
    // drone, api handler, dev preference.
    return newInstance(accountServiceProvider.get(), pairServiceProvider.get(), droneProvider.get(), apiHandlerProvider.get(), devPreferenceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<PairService> pairServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<DevPreference> devPreferenceProvider) {
    return new HomeViewModel_Factory(accountServiceProvider, pairServiceProvider, droneProvider, apiHandlerProvider, devPreferenceProvider);
  }

  public static HomeViewModel newInstance(AccountService accountService, PairService pairService,
      Drone drone, ApiHandler apiHandler, DevPreference devPreference) {
    return new HomeViewModel(accountService, pairService, drone, apiHandler, devPreference);
  }
}
