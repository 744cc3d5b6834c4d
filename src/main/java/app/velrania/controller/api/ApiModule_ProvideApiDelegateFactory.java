/*
 * Supplies ApiDelegate to Dagger. get pulls each of the five dependencies from its provider and
 * passes them, with the module, to the static provideApiDelegate. That method calls the module and
 * rejects a null result. This class caches nothing, so each get builds a new delegate along with
 * all of its clients.
 */
package app.velrania.controller.api;

import android.content.Context;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.DevPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiDelegateFactory implements Factory<ApiDelegate> {
  private final ApiModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<MeetingRoomRepository> roomRepositoryProvider;

  public ApiModule_ProvideApiDelegateFactory(ApiModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<Context> contextProvider,
      Provider<Drone> droneProvider, Provider<MeetingRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.contextProvider = contextProvider;
    this.droneProvider = droneProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public ApiDelegate get() {
    // Each provider is asked once per get, so a provider that makes new objects yields fresh
    // arguments every time.
    return provideApiDelegate(module, authenticatorProvider.get(), devPreferenceProvider.get(), contextProvider.get(), droneProvider.get(), roomRepositoryProvider.get());
  }

  /**
   * Static creator that takes the same module and providers as the constructor.
   */
  public static ApiModule_ProvideApiDelegateFactory create(ApiModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<Context> contextProvider,
      Provider<Drone> droneProvider, Provider<MeetingRoomRepository> roomRepositoryProvider) {
    return new ApiModule_ProvideApiDelegateFactory(module, authenticatorProvider, devPreferenceProvider, contextProvider, droneProvider, roomRepositoryProvider);
  }

  /**
   * The static form lets a caller that already holds the dependencies build a delegate without a
   * factory instance. A null from the module ends in a NullPointerException.
   */
  public static ApiDelegate provideApiDelegate(ApiModule instance, Authenticator authenticator,
      DevPreference devPreference, Context context, Drone drone,
      MeetingRoomRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiDelegate(authenticator, devPreference, context, drone, repository));
  }
}
