/*
 * Dagger members injector that fills a DashboardActivity's injected fields from providers in a
 * fixed order. The base-class fields are set first, through the InjectableActivity and
 * InjectableVMActivity injectors, and then this activity's own authenticator and devPreference.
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

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * The androidInjector, devPreference and factory providers feed base-class fields. The remaining
   * providers feed fields declared in DashboardActivity itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevPreference> devPreferenceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * A second DevPreference provider feeds DashboardActivity's own devPreference field, while the
   * first one feeds the base class's field.
   */
  private final Provider<DevPreference> devPreferenceProvider2;

  public DashboardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.devPreferenceProvider = devPreferenceProvider;
    this.factoryProvider = factoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.devPreferenceProvider2 = devPreferenceProvider2;
  }

  /**
   * The arguments are in the same order as the constructor's. Two of them share the DevPreference
   * type, so swapping them would still compile.
   */
  public static MembersInjector<DashboardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevPreference> devPreferenceProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<DevPreference> devPreferenceProvider2) {
    return new DashboardActivity_MembersInjector(
        androidInjectorProvider,
        devPreferenceProvider,
        factoryProvider,
        authenticatorProvider,
        devPreferenceProvider2);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Each provider's get() is called once per injection, so the providers' scoping decides
    // whether instances are shared between activities.
    InjectableActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectableActivity_MembersInjector.injectDevPreference(instance, devPreferenceProvider.get());
    InjectableVMActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectDevPreference(instance, devPreferenceProvider2.get());
  }

  /**
   * Static setters assign the package-private fields directly and can be used without building a
   * full injector.
   */
  public static void injectAuthenticator(DashboardActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectDevPreference(DashboardActivity instance, DevPreference devPreference) {
    instance.devPreference = devPreference;
  }
}
