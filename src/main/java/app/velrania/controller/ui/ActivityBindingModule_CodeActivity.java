/*
 * Registers how CodeActivity is injected: a subcomponent for that activity, plus a binding of its
 * factory into the class-keyed map of AndroidInjector factories.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_CodeActivity.CodeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_CodeActivity {
    private ActivityBindingModule_CodeActivity() {}

    /**
     * Binds exposes the subcomponent factory under the general AndroidInjector.Factory type, so it
     * can sit in the same map as the other activities' factories.
     */
    @Binds
    @IntoMap
    @ClassKey(CodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CodeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CodeActivitySubcomponent extends AndroidInjector<CodeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CodeActivity> {}
    }
}
