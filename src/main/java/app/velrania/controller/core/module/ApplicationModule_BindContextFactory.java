/*
 * Wraps ApplicationModule.bindContext as a Factory: get pulls the Application from its provider on
 * each call and passes it to the module method.
 */
package app.velrania.controller.core.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_BindContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_BindContextFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return bindContext(module, applicationProvider.get());
  }

  public static ApplicationModule_BindContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_BindContextFactory(module, applicationProvider);
  }

  /**
   * The static path lets callers skip the factory object. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static Context bindContext(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.bindContext(application));
  }
}
