/*
 * A Dagger factory that builds ProfileViewModel. It keeps one Provider per constructor dependency,
 * and on each get call asks every provider for an instance and passes them in constructor order to
 * a new view model. create wraps a set of providers in a factory. newInstance, which get also
 * uses, builds the view model straight from dependencies that are already resolved.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.DevPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Storing providers instead of instances means each dependency is resolved anew at every get
   * call; whether that yields a shared or fresh object is up to the provider.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<MeetingRoomRepository> roomRepositoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  public ProfileViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<DevPreference> devPreferenceProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.devPreferenceProvider = devPreferenceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match the ProfileViewModel constructor. Each call returns a new view
    // model, whose constructor reads account data from the authenticator at once.
    return newInstance(authenticatorProvider.get(), roomRepositoryProvider.get(), accountServiceProvider.get(), droneProvider.get(), apiHandlerProvider.get(), devPreferenceProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<DevPreference> devPreferenceProvider) {
    // Static entry point equivalent to the constructor.
    return new ProfileViewModel_Factory(authenticatorProvider, roomRepositoryProvider, accountServiceProvider, droneProvider, apiHandlerProvider, devPreferenceProvider);
  }

  public static ProfileViewModel newInstance(Authenticator authenticator,
      MeetingRoomRepository roomRepository, AccountService accountService, Drone drone,
      ApiHandler apiHandler, DevPreference devPreference) {
    // Skips the providers entirely, for callers that already hold the dependencies.
    return new ProfileViewModel(authenticator, roomRepository, accountService, drone, apiHandler, devPreference);
  }
}
