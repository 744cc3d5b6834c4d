/*
 * Fills the injected fields of a ConferenceActivity from providers. Fields declared by the base
 * activity classes go through those classes' own injector helpers; this class then sets
 * ConferenceActivity's DevPreference and Authenticator. Two DevPreference providers are held
 * because the base class and ConferenceActivity each declare their own field, and each is set
 * separately. Every provider is read once per injectMembers call.
 */
package app.velrania.controller.ui;

import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.core.InjectableVMActivity_MembersInjector;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConferenceActivity_MembersInjector
    implements MembersInjector<ConferenceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<DevPreference> devPreferenceProvider2;

  private final Provider<Authenticator> authenticatorProvider;

  public ConferenceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DevPreference> devPreferenceProvider2,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.devPreferenceProvider2 = devPreferenceProvider2;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored, not resolved,
   * so nothing is fetched until injection.
   */
  public static MembersInjector<ConferenceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DevPreference> devPreferenceProvider2,
      Provider<Authenticator> authenticatorProvider) {
    return new ConferenceActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, devPreferenceProvider2, authenticatorProvider);
  }

  /**
   * Sets superclass fields before this class's own; whether each get() returns a new or a shared
   * instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(ConferenceActivity instance) {
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectDevPreference(instance, devPreferenceProvider2.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectDevPreference(ConferenceActivity instance,
      DevPreference devPreference) {
    instance.devPreference = devPreference;
  }

  public static void injectAuthenticator(ConferenceActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
