/*
 * Supplies a WechatService to Dagger. get() pulls an ApiDelegate from the provider on each call
 * and passes it, with the held ApiModule, to the static provideWechatService. That method calls
 * the module's method and throws a NullPointerException if it yields null. create and the static
 * method need no instance.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideWechatServiceFactory implements Factory<WechatService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvideWechatServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public WechatService get() {
    return provideWechatService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvideWechatServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvideWechatServiceFactory(module, apiDelegateProvider);
  }

  public static WechatService provideWechatService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideWechatService(delegate));
  }
}
