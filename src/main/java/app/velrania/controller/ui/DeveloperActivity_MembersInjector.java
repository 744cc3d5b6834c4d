/*
 * Fills a DeveloperActivity's injected fields from four providers in injectMembers. It sets the
 * base-class members through InjectableActivity_MembersInjector first, then this class's own
 * devPreference and drone fields. Each provider's get() is called once per injection.
 */
package app.velrania.controller.ui;

import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeveloperActivity_MembersInjector implements MembersInjector<DeveloperActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  /**
   * A second DevPreference provider that feeds the devPreference field DeveloperActivity declares
   * itself, kept apart from the one handed to the base injector.
   */
  private final Provider<DevPreference> developerDevPreferenceProvider;

  private final Provider<Drone> droneProvider;

  public DeveloperActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<DevPreference> developerDevPreferenceProvider,
      Provider<Drone> droneProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.developerDevPreferenceProvider = developerDevPreferenceProvider;
    this.droneProvider = droneProvider;
  }

  public static MembersInjector<DeveloperActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<DevPreference> developerDevPreferenceProvider,
      Provider<Drone> droneProvider) {
    return new DeveloperActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, developerDevPreferenceProvider, droneProvider);
  }

  @Override
  public void injectMembers(DeveloperActivity instance) {
    // Base-class members are set before the subclass fields. The two DevPreference values come
    // from separate get() calls, so whether they are the same object depends on the providers.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    injectDevPreference(instance, developerDevPreferenceProvider.get());
    injectDrone(instance, droneProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, which only works from the
   * activity's own package.
   */
  public static void injectDevPreference(DeveloperActivity instance, DevPreference devPreference) {
    instance.devPreference = devPreference;
  }

  public static void injectDrone(DeveloperActivity instance, Drone drone) {
    instance.drone = drone;
  }
}
