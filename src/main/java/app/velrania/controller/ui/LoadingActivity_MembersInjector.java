/*
 * Fills the injected fields of LoadingActivity. The inherited Android injector, DevPreference and
 * view model factory are set through the base-class injectors, and then the activity's own
 * Authenticator is assigned. Each call to injectMembers fetches fresh values from the providers in
 * that order.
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

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies the Authenticator that onFinished reads when choosing the next screen.
   */
  private final Provider<Authenticator> authenticatorProvider;

  public LoadingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new LoadingActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Base-class fields come first and the activity's own field comes last, in the same order as
    // the other activity injector.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Static so it can assign the package-private field directly; it is used by injectMembers.
   */
  public static void injectAuthenticator(LoadingActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
