/*
 * Fills SplashActivity's injected fields from four providers, which are stored by the constructor
 * or by create. On each call, injectMembers asks every provider for a value and assigns it. The
 * androidInjector and devPreference fields belong to the base activity and are set through
 * InjectableActivity_MembersInjector, while appExecutors and authenticator are set directly.
 */
package app.velrania.controller.ui;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new SplashActivity_MembersInjector(
        androidInjectorProvider,
        devPreferenceProvider,
        appExecutorsProvider,
        authenticatorProvider
    );
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are set first, then SplashActivity's own. get() is called on every
    // injection, so whether instances are shared depends on how each provider is scoped.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It writes the package-visible field
   * directly, which works because this class is in the same package as SplashActivity.
   */
  public static void injectAppExecutors(SplashActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectAuthenticator(SplashActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
