/*
 * Registers SubscriptionActivity's subcomponent factory in the class-keyed map of AndroidInjector
 * factories. The dispatching injector looks up this entry by class to build the subcomponent that
 * injects each instance of that activity.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SubscriptionActivity.SubscriptionActivitySubcomponent.class)
public abstract class ActivityBindingModule_SubscriptionActivity {
  /**
   * The private constructor stops instantiation.
   */
  private ActivityBindingModule_SubscriptionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SubscriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionActivity> {}
  }
}
