/*
 * Creates TranscriptionViewModel instances for Dagger from five providers: context, Drone,
 * ConferenceManager, ApiHandler and TranscriberService. The providers are stored at construction
 * and read only in get(), which takes one value from each on every call and hands them to
 * newInstance. create is a static shortcut for the constructor. Each get() yields a new view
 * model, so the roomId, TranscriptInfo and language list it loads later belong to that instance
 * alone.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;

import app.velrania.controller.api.TranscriberService;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.ConferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranscriptionViewModel_Factory implements Factory<TranscriptionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<TranscriberService> transcriberServiceProvider;

  public TranscriptionViewModel_Factory(Provider<Context> contextProvider,
      Provider<Drone> droneProvider, Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<TranscriberService> transcriberServiceProvider) {
    this.contextProvider = contextProvider;
    this.droneProvider = droneProvider;
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.transcriberServiceProvider = transcriberServiceProvider;
  }

  @Override
  public TranscriptionViewModel get() {
    // If the view model's constructor changes, get(), create and newInstance must all change with
    // it, since each lists the five dependencies explicitly.
    return newInstance(contextProvider.get(), droneProvider.get(), conferenceManagerProvider.get(), apiHandlerProvider.get(), transcriberServiceProvider.get());
  }

  public static TranscriptionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Drone> droneProvider, Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ApiHandler> apiHandlerProvider,
      Provider<TranscriberService> transcriberServiceProvider) {
    return new TranscriptionViewModel_Factory(contextProvider, droneProvider, conferenceManagerProvider, apiHandlerProvider, transcriberServiceProvider);
  }

  public static TranscriptionViewModel newInstance(Context context, Drone drone,
      ConferenceManager conferenceManager, ApiHandler apiHandler,
      TranscriberService transcriberService) {
    return new TranscriptionViewModel(context, drone, conferenceManager, apiHandler, transcriberService);
  }
}
