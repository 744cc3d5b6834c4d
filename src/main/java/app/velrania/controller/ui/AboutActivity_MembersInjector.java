/*
 * Fills the injectable fields of an AboutActivity from three providers. injectMembers first sets
 * the two fields that belong to the InjectableActivity base class, using that class's injector
 * helpers. It then sets the activity's own Authenticator, so the base-class members are in place
 * before the subclass field. Each provider's get is called once per injectMembers call, so whether
 * instances are shared depends on how each provider is scoped.
 */
package app.velrania.controller.ui;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * Static factory that is equivalent to the constructor, taking the same three providers in the
   * same order.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new AboutActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Writes the package-private authenticator field directly, so this helper only compiles from
   * within the activity's package.
   */
  public static void injectAuthenticator(AboutActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
