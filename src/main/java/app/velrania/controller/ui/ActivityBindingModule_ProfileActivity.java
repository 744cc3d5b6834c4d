/*
 * Contributes ProfileActivity's subcomponent factory to the multibound AndroidInjector factory
 * map, keyed by the activity class. A dispatching injector uses this entry to create a
 * subcomponent that injects that activity.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProfileActivity {
  /**
   * The private constructor stops instantiation.
   */
  private ActivityBindingModule_ProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
  }
}
