/*
 * Gives Dagger a PairService on request. get() draws a fresh ApiDelegate from its provider and
 * hands it, with the stored ApiModule, to the static providePairService. That method calls the
 * module's method and throws a NullPointerException if it returns null. Callers can use create or
 * the static helper directly.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePairServiceFactory implements Factory<PairService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvidePairServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public PairService get() {
    return providePairService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvidePairServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvidePairServiceFactory(module, apiDelegateProvider);
  }

  public static PairService providePairService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.providePairService(delegate));
  }
}
