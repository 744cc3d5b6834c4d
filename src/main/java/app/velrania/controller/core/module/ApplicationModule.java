/*
 * Supplies the application-wide objects for the Dagger graph. The Application is exposed as a
 * Context, which feeds the database, the preferences and the Drone, and these in turn feed the
 * Authenticator and the meeting room repository. Methods marked Singleton are built once per
 * component. The Context and database bindings are unscoped, so each injection calls them again.
 */
package app.velrania.controller.core.module;

import android.app.Application;
import android.content.Context;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Needs the Drone, so building the Authenticator first also builds the Drone and, through it,
     * the database and the Context.
     */
    @Singleton
    @Provides
    Authenticator provideAuthenticator(TeamLinkDataBase dataBase, AppExecutors appExecutors, Drone drone) {
        return new Authenticator(dataBase, appExecutors, drone);
    }

    @Singleton
    @Provides
    Drone provideDrone(TeamLinkDataBase dataBase, Context context) {
        return new Drone(dataBase, context);
    }

    @Singleton
    @Provides
    AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    @Singleton
    @Provides
    ConferenceManager provideConferenceManager() {return new ConferenceManager();}

    @Singleton
    @Provides
    ApiHandler provideApiHandler(AppExecutors appExecutors) {return new ApiHandler(appExecutors);}

    @Singleton
    @Provides
    Preference providePreference(Context context) {return new Preference(context);}

    /**
     * DevPreference wraps the singleton Preference, so both share that one Preference instance.
     */
    @Singleton
    @Provides
    DevPreference provideDevPreference(Preference preference) {return new DevPreference(preference);}

    /**
     * Unscoped: it returns the Application it is given, so every Context request yields that same
     * object.
     */
    @Provides
    Context bindContext(Application application){
        return application;
    }

    /**
     * Unscoped, so getInstance runs on every request; whether the same database comes back depends
     * on getInstance.
     */
    @Provides
    TeamLinkDataBase provideDataBase(Context context){
        return TeamLinkDataBase.getInstance(context);
    }

    @Singleton
    @Provides
    MeetingRoomRepository provideMeetingRoomRepository(AppExecutors appExecutors, TeamLinkDataBase teamLinkDataBase){
        return new MeetingRoomRepository(appExecutors, teamLinkDataBase);
    }
}
