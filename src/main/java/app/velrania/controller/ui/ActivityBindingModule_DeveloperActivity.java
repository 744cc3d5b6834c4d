/*
 * Registers how DeveloperActivity is injected. It declares a subcomponent for that activity and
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
    subcomponents = ActivityBindingModule_DeveloperActivity.DeveloperActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DeveloperActivity {
    private ActivityBindingModule_DeveloperActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DeveloperActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperActivitySubcomponent.Factory builder);

    /**
     * The subcomponent takes its bindings from the parent graph and injects one DeveloperActivity
     * instance each time its factory creates it.
     */
    @Subcomponent
    public interface DeveloperActivitySubcomponent extends AndroidInjector<DeveloperActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperActivity> {}
    }
}
