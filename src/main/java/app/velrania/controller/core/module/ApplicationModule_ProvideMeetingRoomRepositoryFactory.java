/*
 * Turns ApplicationModule.provideMeetingRoomRepository into a Factory that holds providers for the
 * executors and the database. get resolves the executors first and the database second, then lets
 * the module construct the repository.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMeetingRoomRepositoryFactory implements Factory<MeetingRoomRepository> {
  private final ApplicationModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<TeamLinkDataBase> teamLinkDataBaseProvider;

  public ApplicationModule_ProvideMeetingRoomRepositoryFactory(ApplicationModule module,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<TeamLinkDataBase> teamLinkDataBaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.teamLinkDataBaseProvider = teamLinkDataBaseProvider;
  }

  /**
   * Each call builds a new repository from freshly resolved dependencies; any sharing of instances
   * must come from the providers passed in at construction.
   */
  @Override
  public MeetingRoomRepository get() {
    return provideMeetingRoomRepository(module, appExecutorsProvider.get(), teamLinkDataBaseProvider.get());
  }

  /**
   * Mirrors the constructor so callers can wire the factory without using new. The argument order
   * must be executors first, then database.
   */
  public static ApplicationModule_ProvideMeetingRoomRepositoryFactory create(
      ApplicationModule module, Provider<AppExecutors> appExecutorsProvider,
      Provider<TeamLinkDataBase> teamLinkDataBaseProvider) {
    return new ApplicationModule_ProvideMeetingRoomRepositoryFactory(module, appExecutorsProvider, teamLinkDataBaseProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static MeetingRoomRepository provideMeetingRoomRepository(ApplicationModule instance,
      AppExecutors appExecutors, TeamLinkDataBase teamLinkDataBase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingRoomRepository(appExecutors, teamLinkDataBase));
  }
}
