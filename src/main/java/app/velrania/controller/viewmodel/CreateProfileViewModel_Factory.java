/*
 * Dagger Factory for CreateProfileViewModel that holds Providers for AccountService, BlobService,
 * Authenticator, ApiHandler, Drone and MeetingRoomRepository. Construction and create only store
 * the providers. get() resolves all six in constructor order and passes them to newInstance.
 * Because the view model's constructor reads the account name and avatar URL from the
 * Authenticator, each get() call captures the profile as it is at that moment.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.BlobService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<BlobService> blobServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<Drone> droneProvider;

  private final Provider<MeetingRoomRepository> roomRepositoryProvider;

  /**
   * No provider is called while the factory is built; they are resolved only in get().
   */
  public CreateProfileViewModel_Factory(Provider<AccountService> accountServiceProvider,
      Provider<BlobService> blobServiceProvider, Provider<Authenticator> authenticatorProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<Drone> droneProvider,
      Provider<MeetingRoomRepository> roomRepositoryProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.blobServiceProvider = blobServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.droneProvider = droneProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    // Builds a new view model on every call, so a second call after a profile change starts from
    // the newer stored name and avatar.
    return newInstance(accountServiceProvider.get(), blobServiceProvider.get(), authenticatorProvider.get(), apiHandlerProvider.get(), droneProvider.get(), roomRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the six providers in the same order.
   */
  public static CreateProfileViewModel_Factory create(
      Provider<AccountService> accountServiceProvider, Provider<BlobService> blobServiceProvider,
      Provider<Authenticator> authenticatorProvider, Provider<ApiHandler> apiHandlerProvider,
      Provider<Drone> droneProvider, Provider<MeetingRoomRepository> roomRepositoryProvider) {
    return new CreateProfileViewModel_Factory(accountServiceProvider, blobServiceProvider, authenticatorProvider, apiHandlerProvider, droneProvider, roomRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, in the exact order of the CreateProfileViewModel
   * constructor; reordering the constructor means updating this method, get and both parameter
   * lists.
   */
  public static CreateProfileViewModel newInstance(AccountService accountService,
      BlobService blobService, Authenticator authenticator, ApiHandler apiHandler, Drone drone,
      MeetingRoomRepository roomRepository) {
    return new CreateProfileViewModel(accountService, blobService, authenticator, apiHandler, drone, roomRepository);
  }
}
