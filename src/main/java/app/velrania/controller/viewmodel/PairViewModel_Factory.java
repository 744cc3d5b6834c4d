/*
 * Dagger factory for PairViewModel. get builds a new instance on every call from the three
 * providers' current values. create only wraps the providers, and newInstance builds directly from
 * dependencies that are already in hand.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairViewModel_Factory implements Factory<PairViewModel> {
  private final Provider<ApiDelegate> apiDelegateProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  public PairViewModel_Factory(Provider<ApiDelegate> apiDelegateProvider,
      Provider<Drone> droneProvider, Provider<ApiHandler> apiHandlerProvider) {
    this.apiDelegateProvider = apiDelegateProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
  }

  @Override
  public PairViewModel get() {
    // The providers are read anew at each get, so the view model receives whatever instances they
    // hand out at that moment.
    return newInstance(apiDelegateProvider.get(), droneProvider.get(), apiHandlerProvider.get());
  }

  public static PairViewModel_Factory create(Provider<ApiDelegate> apiDelegateProvider,
      Provider<Drone> droneProvider, Provider<ApiHandler> apiHandlerProvider) {
    return new PairViewModel_Factory(apiDelegateProvider, droneProvider, apiHandlerProvider);
  }

  public static PairViewModel newInstance(ApiDelegate apiDelegate, Drone drone,
      ApiHandler apiHandler) {
    return new PairViewModel(apiDelegate, drone, apiHandler);
  }
}
