/*
 * Dagger module that declares one injector contribution for each activity listed, so that each of
 * these Android activities can have its fields injected through dagger.android. Each abstract
 * method annotated with ContributesAndroidInjector yields a subcomponent for that activity. It
 * also binds that subcomponent's factory into a map keyed by the activity class, as the
 * ActivityBindingModule_ classes in this package show. An activity missing from this list has no
 * entry in that map, so asking the dispatching injector to inject it fails at run time.
 */
package app.velrania.controller.ui;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBindingModule {

    /**
     * The method is never called. Only its return type matters: it names the activity that gets
     * its own subcomponent.
     */
    @ContributesAndroidInjector
    abstract DisconnectedActivity disconnectedActivity();

    @ContributesAndroidInjector
    abstract SubscriptionActivity subscriptionActivity();

    @ContributesAndroidInjector
    abstract RecordingPermissionActivity recordingPermissionActivity();

    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();

    @ContributesAndroidInjector
    abstract ConferenceActivity conferenceActivity();

    @ContributesAndroidInjector
    abstract WebinarParticipantActivity webinarParticipantActivity();

    @ContributesAndroidInjector
    abstract ParticipantActivity participantActivity();

    @ContributesAndroidInjector
    abstract JoinMeetingActivity joinMeetingActivity();

    @ContributesAndroidInjector
    abstract CodeActivity codeActivity();

    @ContributesAndroidInjector
    abstract CreateProfileActivity createProfileActivity();

    @ContributesAndroidInjector
    abstract LoadingActivity loadingActivity();

    @ContributesAndroidInjector
    abstract TranscriptionActivity transcriptionActivity();

    @ContributesAndroidInjector
    abstract DeveloperActivity developerActivity();

    @ContributesAndroidInjector
    abstract AboutActivity aboutActivity();

    @ContributesAndroidInjector
    abstract ChatActivity chatActivity();

    @ContributesAndroidInjector
    abstract HostSettingsActivity hostSettingsActivity();

    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract ProfileActivity profileActivity();

    @ContributesAndroidInjector
    abstract HomeActivity homeActivity();

    @ContributesAndroidInjector
    abstract PairActivity pairActivity();

    @ContributesAndroidInjector
    abstract DashboardActivity dashboardActivity();
}
