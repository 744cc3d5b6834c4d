/*
 * Registers how LoadingActivity is injected: a subcomponent for that activity, whose factory is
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
    subcomponents = ActivityBindingModule_LoadingActivity.LoadingActivitySubcomponent.class
)
public abstract class ActivityBindingModule_LoadingActivity {
    private ActivityBindingModule_LoadingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LoadingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoadingActivitySubcomponent.Factory builder);

    /**
     * The subcomponent inherits the parent graph's bindings and injects a single LoadingActivity
     * each time its factory creates it.
     */
    @Subcomponent
    public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoadingActivity> {}
    }
}
