/*
 * Dagger Factory that builds a ChatViewModel. get() asks the ConferenceManager Provider for a
 * value on each call and passes it to newInstance.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.util.ConferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ConferenceManager> conferenceManagerProvider;

  public ChatViewModel_Factory(Provider<ConferenceManager> conferenceManagerProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(conferenceManagerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it wraps the same Provider without resolving it.
   */
  public static ChatViewModel_Factory create(Provider<ConferenceManager> conferenceManagerProvider) {
    return new ChatViewModel_Factory(conferenceManagerProvider);
  }

  public static ChatViewModel newInstance(ConferenceManager conferenceManager) {
    return new ChatViewModel(conferenceManager);
  }
}
