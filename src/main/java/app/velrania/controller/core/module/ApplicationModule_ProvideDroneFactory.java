/*
 * Exposes ApplicationModule.provideDrone as a Factory that needs a database and a Context, each
 * drawn from its own provider. get resolves both and passes them to the module, which constructs
 * the Drone.
 */
package app.velrania.controller.core.module;

import android.content.Context;

import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.mqtt.Drone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDroneFactory implements Factory<Drone> {
  private final ApplicationModule module;

  private final Provider<TeamLinkDataBase> dataBaseProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDroneFactory(ApplicationModule module,
      Provider<TeamLinkDataBase> dataBaseProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The database provider is called before the Context provider. If the database provider itself
   * needs a Context, a Context is fetched twice in one call.
   */
  @Override
  public Drone get() {
    return provideDrone(module, dataBaseProvider.get(), contextProvider.get());
  }

  public static ApplicationModule_ProvideDroneFactory create(ApplicationModule module,
      Provider<TeamLinkDataBase> dataBaseProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDroneFactory(module, dataBaseProvider, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null instead of a Drone.
   */
  public static Drone provideDrone(ApplicationModule instance, TeamLinkDataBase dataBase,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrone(dataBase, context));
  }
}
