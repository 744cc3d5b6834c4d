/*
 * Binds WebinarParticipantActivity's subcomponent factory into the class-keyed map of
 * AndroidInjector factories. When that activity requests injection, the dispatching injector finds
 * this factory by class and builds a subcomponent for the instance.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_WebinarParticipantActivity.WebinarParticipantActivitySubcomponent.class
)
public abstract class ActivityBindingModule_WebinarParticipantActivity {
  /**
   * The private constructor stops this abstract module holder from being instantiated.
   */
  private ActivityBindingModule_WebinarParticipantActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebinarParticipantActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebinarParticipantActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebinarParticipantActivitySubcomponent extends AndroidInjector<WebinarParticipantActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebinarParticipantActivity> {}
  }
}
