/*
 * Supplies AccountService to Dagger. On each get it resolves the ApiDelegate from its provider and
 * asks the module for that delegate's current service, with no caching here.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvideAccountServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public AccountService get() {
    return provideAccountService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvideAccountServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvideAccountServiceFactory(module, apiDelegateProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * no null enters the graph.
   */
  public static AccountService provideAccountService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(delegate));
  }
}
