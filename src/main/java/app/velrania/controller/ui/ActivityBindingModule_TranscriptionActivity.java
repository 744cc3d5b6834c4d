/*
 * Adds TranscriptionActivity's subcomponent factory to the AndroidInjector factory map, keyed by
 * the activity class. A dispatching injector uses this entry to create the subcomponent that fills
 * that activity's injected fields.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_TranscriptionActivity.TranscriptionActivitySubcomponent.class)
public abstract class ActivityBindingModule_TranscriptionActivity {
  /**
   * The private constructor stops instantiation.
   */
  private ActivityBindingModule_TranscriptionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TranscriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TranscriptionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TranscriptionActivitySubcomponent extends AndroidInjector<TranscriptionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TranscriptionActivity> {}
  }
}
