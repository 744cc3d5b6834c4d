/*
 * Registers how ChatActivity is injected. It declares a subcomponent for that activity and binds
 * the subcomponent's factory into the injector-factory map keyed by activity class.
 */
package app.velrania.controller.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBindingModule_ChatActivity.ChatActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ChatActivity {
    private ActivityBindingModule_ChatActivity() {}

    /**
     * The ClassKey is the map key that the dispatching injector looks up when a ChatActivity asks
     * to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChatActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatActivity> {}
    }
}
