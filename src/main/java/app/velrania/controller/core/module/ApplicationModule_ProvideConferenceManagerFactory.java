/*
 * Exposes ApplicationModule.provideConferenceManager as a Factory; it takes no providers because
 * the module method needs no arguments.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.util.ConferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConferenceManagerFactory implements Factory<ConferenceManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConferenceManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each call returns a new ConferenceManager built by the module.
   */
  @Override
  public ConferenceManager get() {
    return provideConferenceManager(module);
  }

  public static ApplicationModule_ProvideConferenceManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConferenceManagerFactory(module);
  }

  /**
   * A null result from the module method is rejected with a NullPointerException.
   */
  public static ConferenceManager provideConferenceManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConferenceManager());
  }
}
