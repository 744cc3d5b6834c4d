/*
 * Injects a DisconnectedActivity from base class to subclass. The Android injector and
 * DevPreference go through the InjectableActivity injector, the ViewModelProvider.Factory goes
 * through the InjectableVMActivity injector, and the activity's own authenticator field comes
 * last. The providers are stored at construction and queried only inside injectMembers, so each
 * injection gets whatever they return at that moment.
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

public final class DisconnectedActivity_MembersInjector implements MembersInjector<DisconnectedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public DisconnectedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor from the same four
   * providers.
   */
  public static MembersInjector<DisconnectedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new DisconnectedActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(DisconnectedActivity instance) {
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Writes the package-private field directly. DisconnectedActivity.onFinished reads it, so
   * injection has to run before the finished observer can act.
   */
  public static void injectAuthenticator(DisconnectedActivity instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
