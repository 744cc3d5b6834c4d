/*
 * Gives Dagger a TranscriberService. Each get() obtains an ApiDelegate from the provider, so
 * scoping of that binding decides whether calls share one. It then passes the delegate and the
 * stored ApiModule to the static provideTranscriberService, which calls the module method and
 * throws a NullPointerException on a null result. The static helper serves callers without a
 * factory.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTranscriberServiceFactory implements Factory<TranscriberService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvideTranscriberServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public TranscriberService get() {
    return provideTranscriberService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvideTranscriberServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvideTranscriberServiceFactory(module, apiDelegateProvider);
  }

  public static TranscriberService provideTranscriberService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideTranscriberService(delegate));
  }
}
