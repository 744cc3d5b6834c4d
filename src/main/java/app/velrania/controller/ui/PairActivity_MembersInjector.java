/*
 * Dagger members injector for PairActivity. It keeps one Provider per injection point and, in
 * injectMembers, takes a value from each and assigns it. Base-activity fields are filled first
 * through the base activities' injectors, then PairActivity's own authenticator, devPreference and
 * apiDelegate fields through the static helpers here. Each static helper can also be called alone
 * to set a single field.
 */
package app.velrania.controller.ui;

import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.core.InjectableVMActivity_MembersInjector;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PairActivity_MembersInjector implements MembersInjector<PairActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the base activity's DevPreference injection point; devPreferenceProvider2 feeds
   * PairActivity's own field.
   */
  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * A second DevPreference provider, kept separate because it fills a different field from the
   * first one.
   */
  private final Provider<DevPreference> devPreferenceProvider2;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public PairActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider2,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.devPreferenceProvider2 = devPreferenceProvider2;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  /**
   * The arguments follow the same order as the constructor. That order matters because both
   * DevPreference providers share a type, so swapping them would not be caught by the compiler.
   */
  public static MembersInjector<PairActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider2,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new PairActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, authenticatorProvider, devPreferenceProvider2, apiDelegateProvider);
  }

  @Override
  public void injectMembers(PairActivity instance) {
    // Base-class members are set before subclass members, and get is called once per provider, so
    // each field receives whatever its provider returns at that moment.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectDevPreference(instance, devPreferenceProvider2.get());
    injectApiDelegate(instance, apiDelegateProvider.get());
  }

  public static void injectAuthenticator(PairActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectDevPreference(PairActivity instance, DevPreference devPreference) {
    instance.devPreference = devPreference;
  }

  public static void injectApiDelegate(PairActivity instance, ApiDelegate apiDelegate) {
    instance.apiDelegate = apiDelegate;
  }
}
