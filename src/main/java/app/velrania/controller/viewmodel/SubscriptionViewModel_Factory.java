/*
 * Supplies SubscriptionViewModel instances to Dagger from three providers: authenticator, account
 * service and API handler. The providers are stored at construction and read only in get(), which
 * asks each for a value on every call and passes them to newInstance. newInstance just calls the
 * constructor, and create wraps the three providers in a new factory.
 */
package app.velrania.controller.viewmodel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  public SubscriptionViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiHandler> apiHandlerProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.apiHandlerProvider = apiHandlerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The factory caches nothing, so each call builds a new view model; whether the three
    // dependencies are shared objects depends on the bindings behind the providers.
    return newInstance(authenticatorProvider.get(), accountServiceProvider.get(), apiHandlerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiHandler> apiHandlerProvider) {
    return new SubscriptionViewModel_Factory(authenticatorProvider, accountServiceProvider, apiHandlerProvider);
  }

  public static SubscriptionViewModel newInstance(Authenticator authenticator,
      AccountService accountService, ApiHandler apiHandler) {
    return new SubscriptionViewModel(authenticator, accountService, apiHandler);
  }
}
