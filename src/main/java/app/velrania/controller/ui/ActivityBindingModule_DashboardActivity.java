/*
 * Registers how DashboardActivity is injected: a subcomponent for that activity, whose factory is
 * bound into the class-keyed map of AndroidInjector factories.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_DashboardActivity.DashboardActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DashboardActivity {
    /**
     * The private constructor keeps this module from being instantiated. It only holds binding
     * declarations.
     */
    private ActivityBindingModule_DashboardActivity() {}

    /**
     * Binds maps the DashboardActivity class to its subcomponent factory, so the dispatching
     * injector can find that factory when the activity is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(DashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DashboardActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
    }
}
