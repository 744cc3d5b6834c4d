/*
 * Fills the injected fields of TeamLinkApplication from providers. injectMembers takes one
 * instance from each provider and assigns it, first handing the dispatching Android injector to
 * the DaggerApplication base class, then setting the six service fields. The static inject methods
 * write the package-private fields directly, which is why they share this package and the fields
 * are not private.
 */
package app.velrania.controller.core;

import app.velrania.controller.api.PairService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamLinkApplication_MembersInjector implements MembersInjector<TeamLinkApplication> {
  // Each provider is queried once per injectMembers call, so the bindings' scopes decide whether
  // instances are shared or fresh.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<PairService> pairServiceProvider;

  private final Provider<MeetingRoomRepository> meetingRoomRepositoryProvider;

  // Argument order must match the field order expected by create and by the component that builds
  // this injector.
  public TeamLinkApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ApiHandler> apiHandlerProvider,
      Provider<Authenticator> authenticatorProvider, Provider<Drone> droneProvider,
      Provider<PairService> pairServiceProvider,
      Provider<MeetingRoomRepository> meetingRoomRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.droneProvider = droneProvider;
    this.pairServiceProvider = pairServiceProvider;
    this.meetingRoomRepositoryProvider = meetingRoomRepositoryProvider;
  }

  // Static factory with the same arguments as the constructor, so callers need not call the
  // constructor directly.
  public static MembersInjector<TeamLinkApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ApiHandler> apiHandlerProvider,
      Provider<Authenticator> authenticatorProvider, Provider<Drone> droneProvider,
      Provider<PairService> pairServiceProvider,
      Provider<MeetingRoomRepository> meetingRoomRepositoryProvider) {
    return new TeamLinkApplication_MembersInjector(androidInjectorProvider, appExecutorsProvider, apiHandlerProvider, authenticatorProvider, droneProvider, pairServiceProvider, meetingRoomRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamLinkApplication instance) {
    // The dispatching injector is set before the other fields so the base class can later inject
    // activities and other Android components.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectApiHandler(instance, apiHandlerProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectDrone(instance, droneProvider.get());
    injectPairService(instance, pairServiceProvider.get());
    injectMeetingRoomRepository(instance, meetingRoomRepositoryProvider.get());
  }

  // Each static helper sets one field, so a single dependency can be assigned without running the
  // whole injector.
  public static void injectAppExecutors(TeamLinkApplication instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectApiHandler(TeamLinkApplication instance, ApiHandler apiHandler) {
    instance.apiHandler = apiHandler;
  }

  public static void injectAuthenticator(TeamLinkApplication instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectDrone(TeamLinkApplication instance, Drone drone) {
    instance.drone = drone;
  }

  public static void injectPairService(TeamLinkApplication instance, PairService pairService) {
    instance.pairService = pairService;
  }

  public static void injectMeetingRoomRepository(TeamLinkApplication instance,
      MeetingRoomRepository meetingRoomRepository) {
    instance.meetingRoomRepository = meetingRoomRepository;
  }
}
