/*
 * Registers how ConferenceActivity is injected. It declares a subcomponent for that activity and
 * puts the subcomponent's factory into the injector-factory map under the ConferenceActivity class
 * key.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_ConferenceActivity.ConferenceActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ConferenceActivity {
    private ActivityBindingModule_ConferenceActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ConferenceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConferenceActivitySubcomponent.Factory builder);

    /**
     * One subcomponent instance is created per injection request. It inherits the parent graph's
     * bindings and injects a single ConferenceActivity.
     */
    @Subcomponent
    public interface ConferenceActivitySubcomponent extends AndroidInjector<ConferenceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConferenceActivity> {}
    }
}
