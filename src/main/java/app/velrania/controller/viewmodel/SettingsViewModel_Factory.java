/*
 * Builds SettingsViewModel instances for Dagger: get() takes a Drone from the provider on each
 * call and passes it to newInstance, so every call yields a new view model. create and newInstance
 * are static entry points for the same construction.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.mqtt.Drone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Drone> droneProvider;

  public SettingsViewModel_Factory(Provider<Drone> droneProvider) {
    this.droneProvider = droneProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(droneProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Drone> droneProvider) {
    return new SettingsViewModel_Factory(droneProvider);
  }

  public static SettingsViewModel newInstance(Drone drone) {
    return new SettingsViewModel(drone);
  }
}
