/*
 * Registers how CreateProfileActivity is injected. It declares a subcomponent for that activity
 * and binds the subcomponent's factory into the map of injector factories keyed by activity class.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_CreateProfileActivity.CreateProfileActivitySubcomponent.class
)
public abstract class ActivityBindingModule_CreateProfileActivity {
    private ActivityBindingModule_CreateProfileActivity() {}

    /**
     * Binds adds this factory to the map under the CreateProfileActivity key. Without this entry,
     * injecting that activity finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CreateProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreateProfileActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CreateProfileActivitySubcomponent extends AndroidInjector<CreateProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateProfileActivity> {}
    }
}
