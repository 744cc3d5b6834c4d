/*
 * Supplies a BlobService to Dagger. get() takes an ApiDelegate from the provider on every call and
 * passes it, with the held ApiModule, to the static provideBlobService. That method calls the
 * module's provideBlobService and throws a NullPointerException if the result is null. create and
 * the static method need no factory instance.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideBlobServiceFactory implements Factory<BlobService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvideBlobServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public BlobService get() {
    return provideBlobService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvideBlobServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvideBlobServiceFactory(module, apiDelegateProvider);
  }

  public static BlobService provideBlobService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlobService(delegate));
  }
}
