/*
 * Registers how AboutActivity is injected. It declares a subcomponent for that activity and binds
 * the subcomponent's factory into the map of injector factories keyed by activity class.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.class
)
public abstract class ActivityBindingModule_AboutActivity {
    private ActivityBindingModule_AboutActivity() {}

    /**
     * Adds the factory under the AboutActivity key. A second binding with the same class key would
     * be rejected as a duplicate map key when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {}
    }
}
