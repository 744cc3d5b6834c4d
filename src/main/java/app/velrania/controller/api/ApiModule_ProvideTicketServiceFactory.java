/*
 * Supplies a TicketService to Dagger. get() asks the provider for an ApiDelegate on each call and
 * forwards it, with the held ApiModule, to the static provideTicketService. That method calls the
 * module's method and throws a NullPointerException when it returns null. create and the static
 * helper work without an instance.
 */
package app.velrania.controller.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTicketServiceFactory implements Factory<TicketService> {
  private final ApiModule module;

  private final Provider<ApiDelegate> apiDelegateProvider;

  public ApiModule_ProvideTicketServiceFactory(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    this.module = module;
    this.apiDelegateProvider = apiDelegateProvider;
  }

  @Override
  public TicketService get() {
    return provideTicketService(module, apiDelegateProvider.get());
  }

  public static ApiModule_ProvideTicketServiceFactory create(ApiModule module,
      Provider<ApiDelegate> apiDelegateProvider) {
    return new ApiModule_ProvideTicketServiceFactory(module, apiDelegateProvider);
  }

  public static TicketService provideTicketService(ApiModule instance, ApiDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketService(delegate));
  }
}
