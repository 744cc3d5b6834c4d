/*
 * Registers how JoinMeetingActivity is injected. It declares a subcomponent for that activity and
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
    subcomponents = ActivityBindingModule_JoinMeetingActivity.JoinMeetingActivitySubcomponent.class
)
public abstract class ActivityBindingModule_JoinMeetingActivity {
    private ActivityBindingModule_JoinMeetingActivity() {}

    /**
     * Adds the factory under the JoinMeetingActivity key. A duplicate key for the same class would
     * be rejected when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(JoinMeetingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            JoinMeetingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface JoinMeetingActivitySubcomponent extends AndroidInjector<JoinMeetingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<JoinMeetingActivity> {}
    }
}
