/*
 * Builds DashboardViewModel instances for Dagger. It keeps one Provider for each of the ten
 * constructor arguments. On every get call it asks each provider for a value and passes the values
 * to the constructor in the constructor's declared order. create wraps a set of providers in a new
 * factory, and newInstance constructs the view model straight from ready values without providers.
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

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Providers are held instead of values, so each get call resolves the dependencies again.
   * Whether that yields shared or new objects depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<MeetingRoomRepository> roomRepositoryProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<Preference> preferenceProvider;

  /**
   * Only stores the providers; none of them is invoked here.
   */
  public DashboardViewModel_Factory(Provider<Context> contextProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.droneProvider = droneProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Argument order must match the DashboardViewModel constructor: context, authenticator,
    // repository, account service, drone, API handler, executors, conference manager, dev
    // preference, preference.
    return newInstance(contextProvider.get(), authenticatorProvider.get(), roomRepositoryProvider.get(), accountServiceProvider.get(), droneProvider.get(), apiHandlerProvider.get(), appExecutorsProvider.get(), conferenceManagerProvider.get(), devPreferenceProvider.get(), preferenceProvider.get());
  }

  /**
   * Static counterpart of the constructor; nothing is resolved until get is called.
   */
  public static DashboardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider,
      Provider<AccountService> accountServiceProvider, Provider<Drone> droneProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<Preference> preferenceProvider) {
    return new DashboardViewModel_Factory(contextProvider, authenticatorProvider, roomRepositoryProvider, accountServiceProvider, droneProvider, apiHandlerProvider, appExecutorsProvider, conferenceManagerProvider, devPreferenceProvider, preferenceProvider);
  }

  /**
   * Skips the providers entirely. The constructor it calls reads the room cache and the account
   * name and calls LiveData setValue, so it must run on the main thread.
   */
  public static DashboardViewModel newInstance(Context context, Authenticator authenticator,
      MeetingRoomRepository roomRepository, AccountService accountService, Drone drone,
      ApiHandler apiHandler, AppExecutors appExecutors, ConferenceManager conferenceManager,
      DevPreference devPreference, Preference preference) {
    return new DashboardViewModel(context, authenticator, roomRepository, accountService, drone, apiHandler, appExecutors, conferenceManager, devPreference, preference);
  }
}
