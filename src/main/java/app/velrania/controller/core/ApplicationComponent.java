/*
 * Root Dagger graph for the application. It holds one instance of each @Singleton binding from the
 * listed modules and injects TeamLinkApplication. The Builder must receive the Application through
 * application() before build(), which makes the Application injectable throughout the graph.
 */
package app.velrania.controller.core;

import android.app.Application;

import app.velrania.controller.api.ApiModule;
import app.velrania.controller.core.module.ApplicationModule;
import app.velrania.controller.ui.ActivityBindingModule;
import app.velrania.controller.viewmodel.ViewModelModule;

import dagger.BindsInstance;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {
        AndroidInjectionModule.class,
        ApplicationModule.class,
        ApiModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class})
public interface ApplicationComponent extends AndroidInjector<TeamLinkApplication> {

    @dagger.Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }
}
