/*
 * Exposes ApplicationModule.provideAppExecutors as a Factory that needs nothing beyond the module
 * itself.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppExecutorsFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Holds no cache, so every call yields a fresh AppExecutors from the module.
   */
  @Override
  public AppExecutors get() {
    return provideAppExecutors(module);
  }

  public static ApplicationModule_ProvideAppExecutorsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppExecutorsFactory(module);
  }

  public static AppExecutors provideAppExecutors(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
  }
}
