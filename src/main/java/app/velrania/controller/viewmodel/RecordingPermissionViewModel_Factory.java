/*
 * A Dagger factory that builds RecordingPermissionViewModel. It keeps one Provider per constructor
 * dependency, and each get call resolves every provider and passes the results in constructor
 * order to newInstance, which calls the constructor. The static create wraps a set of providers in
 * a new factory. Because resolution happens per call, every get returns a separate view model.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingPermissionViewModel_Factory implements Factory<RecordingPermissionViewModel> {
  /**
   * Fields hold providers, not instances, so nothing is resolved until get is called.
   */
  private final Provider<Drone> droneProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<Preference> preferenceProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<MeetingRoomRepository> repositoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  public RecordingPermissionViewModel_Factory(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider, Provider<Preference> preferenceProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<MeetingRoomRepository> repositoryProvider,
      Provider<AccountService> accountServiceProvider) {
    this.droneProvider = droneProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public RecordingPermissionViewModel get() {
    // The argument order must match the constructor: drone, conferenceManager, preference,
    // apiHandler, repository, then accountService. The constructor only stores them, so the new
    // instance needs setRoomId before use.
    return newInstance(droneProvider.get(), conferenceManagerProvider.get(), preferenceProvider.get(), apiHandlerProvider.get(), repositoryProvider.get(), accountServiceProvider.get());
  }

  public static RecordingPermissionViewModel_Factory create(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider, Provider<Preference> preferenceProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<MeetingRoomRepository> repositoryProvider,
      Provider<AccountService> accountServiceProvider) {
    // Static entry point equivalent to the constructor; it keeps the same six-provider order.
    return new RecordingPermissionViewModel_Factory(droneProvider, conferenceManagerProvider, preferenceProvider, apiHandlerProvider, repositoryProvider, accountServiceProvider);
  }

  public static RecordingPermissionViewModel newInstance(Drone drone,
      ConferenceManager conferenceManager, Preference preference, ApiHandler apiHandler,
      MeetingRoomRepository repository, AccountService accountService) {
    // Used by get and by callers that already hold resolved dependencies, skipping the providers.
    return new RecordingPermissionViewModel(drone, conferenceManager, preference, apiHandler, repository, accountService);
  }
}
