/*
 * Fills the injected fields of JoinMeetingActivity. The shared base-class fields are set through
 * the base classes' injectors, and the activity's own Authenticator is then assigned. A value is
 * fetched from each provider on every injectMembers call and assigned directly.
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

public final class JoinMeetingActivity_MembersInjector implements MembersInjector<JoinMeetingActivity> {
  /**
   * Supplies the Android injector that is stored through the InjectableActivity injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  /**
   * Supplies the factory that getInjectViewModel presumably relies on; it is stored through the
   * InjectableVMActivity injector.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public JoinMeetingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<JoinMeetingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    // Wraps the four providers without calling them; no values are fetched until injectMembers
    // runs.
    return new JoinMeetingActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(JoinMeetingActivity instance) {
    // Fields are set from the most basic class down, with the activity's own field last.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity's authenticator field is
   * package-private rather than private.
   */
  public static void injectAuthenticator(JoinMeetingActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
