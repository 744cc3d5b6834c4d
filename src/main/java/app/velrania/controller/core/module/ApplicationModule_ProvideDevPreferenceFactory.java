/*
 * Adapts ApplicationModule.provideDevPreference to a Factory: get obtains a Preference from its
 * provider, and the module wraps it in a new DevPreference.
 */
package app.velrania.controller.core.module;

import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDevPreferenceFactory implements Factory<DevPreference> {
  private final ApplicationModule module;

  private final Provider<Preference> preferenceProvider;

  public ApplicationModule_ProvideDevPreferenceFactory(ApplicationModule module,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Whether successive DevPreference objects share one Preference depends on the injected
   * provider, not on this class.
   */
  @Override
  public DevPreference get() {
    return provideDevPreference(module, preferenceProvider.get());
  }

  public static ApplicationModule_ProvideDevPreferenceFactory create(ApplicationModule module,
      Provider<Preference> preferenceProvider) {
    return new ApplicationModule_ProvideDevPreferenceFactory(module, preferenceProvider);
  }

  /**
   * A NullPointerException is thrown if the module returns null.
   */
  public static DevPreference provideDevPreference(ApplicationModule instance,
      Preference preference) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevPreference(preference));
  }
}
