/*
 * Builds LoginViewModel for Dagger from seven providers, one per constructor parameter. The
 * constructor and create only store the providers and look nothing up. get() asks every provider
 * for a value on each call and passes them to newInstance, so each call yields a new view model.
 * The providers must stay in the same order as the LoginViewModel constructor, because newInstance
 * passes the arguments in that order.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.TicketService;
import app.velrania.controller.api.WechatService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<WechatService> wechatServiceProvider;

  private final Provider<TicketService> ticketServiceProvider;

  private final Provider<ApiHandler> apiHandlerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Drone> droneProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<WechatService> wechatServiceProvider, Provider<TicketService> ticketServiceProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<Drone> droneProvider) {
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.wechatServiceProvider = wechatServiceProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.apiHandlerProvider = apiHandlerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.droneProvider = droneProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in parameter order, context first. If one of them throws, construction
    // stops before the view model exists.
    return newInstance(contextProvider.get(), accountServiceProvider.get(), wechatServiceProvider.get(), ticketServiceProvider.get(), apiHandlerProvider.get(), authenticatorProvider.get(), droneProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<WechatService> wechatServiceProvider, Provider<TicketService> ticketServiceProvider,
      Provider<ApiHandler> apiHandlerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<Drone> droneProvider) {
    return new LoginViewModel_Factory(contextProvider, accountServiceProvider, wechatServiceProvider, ticketServiceProvider, apiHandlerProvider, authenticatorProvider, droneProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without any
   * providers.
   */
  public static LoginViewModel newInstance(Context context, AccountService accountService,
      WechatService wechatService, TicketService ticketService, ApiHandler apiHandler,
      Authenticator authenticator, Drone drone) {
    return new LoginViewModel(context, accountService, wechatService, ticketService, apiHandler, authenticator, drone);
  }
}
