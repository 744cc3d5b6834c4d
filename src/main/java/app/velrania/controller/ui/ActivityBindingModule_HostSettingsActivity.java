/*
 * Registers how HostSettingsActivity is injected. It declares a subcomponent for that activity and
 * binds the subcomponent's factory into the injector-factory map keyed by activity class.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_HostSettingsActivity.HostSettingsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_HostSettingsActivity {
    private ActivityBindingModule_HostSettingsActivity() {}

    /**
     * Binds exposes the subcomponent factory under the general AndroidInjector.Factory type, which
     * lets it share one map with the other activities' factories.
     */
    @Binds
    @IntoMap
    @ClassKey(HostSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HostSettingsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HostSettingsActivitySubcomponent extends AndroidInjector<HostSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HostSettingsActivity> {}
    }
}
