/*
 * Implements Dagger's MembersInjector for SubscriptionActivity, filling its injected fields from
 * four providers. Each injectMembers call takes a fresh value from every provider. It hands the
 * Android injector and DevPreference to the InjectableActivity helpers and the ViewModel factory
 * to the InjectableVMActivity helper. It sets appExecutors itself through its own static helper.
 */
package app.velrania.controller.ui;

import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.core.InjectableActivity_MembersInjector;
import app.velrania.controller.core.InjectableVMActivity_MembersInjector;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  // Each provider is queried only inside injectMembers, so the order and moment of get() calls
  // follow that method.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public SubscriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  // Static factory that only forwards the four providers to the constructor, in the same order.
  public static MembersInjector<SubscriptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new SubscriptionActivity_MembersInjector(androidInjectorProvider, devPreferenceProvider, factoryProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Base-class fields are filled first (Android injector, DevPreference, ViewModel factory),
    // then the field declared on SubscriptionActivity itself.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  // Writes the field directly, so appExecutors must stay non-private and in this package for this
  // assignment to compile.
  public static void injectAppExecutors(SubscriptionActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
