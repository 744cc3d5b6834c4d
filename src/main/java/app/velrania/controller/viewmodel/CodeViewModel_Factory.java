/*
 * Dagger Factory for CodeViewModel that holds one Provider for each constructor argument:
 * AccountService, Authenticator, ApiHandler and Drone. get() resolves all four providers at call
 * time, in constructor order, and passes the results to newInstance. create is a static way to
 * build the factory from the same providers.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeViewModel_Factory implements Factory<CodeViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<Drone> droneProvider;

  public CodeViewModel_Factory(Provider<AccountService> accountServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<ApiHandler> apiHandlerProvider,
      Provider<Drone> droneProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.droneProvider = droneProvider;
  }

  @Override
  public CodeViewModel get() {
    // Each call returns a new CodeViewModel. Whether the dependencies are shared between calls
    // depends on how each Provider is bound.
    return newInstance(accountServiceProvider.get(), authenticatorProvider.get(), apiHandlerProvider.get(), droneProvider.get());
  }

  public static CodeViewModel_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<ApiHandler> apiHandlerProvider, Provider<Drone> droneProvider) {
    return new CodeViewModel_Factory(accountServiceProvider, authenticatorProvider, apiHandlerProvider, droneProvider);
  }

  /**
   * The argument order matches the CodeViewModel constructor exactly; reordering here means
   * changing that constructor too.
   */
  public static CodeViewModel newInstance(AccountService accountService, Authenticator authenticator,
      ApiHandler apiHandler, Drone drone) {
    return new CodeViewModel(accountService, authenticator, apiHandler, drone);
  }
}
