/*
 * Registers how DisconnectedActivity is injected. It declares a subcomponent for that activity and
 * binds the subcomponent's factory into the map of injector factories keyed by activity class.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_DisconnectedActivity.DisconnectedActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DisconnectedActivity {
    private ActivityBindingModule_DisconnectedActivity() {}

    /**
     * IntoMap combined with ClassKey places this factory in the shared map under the
     * DisconnectedActivity class. Each activity class may appear only once as a key.
     */
    @Binds
    @IntoMap
    @ClassKey(DisconnectedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DisconnectedActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DisconnectedActivitySubcomponent extends AndroidInjector<DisconnectedActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisconnectedActivity> {}
    }
}
