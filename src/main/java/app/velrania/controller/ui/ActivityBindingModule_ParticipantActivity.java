/*
 * Adds ParticipantActivity's subcomponent factory to the class-keyed map of AndroidInjector
 * factories. When that activity asks for injection, the dispatching injector picks this factory by
 * class and creates a subcomponent for the instance.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_ParticipantActivity.ParticipantActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ParticipantActivity {
  /**
   * The private constructor stops instantiation.
   */
  private ActivityBindingModule_ParticipantActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ParticipantActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ParticipantActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ParticipantActivitySubcomponent extends AndroidInjector<ParticipantActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ParticipantActivity> {}
  }
}
