/*
 * Adapts ApplicationModule.provideApiHandler to a Factory and resolves AppExecutors from its
 * provider each time get runs.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHandlerFactory implements Factory<ApiHandler> {
  private final ApplicationModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ApplicationModule_ProvideApiHandlerFactory(ApplicationModule module,
      Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Each call runs the module method, which constructs a new ApiHandler; this class itself caches
   * nothing.
   */
  @Override
  public ApiHandler get() {
    return provideApiHandler(module, appExecutorsProvider.get());
  }

  public static ApplicationModule_ProvideApiHandlerFactory create(ApplicationModule module,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ApplicationModule_ProvideApiHandlerFactory(module, appExecutorsProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so no null ApiHandler reaches
   * callers.
   */
  public static ApiHandler provideApiHandler(ApplicationModule instance,
      AppExecutors appExecutors) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiHandler(appExecutors));
  }
}
