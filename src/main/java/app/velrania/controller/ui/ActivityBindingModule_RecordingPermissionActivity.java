/*
 * Binds RecordingPermissionActivity's subcomponent factory into the class-keyed map of
 * AndroidInjector factories. The dispatching injector uses this entry to create the subcomponent
 * that injects each instance of that activity.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_RecordingPermissionActivity.RecordingPermissionActivitySubcomponent.class
)
public abstract class ActivityBindingModule_RecordingPermissionActivity {
  /**
   * The private constructor stops this abstract module holder from being instantiated.
   */
  private ActivityBindingModule_RecordingPermissionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingPermissionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingPermissionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RecordingPermissionActivitySubcomponent extends AndroidInjector<RecordingPermissionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingPermissionActivity> {}
  }
}
