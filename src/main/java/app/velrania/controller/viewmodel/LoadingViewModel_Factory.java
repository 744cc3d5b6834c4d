/*
 * Supplies LoadingViewModel instances to Dagger by holding the PairService, Drone and ApiHandler
 * providers and resolving all three on each get() call, in constructor order.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.PairService;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  private final Provider<PairService> pairServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  public LoadingViewModel_Factory(Provider<PairService> pairServiceProvider,
      Provider<Drone> droneProvider, Provider<ApiHandler> apiHandlerProvider) {
    this.pairServiceProvider = pairServiceProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
  }

  // Resolves the providers anew on every call and returns a new view model each time.
  @Override
  public LoadingViewModel get() {
    return newInstance(pairServiceProvider.get(), droneProvider.get(), apiHandlerProvider.get());
  }

  // Static equivalent of the constructor, usable without a factory instance.
  public static LoadingViewModel_Factory create(Provider<PairService> pairServiceProvider,
      Provider<Drone> droneProvider, Provider<ApiHandler> apiHandlerProvider) {
    return new LoadingViewModel_Factory(pairServiceProvider, droneProvider, apiHandlerProvider);
  }

  // Builds the view model from already-resolved dependencies, bypassing the providers.
  public static LoadingViewModel newInstance(PairService pairService, Drone drone,
      ApiHandler apiHandler) {
    return new LoadingViewModel(pairService, drone, apiHandler);
  }
}
