/*
 * Supplies JoinMeetingViewModel instances to Dagger. The ten dependency providers are captured at
 * construction without being called. Each get() resolves all ten in constructor-parameter order
 * and passes them to newInstance, which runs the view model's constructor. Whether resolved values
 * are shared between view models depends on each provider's own scoping.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class; it changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinMeetingViewModel_Factory implements Factory<JoinMeetingViewModel> {
  // Supplies the Context whose resources the view model uses to format the room-not-found message.
  private final Provider<Context> contextProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<MeetingRoomRepository> roomRepositoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  // Supplies the executors that the view model hands to the Octo speed test.
  private final Provider<AppExecutors> appExecutorsProvider;

  // Supplies the developer settings that choose between the public and private enter-check
  // endpoints.
  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<Preference> preferenceProvider;

  // Only stores the providers; the parameter order here is the order get() resolves them in.
  public JoinMeetingViewModel_Factory(Provider<Context> contextProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public JoinMeetingViewModel get() {
    // Each call resolves all ten providers again and builds a new view model, so providers are
    // consulted once per view model and never at factory creation.
    return newInstance(contextProvider.get(), authenticatorProvider.get(), roomRepositoryProvider.get(), accountServiceProvider.get(), droneProvider.get(), apiHandlerProvider.get(), appExecutorsProvider.get(), devPreferenceProvider.get(), conferenceManagerProvider.get(), preferenceProvider.get());
  }

  // Static equivalent of the constructor, usable without an existing factory instance.
  public static JoinMeetingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<Preference> preferenceProvider) {
    return new JoinMeetingViewModel_Factory(contextProvider, authenticatorProvider, roomRepositoryProvider, accountServiceProvider, droneProvider, apiHandlerProvider, appExecutorsProvider, devPreferenceProvider, conferenceManagerProvider, preferenceProvider);
  }

  // Builds the view model directly from already-resolved dependencies, skipping the providers
  // entirely.
  public static JoinMeetingViewModel newInstance(Context context, Authenticator authenticator,
      MeetingRoomRepository roomRepository, AccountService accountService, Drone drone,
      ApiHandler apiHandler, AppExecutors appExecutors, DevPreference devPreference,
      ConferenceManager conferenceManager, Preference preference) {
    return new JoinMeetingViewModel(context, authenticator, roomRepository, accountService, drone, apiHandler, appExecutors, devPreference, conferenceManager, preference);
  }
}
