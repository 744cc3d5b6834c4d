/*
 * Dagger factory for the Preference binding. Each get takes a Context from its provider and
 * returns the result of providePreference on the stored ApplicationModule.
 */
package app.velrania.controller.core.module;

import android.content.Context;

import app.velrania.controller.util.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceFactory implements Factory<Preference> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferenceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    return providePreference(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static Preference providePreference(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so this binding never
    // yields a null Preference.
    return Preconditions.checkNotNullFromProvides(instance.providePreference(context));
  }
}
