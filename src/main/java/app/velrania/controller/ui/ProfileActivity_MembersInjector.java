/*
 * Fills the injected fields of a ProfileActivity from four Dagger providers. Three fields belong
 * to the injectable activity bases: the Android injector and developer preference from the
 * injectable activity base, and the view-model factory from the view-model activity base. The
 * fourth is the activity's own Preference. injectMembers reads each provider once per call and
 * hands each value to the static inject method that owns that field, base-class fields first and
 * the activity's own field last.
 */
package app.velrania.controller.ui;

import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.core.InjectableVMActivity_MembersInjector;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Preference> preferenceProvider;

  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Preference> preferenceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Preference> preferenceProvider) {
    return new ProfileActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Each get() happens at injection time, so an unscoped binding can give every injected
    // activity its own instance.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so ProfileActivity.preference must
   * stay visible to this package. Because the method is public and static, it can be called
   * without an injector instance.
   */
  public static void injectPreference(ProfileActivity instance, Preference preference) {
    instance.preference = preference;
  }
}
