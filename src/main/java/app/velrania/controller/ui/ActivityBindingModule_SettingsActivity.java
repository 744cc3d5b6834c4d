/*
 * Registers SettingsActivity's subcomponent factory in the class-keyed AndroidInjector factory
 * map. The dispatching injector picks it by class and uses it to build the subcomponent that
 * injects that activity's fields.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingsActivity {
  /**
   * The private constructor stops instantiation.
   */
  private ActivityBindingModule_SettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
