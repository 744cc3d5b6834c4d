/*
 * Sets InjectableActivity's two @Inject fields for Dagger. injectMembers takes one value from each
 * provider and writes it straight into the fields, so those fields cannot be private. The static
 * inject methods set one field alone, and create builds an injector for a given binding type.
 */
package app.velrania.controller.core;

import androidx.viewbinding.ViewBinding;

import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InjectableActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<InjectableActivity<B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  public InjectableActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
  }

  public static <B extends ViewBinding> MembersInjector<InjectableActivity<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider) {
    return new InjectableActivity_MembersInjector<B>(androidInjectorProvider, devPreferenceProvider);
  }

  @Override
  public void injectMembers(InjectableActivity<B> instance) {
    // Providers are queried on each injection, so a new instance arrives each time unless the
    // binding is scoped.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDevPreference(instance, devPreferenceProvider.get());
  }

  public static void injectAndroidInjector(InjectableActivity<?> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectDevPreference(InjectableActivity<?> instance,
      DevPreference devPreference) {
    instance.devPreference = devPreference;
  }
}
