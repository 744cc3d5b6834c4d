/*
 * Puts PairActivity's subcomponent factory into the multibound map of AndroidInjector factories
 * keyed by class. A dispatching injector finds the factory by the activity's class and builds a
 * per-activity injector from it.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PairActivity.PairActivitySubcomponent.class)
public abstract class ActivityBindingModule_PairActivity {
  /**
   * The private constructor stops this holder from being instantiated.
   */
  private ActivityBindingModule_PairActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PairActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PairActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PairActivitySubcomponent extends AndroidInjector<PairActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PairActivity> {}
  }
}
