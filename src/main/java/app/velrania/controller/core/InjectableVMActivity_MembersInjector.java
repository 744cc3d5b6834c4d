/*
 * Dagger members injector for InjectableVMActivity. It holds one provider per injected field, and
 * on injectMembers it takes a value from each provider and writes it into the activity. The
 * Android injector and DevPreference belong to the parent class, so those writes go through
 * InjectableActivity_MembersInjector's static helpers. Only the factory field is written here.
 */
package app.velrania.controller.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.util.DevPreference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InjectableVMActivity_MembersInjector<VM extends ViewModel, B extends ViewBinding> implements MembersInjector<InjectableVMActivity<VM, B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public InjectableVMActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static <VM extends ViewModel, B extends ViewBinding> MembersInjector<InjectableVMActivity<VM, B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new InjectableVMActivity_MembersInjector<VM, B>(androidInjectorProvider, devPreferenceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(InjectableVMActivity<VM, B> instance) {
    // The parent's two fields are filled first, then the factory, and each provider is queried
    // once per injectMembers call.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * It writes the package-private field directly, which compiles only because this class shares
   * the activity's package.
   */
  public static void injectFactory(InjectableVMActivity<?, ?> instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
