/*
 * Wraps ApplicationModule.provideDataBase as a Factory. It fetches a Context from its provider and
 * then asks the module for the database.
 */
package app.velrania.controller.core.module;

import android.content.Context;

import app.velrania.controller.data.TeamLinkDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataBaseFactory implements Factory<TeamLinkDataBase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDataBaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context provider is queried on each call, and the module method then calls
   * TeamLinkDataBase.getInstance with that Context.
   */
  @Override
  public TeamLinkDataBase get() {
    return provideDataBase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDataBaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDataBaseFactory(module, contextProvider);
  }

  /**
   * Rejects a null database with a NullPointerException.
   */
  public static TeamLinkDataBase provideDataBase(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataBase(context));
  }
}
