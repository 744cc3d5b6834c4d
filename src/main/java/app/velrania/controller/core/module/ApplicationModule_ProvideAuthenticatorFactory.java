/*
 * Turns ApplicationModule.provideAuthenticator into a Factory that holds one provider per
 * constructor argument: database, executors and Drone. On get it resolves all three, then hands
 * them to the module method, which builds the Authenticator.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final ApplicationModule module;

  private final Provider<TeamLinkDataBase> dataBaseProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Drone> droneProvider;

  public ApplicationModule_ProvideAuthenticatorFactory(ApplicationModule module,
      Provider<TeamLinkDataBase> dataBaseProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Drone> droneProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.droneProvider = droneProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the database is obtained before the executors
   * and the Drone. If the Drone provider itself needs the database, the database is requested a
   * second time.
   */
  @Override
  public Authenticator get() {
    return provideAuthenticator(module, dataBaseProvider.get(), appExecutorsProvider.get(), droneProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticatorFactory create(ApplicationModule module,
      Provider<TeamLinkDataBase> dataBaseProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Drone> droneProvider) {
    return new ApplicationModule_ProvideAuthenticatorFactory(module, dataBaseProvider, appExecutorsProvider, droneProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so no null Authenticator
   * reaches injection sites.
   */
  public static Authenticator provideAuthenticator(ApplicationModule instance,
      TeamLinkDataBase dataBase, AppExecutors appExecutors, Drone drone) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(dataBase, appExecutors, drone));
  }
}
