/*
 * Supplies HostSettingsViewModel instances to Dagger. The six dependency providers are captured
 * once at construction, and each get() call pulls one value from every provider and passes them to
 * the view model constructor in a fixed order. Whether those values are shared between view models
 * depends on how each provider is scoped, not on this class.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostSettingsViewModel_Factory implements Factory<HostSettingsViewModel> {
  // Providers are kept unresolved, so building the factory creates no dependency; nothing is
  // looked up until get() runs.
  private final Provider<Drone> droneProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<Preference> preferenceProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<MeetingRoomRepository> repositoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  public HostSettingsViewModel_Factory(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider, Provider<Preference> preferenceProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<MeetingRoomRepository> repositoryProvider,
      Provider<AccountService> accountServiceProvider) {
    this.droneProvider = droneProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  // Calls every provider on each invocation, in constructor-parameter order, so two calls yield
  // two separate view models.
  @Override
  public HostSettingsViewModel get() {
    return newInstance(droneProvider.get(), conferenceManagerProvider.get(), preferenceProvider.get(), apiHandlerProvider.get(), repositoryProvider.get(), accountServiceProvider.get());
  }

  // Same as calling the constructor, but static, so callers need no instance to obtain a factory.
  public static HostSettingsViewModel_Factory create(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider, Provider<Preference> preferenceProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<MeetingRoomRepository> repositoryProvider,
      Provider<AccountService> accountServiceProvider) {
    return new HostSettingsViewModel_Factory(droneProvider, conferenceManagerProvider, preferenceProvider, apiHandlerProvider, repositoryProvider, accountServiceProvider);
  }

  // Builds the view model from dependencies the caller has already resolved, bypassing the
  // providers entirely.
  public static HostSettingsViewModel newInstance(Drone drone,
      ConferenceManager conferenceManager, Preference preference, ApiHandler apiHandler,
      MeetingRoomRepository repository, AccountService accountService) {
    return new HostSettingsViewModel(drone, conferenceManager, preference, apiHandler, repository, accountService);
  }
}
