/*
 * Dagger factory for ParticipantViewModel. get() takes one value from each of the three providers
 * in constructor order and passes them to newInstance. create wraps the providers, and newInstance
 * builds the view model directly from ready-made dependencies without going through the providers.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantViewModel_Factory implements Factory<ParticipantViewModel> {
  private final Provider<Drone> droneProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<Preference> preferenceProvider;

  public ParticipantViewModel_Factory(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<Preference> preferenceProvider) {
    this.droneProvider = droneProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ParticipantViewModel get() {
    return newInstance(droneProvider.get(), conferenceManagerProvider.get(), preferenceProvider.get());
  }

  public static ParticipantViewModel_Factory create(Provider<Drone> droneProvider,
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<Preference> preferenceProvider) {
    return new ParticipantViewModel_Factory(droneProvider, conferenceManagerProvider, preferenceProvider);
  }

  public static ParticipantViewModel newInstance(Drone drone,
      ConferenceManager conferenceManager, Preference preference) {
    return new ParticipantViewModel(drone, conferenceManager, preference);
  }
}
