/*
 * Builds and holds the app's object graph. A Builder takes the Application, and
 * ApplicationComponentImpl wires every provider once in initialize. The inject methods then push
 * those objects into TeamLinkApplication and into each activity. Objects wrapped in DoubleCheck
 * are built lazily on their first get() and reused for the component's life; the rest are rebuilt
 * on each request. Activities reach the graph through a DispatchingAndroidInjector whose
 * class-keyed map leads to one subcomponent factory per activity. Screens that use ViewModels
 * share one ViewModelFactory backed by a class-to-provider map. Because each factory keeps the
 * provider references it is handed, initialize must assign fields in dependency order.
 */
package app.velrania.controller.core;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.api.ApiModule;
import app.velrania.controller.api.ApiModule_ProvideAccountServiceFactory;
import app.velrania.controller.api.ApiModule_ProvideApiDelegateFactory;
import app.velrania.controller.api.ApiModule_ProvideBlobServiceFactory;
import app.velrania.controller.api.ApiModule_ProvidePairServiceFactory;
import app.velrania.controller.api.ApiModule_ProvideTicketServiceFactory;
import app.velrania.controller.api.ApiModule_ProvideTranscriberServiceFactory;
import app.velrania.controller.api.ApiModule_ProvideWechatServiceFactory;
import app.velrania.controller.api.BlobService;
import app.velrania.controller.api.PairService;
import app.velrania.controller.api.TicketService;
import app.velrania.controller.api.TranscriberService;
import app.velrania.controller.api.WechatService;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.module.ApplicationModule;
import app.velrania.controller.core.module.ApplicationModule_BindContextFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideApiHandlerFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideAppExecutorsFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideAuthenticatorFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideConferenceManagerFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideDataBaseFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideDevPreferenceFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideDroneFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvideMeetingRoomRepositoryFactory;
import app.velrania.controller.core.module.ApplicationModule_ProvidePreferenceFactory;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.ui.AboutActivity;
import app.velrania.controller.ui.AboutActivity_MembersInjector;
import app.velrania.controller.ui.ActivityBindingModule_AboutActivity.AboutActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_ChatActivity.ChatActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_CodeActivity.CodeActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_ConferenceActivity.ConferenceActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_CreateProfileActivity.CreateProfileActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_DashboardActivity.DashboardActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_DeveloperActivity.DeveloperActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_DisconnectedActivity.DisconnectedActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_HomeActivity.HomeActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_HostSettingsActivity.HostSettingsActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_JoinMeetingActivity.JoinMeetingActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_LoadingActivity.LoadingActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_LoginActivity.LoginActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_PairActivity.PairActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_ParticipantActivity.ParticipantActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_RecordingPermissionActivity.RecordingPermissionActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_SplashActivity.SplashActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_SubscriptionActivity.SubscriptionActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_TranscriptionActivity.TranscriptionActivitySubcomponent;
import app.velrania.controller.ui.ActivityBindingModule_WebinarParticipantActivity.WebinarParticipantActivitySubcomponent;
import app.velrania.controller.ui.ChatActivity;
import app.velrania.controller.ui.CodeActivity;
import app.velrania.controller.ui.ConferenceActivity;
import app.velrania.controller.ui.ConferenceActivity_MembersInjector;
import app.velrania.controller.ui.CreateProfileActivity;
import app.velrania.controller.ui.DashboardActivity;
import app.velrania.controller.ui.DashboardActivity_MembersInjector;
import app.velrania.controller.ui.DeveloperActivity;
import app.velrania.controller.ui.DeveloperActivity_MembersInjector;
import app.velrania.controller.ui.DisconnectedActivity;
import app.velrania.controller.ui.DisconnectedActivity_MembersInjector;
import app.velrania.controller.ui.HomeActivity;
import app.velrania.controller.ui.HostSettingsActivity;
import app.velrania.controller.ui.JoinMeetingActivity;
import app.velrania.controller.ui.JoinMeetingActivity_MembersInjector;
import app.velrania.controller.ui.LoadingActivity;
import app.velrania.controller.ui.LoadingActivity_MembersInjector;
import app.velrania.controller.ui.LoginActivity;
import app.velrania.controller.ui.PairActivity;
import app.velrania.controller.ui.PairActivity_MembersInjector;
import app.velrania.controller.ui.ParticipantActivity;
import app.velrania.controller.ui.ProfileActivity;
import app.velrania.controller.ui.ProfileActivity_MembersInjector;
import app.velrania.controller.ui.RecordingPermissionActivity;
import app.velrania.controller.ui.SettingsActivity;
import app.velrania.controller.ui.SplashActivity;
import app.velrania.controller.ui.SplashActivity_MembersInjector;
import app.velrania.controller.ui.SubscriptionActivity;
import app.velrania.controller.ui.SubscriptionActivity_MembersInjector;
import app.velrania.controller.ui.TranscriptionActivity;
import app.velrania.controller.ui.WebinarParticipantActivity;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.Preference;
import app.velrania.controller.viewmodel.ChatViewModel;
import app.velrania.controller.viewmodel.ChatViewModel_Factory;
import app.velrania.controller.viewmodel.CodeViewModel;
import app.velrania.controller.viewmodel.CodeViewModel_Factory;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.controller.viewmodel.ConferenceViewModel_Factory;
import app.velrania.controller.viewmodel.CreateProfileViewModel;
import app.velrania.controller.viewmodel.CreateProfileViewModel_Factory;
import app.velrania.controller.viewmodel.DashboardViewModel;
import app.velrania.controller.viewmodel.DashboardViewModel_Factory;
import app.velrania.controller.viewmodel.DisconnectedViewModel;
import app.velrania.controller.viewmodel.DisconnectedViewModel_Factory;
import app.velrania.controller.viewmodel.HomeViewModel;
import app.velrania.controller.viewmodel.HomeViewModel_Factory;
import app.velrania.controller.viewmodel.HostSettingsViewModel;
import app.velrania.controller.viewmodel.HostSettingsViewModel_Factory;
import app.velrania.controller.viewmodel.JoinMeetingViewModel;
import app.velrania.controller.viewmodel.JoinMeetingViewModel_Factory;
import app.velrania.controller.viewmodel.LoadingViewModel;
import app.velrania.controller.viewmodel.LoadingViewModel_Factory;
import app.velrania.controller.viewmodel.LoginViewModel;
import app.velrania.controller.viewmodel.LoginViewModel_Factory;
import app.velrania.controller.viewmodel.PairViewModel;
import app.velrania.controller.viewmodel.PairViewModel_Factory;
import app.velrania.controller.viewmodel.ParticipantViewModel;
import app.velrania.controller.viewmodel.ParticipantViewModel_Factory;
import app.velrania.controller.viewmodel.ProfileViewModel;
import app.velrania.controller.viewmodel.ProfileViewModel_Factory;
import app.velrania.controller.viewmodel.RecordingPermissionViewModel;
import app.velrania.controller.viewmodel.RecordingPermissionViewModel_Factory;
import app.velrania.controller.viewmodel.SettingsViewModel;
import app.velrania.controller.viewmodel.SettingsViewModel_Factory;
import app.velrania.controller.viewmodel.SubscriptionViewModel;
import app.velrania.controller.viewmodel.SubscriptionViewModel_Factory;
import app.velrania.controller.viewmodel.TranscriptionViewModel;
import app.velrania.controller.viewmodel.TranscriptionViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state of its own. The private constructor below blocks instances, so builder() is the
 * only way in, and the real graph lives in the nested ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Returns a new Builder on each call. Two components built from separate builders share no
     * DoubleCheck instances: each has its own Drone, Authenticator and other memoized objects.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required input, the Application. Neither module can be supplied from
     * outside; build() creates both with their no-argument constructors, so module state is always
     * fresh per component.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        /**
         * Stays null until application(...) is called; build() refuses to continue in that state.
         */
        private Application application;

        @Override
        public Builder application(Application application) {
            // checkNotNull throws NullPointerException at once on a null argument, so the mistake
            // surfaces here rather than inside build(). Calling the method twice simply keeps the
            // later Application.
            this.application = Preconditions.checkNotNull(application);
            // Returning the builder allows the chained form builder().application(app).build().
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // Throws IllegalStateException naming Application when application(...) was never
            // called, so no component can exist without a Context source.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build() call creates new ApplicationModule and ApiModule objects and a new
            // component. Calling build() twice therefore yields two independent graphs, and
            // objects from one are never reused by the other.
            return new ApplicationComponentImpl(new ApplicationModule(), new ApiModule(),
                    application);
        }
    }

    /**
     * Keeps every provider of the graph in a field. The constructor fills them all in one pass
     * through initialize, and after that the fields are only read. The nested subcomponent classes
     * reach shared objects by reading these fields through the component reference they carry, so
     * they hold no providers of their own.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * The anonymous Provider classes in initialize pass this field instead of this. Inside
         * those classes, this would mean the anonymous Provider itself rather than the component.
         */
        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * This field and the 21 below it each feed one entry of the activity injector map. Each
         * get() creates a new factory object that stores only the component reference, so handing
         * one out per lookup costs little and keeps no per-activity state.
         */
        private Provider<SplashActivitySubcomponent.Factory>
                splashActivitySubcomponentFactoryProvider;

        private Provider<LoadingActivitySubcomponent.Factory>
                loadingActivitySubcomponentFactoryProvider;

        private Provider<PairActivitySubcomponent.Factory>
                pairActivitySubcomponentFactoryProvider;

        private Provider<HomeActivitySubcomponent.Factory>
                homeActivitySubcomponentFactoryProvider;

        private Provider<LoginActivitySubcomponent.Factory>
                loginActivitySubcomponentFactoryProvider;

        private Provider<CodeActivitySubcomponent.Factory>
                codeActivitySubcomponentFactoryProvider;

        private Provider<CreateProfileActivitySubcomponent.Factory>
                createProfileActivitySubcomponentFactoryProvider;

        private Provider<DashboardActivitySubcomponent.Factory>
                dashboardActivitySubcomponentFactoryProvider;

        private Provider<ProfileActivitySubcomponent.Factory>
                profileActivitySubcomponentFactoryProvider;

        private Provider<JoinMeetingActivitySubcomponent.Factory>
                joinMeetingActivitySubcomponentFactoryProvider;

        private Provider<ConferenceActivitySubcomponent.Factory>
                conferenceActivitySubcomponentFactoryProvider;

        private Provider<SettingsActivitySubcomponent.Factory>
                settingsActivitySubcomponentFactoryProvider;

        private Provider<ParticipantActivitySubcomponent.Factory>
                participantActivitySubcomponentFactoryProvider;

        private Provider<WebinarParticipantActivitySubcomponent.Factory>
                webinarParticipantActivitySubcomponentFactoryProvider;

        private Provider<HostSettingsActivitySubcomponent.Factory>
                hostSettingsActivitySubcomponentFactoryProvider;

        private Provider<RecordingPermissionActivitySubcomponent.Factory>
                recordingPermissionActivitySubcomponentFactoryProvider;

        private Provider<DisconnectedActivitySubcomponent.Factory>
                disconnectedActivitySubcomponentFactoryProvider;

        private Provider<SubscriptionActivitySubcomponent.Factory>
                subscriptionActivitySubcomponentFactoryProvider;

        private Provider<AboutActivitySubcomponent.Factory>
                aboutActivitySubcomponentFactoryProvider;

        private Provider<DeveloperActivitySubcomponent.Factory>
                developerActivitySubcomponentFactoryProvider;

        private Provider<ChatActivitySubcomponent.Factory>
                chatActivitySubcomponentFactoryProvider;

        private Provider<TranscriptionActivitySubcomponent.Factory>
                transcriptionActivitySubcomponentFactoryProvider;

        /**
         * Memoized by DoubleCheck in initialize and built from the shared AppExecutors. The
         * application and the ViewModels therefore see one ApiHandler per component.
         */
        private Provider<ApiHandler> provideApiHandlerProvider;

        /**
         * Memoized. ApiHandler, Authenticator, MeetingRoomRepository and several ViewModels take
         * this provider, which is why initialize assigns it before any of them.
         */
        private Provider<AppExecutors> provideAppExecutorsProvider;

        /**
         * Not memoized: each get() calls the module's bindContext with the Application held by
         * applicationProvider, rather than caching the result.
         */
        private Provider<Context> bindContextProvider;

        /**
         * Wraps the Application given to the builder; every get() returns that same object.
         */
        private Provider<Application> applicationProvider;

        /**
         * Not memoized: each get() calls the module's database method again. Whether callers share
         * one database object is therefore decided inside ApplicationModule, not here.
         */
        private Provider<TeamLinkDataBase> provideDataBaseProvider;

        /**
         * Memoized Drone. Its first get() pulls the database and Context providers once, and later
         * calls return the cached object to the application and to every activity and ViewModel.
         */
        private Provider<Drone> provideDroneProvider;

        /**
         * Memoized. Its first get() also forces AppExecutors and Drone into existence if nothing
         * has built them yet, since the factory reads both.
         */
        private Provider<Authenticator> provideAuthenticatorProvider;

        /**
         * Memoized and built from the Preference instance, so the first request for DevPreference
         * also creates Preference when it is missing.
         */
        private Provider<DevPreference> provideDevPreferenceProvider;

        /**
         * Memoized; built from the Context provider only.
         */
        private Provider<Preference> providePreferenceProvider;

        /**
         * Memoized; needs AppExecutors and the database provider.
         */
        private Provider<MeetingRoomRepository> provideMeetingRoomRepositoryProvider;

        /**
         * Memoized. It depends on Authenticator, DevPreference, Context, Drone and
         * MeetingRoomRepository, so its first get() can build all of those. Every API service
         * provider below derives its service from this one delegate.
         */
        private Provider<ApiDelegate> provideApiDelegateProvider;

        /**
         * The ViewModel providers declared from here on are unscoped. Each get() constructs a new
         * ViewModel from the current dependencies, while the dependencies marked as memoized stay
         * shared.
         */
        private Provider<LoadingViewModel> loadingViewModelProvider;

        /**
         * The API service providers are unscoped. Each get() asks ApiModule to build a service
         * from the memoized ApiDelegate, so services are not cached by this component.
         */
        private Provider<AccountService> provideAccountServiceProvider;

        /**
         * Used by the Loading, Disconnected and Home ViewModels. The application injection does
         * not use it and calls pairService() instead.
         */
        private Provider<PairService> providePairServiceProvider;

        private Provider<DisconnectedViewModel> disconnectedViewModelProvider;

        private Provider<PairViewModel> pairViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        /**
         * Only LoginViewModel takes this service.
         */
        private Provider<WechatService> provideWechatServiceProvider;

        /**
         * Only LoginViewModel takes this service.
         */
        private Provider<TicketService> provideTicketServiceProvider;

        private Provider<LoginViewModel> loginViewModelProvider;

        private Provider<CodeViewModel> codeViewModelProvider;

        /**
         * Only CreateProfileViewModel takes this service.
         */
        private Provider<BlobService> provideBlobServiceProvider;

        private Provider<CreateProfileViewModel> createProfileViewModelProvider;

        /**
         * Memoized ConferenceManager built from the module alone. Dashboard, JoinMeeting,
         * Conference, HostSettings, Participant, RecordingPermission, Chat and Transcription
         * ViewModels share this one instance.
         */
        private Provider<ConferenceManager> provideConferenceManagerProvider;

        private Provider<DashboardViewModel> dashboardViewModelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<JoinMeetingViewModel> joinMeetingViewModelProvider;

        private Provider<ConferenceViewModel> conferenceViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<HostSettingsViewModel> hostSettingsViewModelProvider;

        private Provider<ParticipantViewModel> participantViewModelProvider;

        private Provider<RecordingPermissionViewModel> recordingPermissionViewModelProvider;

        private Provider<ChatViewModel> chatViewModelProvider;

        private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

        /**
         * Only TranscriptionViewModel takes this service.
         */
        private Provider<TranscriberService> provideTranscriberServiceProvider;

        private Provider<TranscriptionViewModel> transcriptionViewModelProvider;

        /**
         * Yields a map from ViewModel class to that ViewModel's provider, not to instances. No
         * ViewModel is built until the factory asks a provider for one. Eighteen classes are
         * registered, so the factory can serve only those.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
                mapOfClassOfAndProviderOfViewModelProvider;

        /**
         * Memoized. Every activity that receives a ViewModelFactory below gets this same object
         * and, through it, the same map.
         */
        private Provider<ViewModelFactory> viewModelFactoryProvider;

        /**
         * Kept because pairService() calls the module method directly after construction. The
         * ApplicationModule is not stored, since only the providers built from it in initialize
         * need it.
         */
        private final ApiModule apiModule;

        /**
         * Stores apiModule first, then runs initialize. The inject methods read fields that
         * initialize sets, so neither may run before this constructor returns.
         */
        private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
                                         ApiModule apiModuleParam, Application applicationParam) {
            this.apiModule = apiModuleParam;
            // Every provider field is null until this call returns.
            initialize(applicationModuleParam, apiModuleParam, applicationParam);
        }

        /**
         * Builds a new 22-entry map on every call, keyed by concrete activity class. The raw
         * Provider casts let each specifically typed factory provider fit the wildcard value type
         * AndroidInjector.Factory<?>. An activity class absent from this map has no injector in
         * this component, so adding an activity needs a factory field, its provider in initialize
         * and an entry here.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                    .put(LoadingActivity.class, (Provider) loadingActivitySubcomponentFactoryProvider)
                    .put(PairActivity.class, (Provider) pairActivitySubcomponentFactoryProvider)
                    .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
                    .put(CodeActivity.class, (Provider) codeActivitySubcomponentFactoryProvider)
                    .put(CreateProfileActivity.class,
                            (Provider) createProfileActivitySubcomponentFactoryProvider)
                    .put(DashboardActivity.class,
                            (Provider) dashboardActivitySubcomponentFactoryProvider)
                    .put(ProfileActivity.class,
                            (Provider) profileActivitySubcomponentFactoryProvider)
                    .put(JoinMeetingActivity.class,
                            (Provider) joinMeetingActivitySubcomponentFactoryProvider)
                    .put(ConferenceActivity.class,
                            (Provider) conferenceActivitySubcomponentFactoryProvider)
                    .put(SettingsActivity.class,
                            (Provider) settingsActivitySubcomponentFactoryProvider)
                    .put(ParticipantActivity.class,
                            (Provider) participantActivitySubcomponentFactoryProvider)
                    .put(WebinarParticipantActivity.class,
                            (Provider) webinarParticipantActivitySubcomponentFactoryProvider)
                    .put(HostSettingsActivity.class,
                            (Provider) hostSettingsActivitySubcomponentFactoryProvider)
                    .put(RecordingPermissionActivity.class,
                            (Provider) recordingPermissionActivitySubcomponentFactoryProvider)
                    .put(DisconnectedActivity.class,
                            (Provider) disconnectedActivitySubcomponentFactoryProvider)
                    .put(SubscriptionActivity.class,
                            (Provider) subscriptionActivitySubcomponentFactoryProvider)
                    .put(AboutActivity.class,
                            (Provider) aboutActivitySubcomponentFactoryProvider)
                    .put(DeveloperActivity.class,
                            (Provider) developerActivitySubcomponentFactoryProvider)
                    .put(ChatActivity.class,
                            (Provider) chatActivitySubcomponentFactoryProvider)
                    .put(TranscriptionActivity.class,
                            (Provider) transcriptionActivitySubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Creates a new DispatchingAndroidInjector on each call, rebuilding the class map above
         * each time. The application and every activity injection below call it. The second,
         * string-keyed map is empty, so lookup goes by class alone.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Calls the module method directly instead of going through providePairServiceProvider.
         * Each call builds whatever ApiModule returns from the memoized ApiDelegate, and the first
         * call can trigger the whole ApiDelegate chain: Authenticator, DevPreference, Preference,
         * Drone and the repository.
         */
        private PairService pairService() {
            return ApiModule_ProvidePairServiceFactory.providePairService(apiModule,
                    provideApiDelegateProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationModule applicationModuleParam,
                                final ApiModule apiModuleParam, final Application application) {
            // The 22 activity factory providers come first because they depend only on
            // applicationComponentImpl and not on any other field.
            this.splashActivitySubcomponentFactoryProvider =
                    new Provider<SplashActivitySubcomponent.Factory>() {
                        @Override
                        public SplashActivitySubcomponent.Factory get() {
                            // Uses the outer field because, inside this anonymous class, this
                            // would be the Provider rather than the component. A new factory is
                            // returned per call.
                            return new SplashActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.loadingActivitySubcomponentFactoryProvider =
                    new Provider<LoadingActivitySubcomponent.Factory>() {
                        @Override
                        public LoadingActivitySubcomponent.Factory get() {
                            return new LoadingActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.pairActivitySubcomponentFactoryProvider =
                    new Provider<PairActivitySubcomponent.Factory>() {
                        @Override
                        public PairActivitySubcomponent.Factory get() {
                            return new PairActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.homeActivitySubcomponentFactoryProvider =
                    new Provider<HomeActivitySubcomponent.Factory>() {
                        @Override
                        public HomeActivitySubcomponent.Factory get() {
                            return new HomeActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.loginActivitySubcomponentFactoryProvider =
                    new Provider<LoginActivitySubcomponent.Factory>() {
                        @Override
                        public LoginActivitySubcomponent.Factory get() {
                            return new LoginActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.codeActivitySubcomponentFactoryProvider =
                    new Provider<CodeActivitySubcomponent.Factory>() {
                        @Override
                        public CodeActivitySubcomponent.Factory get() {
                            return new CodeActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.createProfileActivitySubcomponentFactoryProvider =
                    new Provider<CreateProfileActivitySubcomponent.Factory>() {
                        @Override
                        public CreateProfileActivitySubcomponent.Factory get() {
                            // Same pattern as above: a new factory bound to the component on each
                            // get(), with no caching, so repeated map lookups never share factory
                            // state.
                            return new CreateProfileActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.dashboardActivitySubcomponentFactoryProvider =
                    new Provider<DashboardActivitySubcomponent.Factory>() {
                        @Override
                        public DashboardActivitySubcomponent.Factory get() {
                            return new DashboardActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.profileActivitySubcomponentFactoryProvider =
                    new Provider<ProfileActivitySubcomponent.Factory>() {
                        @Override
                        public ProfileActivitySubcomponent.Factory get() {
                            return new ProfileActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.joinMeetingActivitySubcomponentFactoryProvider =
                    new Provider<JoinMeetingActivitySubcomponent.Factory>() {
                        @Override
                        public JoinMeetingActivitySubcomponent.Factory get() {
                            return new JoinMeetingActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.conferenceActivitySubcomponentFactoryProvider =
                    new Provider<ConferenceActivitySubcomponent.Factory>() {
                        @Override
                        public ConferenceActivitySubcomponent.Factory get() {
                            return new ConferenceActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.settingsActivitySubcomponentFactoryProvider =
                    new Provider<SettingsActivitySubcomponent.Factory>() {
                        @Override
                        public SettingsActivitySubcomponent.Factory get() {
                            return new SettingsActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.participantActivitySubcomponentFactoryProvider =
                    new Provider<ParticipantActivitySubcomponent.Factory>() {
                        @Override
                        public ParticipantActivitySubcomponent.Factory get() {
                            return new ParticipantActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.webinarParticipantActivitySubcomponentFactoryProvider =
                    new Provider<WebinarParticipantActivitySubcomponent.Factory>() {
                        @Override
                        public WebinarParticipantActivitySubcomponent.Factory get() {
                            return new WebinarParticipantActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.hostSettingsActivitySubcomponentFactoryProvider =
                    new Provider<HostSettingsActivitySubcomponent.Factory>() {
                        @Override
                        public HostSettingsActivitySubcomponent.Factory get() {
                            return new HostSettingsActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.recordingPermissionActivitySubcomponentFactoryProvider =
                    new Provider<RecordingPermissionActivitySubcomponent.Factory>() {
                        @Override
                        public RecordingPermissionActivitySubcomponent.Factory get() {
                            return new RecordingPermissionActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.disconnectedActivitySubcomponentFactoryProvider =
                    new Provider<DisconnectedActivitySubcomponent.Factory>() {
                        @Override
                        public DisconnectedActivitySubcomponent.Factory get() {
                            return new DisconnectedActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.subscriptionActivitySubcomponentFactoryProvider =
                    new Provider<SubscriptionActivitySubcomponent.Factory>() {
                        @Override
                        public SubscriptionActivitySubcomponent.Factory get() {
                            return new SubscriptionActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.aboutActivitySubcomponentFactoryProvider =
                    new Provider<AboutActivitySubcomponent.Factory>() {
                        @Override
                        public AboutActivitySubcomponent.Factory get() {
                            return new AboutActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.developerActivitySubcomponentFactoryProvider =
                    new Provider<DeveloperActivitySubcomponent.Factory>() {
                        @Override
                        public DeveloperActivitySubcomponent.Factory get() {
                            return new DeveloperActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            this.chatActivitySubcomponentFactoryProvider =
                    new Provider<ChatActivitySubcomponent.Factory>() {
                        @Override
                        public ChatActivitySubcomponent.Factory get() {
                            return new ChatActivitySubcomponentFactory(applicationComponentImpl);
                        }
                    };
            this.transcriptionActivitySubcomponentFactoryProvider =
                    new Provider<TranscriptionActivitySubcomponent.Factory>() {
                        @Override
                        public TranscriptionActivitySubcomponent.Factory get() {
                            return new TranscriptionActivitySubcomponentFactory(
                                    applicationComponentImpl);
                        }
                    };
            // AppExecutors is the first graph object wired, since ApiHandler, Authenticator,
            // MeetingRoomRepository and several ViewModels need its provider.
            this.provideAppExecutorsProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideAppExecutorsFactory.create(applicationModuleParam));
            // Receives the AppExecutors provider rather than an instance. Nothing is built until
            // ApiHandler's first get(), which then fetches the memoized executors.
            this.provideApiHandlerProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideApiHandlerFactory.create(applicationModuleParam,
                            provideAppExecutorsProvider));
            // Must come before bindContextProvider, whose factory reads it. The builder already
            // rejected null, so this wrapper always holds a real Application.
            this.applicationProvider = InstanceFactory.create(application);
            // The Context binding depends only on the Application. It is therefore set before the
            // database, Drone, Preference and ApiDelegate, all of which take a Context provider.
            this.bindContextProvider = ApplicationModule_BindContextFactory.create(
                    applicationModuleParam, applicationProvider);
            // Unscoped. It must precede Drone, Authenticator and MeetingRoomRepository, which each
            // receive this provider.
            this.provideDataBaseProvider = ApplicationModule_ProvideDataBaseFactory.create(
                    applicationModuleParam, bindContextProvider);
            // Drone's factory takes the database and Context providers, so both lines above must
            // stay before it. DoubleCheck makes the first get() build one Drone for the whole
            // component.
            this.provideDroneProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideDroneFactory.create(applicationModuleParam,
                            provideDataBaseProvider, bindContextProvider));
            // Placed after the database, AppExecutors and Drone providers, since its factory
            // receives all three. For example, the first Authenticator get() builds AppExecutors
            // and Drone too when neither exists yet.
            this.provideAuthenticatorProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideAuthenticatorFactory.create(applicationModuleParam,
                            provideDataBaseProvider, provideAppExecutorsProvider,
                            provideDroneProvider));
            // Needs only Context, but must precede DevPreference, which wraps it.
            this.providePreferenceProvider = DoubleCheck.provider(
                    ApplicationModule_ProvidePreferenceFactory.create(applicationModuleParam,
                            bindContextProvider));
            // Must follow providePreferenceProvider, which its factory receives.
            this.provideDevPreferenceProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideDevPreferenceFactory.create(applicationModuleParam,
                            providePreferenceProvider));
            // Follows AppExecutors and the database, its two inputs.
            this.provideMeetingRoomRepositoryProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideMeetingRoomRepositoryFactory.create(
                            applicationModuleParam, provideAppExecutorsProvider,
                            provideDataBaseProvider));
            // Gathers five earlier providers (Authenticator, DevPreference, Context, Drone and
            // MeetingRoomRepository), so it has to follow all of them. Every API service provider
            // below is built from this one.
            this.provideApiDelegateProvider = DoubleCheck.provider(
                    ApiModule_ProvideApiDelegateFactory.create(apiModuleParam,
                            provideAuthenticatorProvider, provideDevPreferenceProvider,
                            bindContextProvider, provideDroneProvider,
                            provideMeetingRoomRepositoryProvider));
            // Unscoped. It must precede the Loading, Disconnected and Home ViewModel providers
            // that take it.
            this.providePairServiceProvider =
                    ApiModule_ProvidePairServiceFactory.create(apiModuleParam,
                            provideApiDelegateProvider);
            // Combines the PairService, Drone and ApiHandler providers. A new LoadingViewModel is
            // made per get().
            this.loadingViewModelProvider = LoadingViewModel_Factory.create(providePairServiceProvider,
                    provideDroneProvider, provideApiHandlerProvider);
            // AccountService is the service most ViewModels below take, so it is wired before the
            // first of them, DisconnectedViewModel.
            this.provideAccountServiceProvider = ApiModule_ProvideAccountServiceFactory.create(
                 apiModuleParam, provideApiDelegateProvider);
            // Takes the AccountService, PairService, Drone, ApiHandler and DevPreference
            // providers, all assigned above.
            this.disconnectedViewModelProvider = DisconnectedViewModel_Factory.create(
                    provideAccountServiceProvider, providePairServiceProvider, provideDroneProvider,
                    provideApiHandlerProvider, provideDevPreferenceProvider);
            // PairViewModel takes the ApiDelegate provider itself rather than a service built from
            // it.
            this.pairViewModelProvider = PairViewModel_Factory.create(provideApiDelegateProvider,
                    provideDroneProvider, provideApiHandlerProvider);
            // Same five inputs as DisconnectedViewModel, in the same order.
            this.homeViewModelProvider = HomeViewModel_Factory.create(provideAccountServiceProvider,
                    providePairServiceProvider, provideDroneProvider, provideApiHandlerProvider,
                    provideDevPreferenceProvider);
            // Wired just before LoginViewModel, its only consumer, along with TicketService on the
            // next line.
            this.provideWechatServiceProvider = ApiModule_ProvideWechatServiceFactory.create(
                  apiModuleParam, provideApiDelegateProvider);
            this.provideTicketServiceProvider = ApiModule_ProvideTicketServiceFactory.create(
                 apiModuleParam, provideApiDelegateProvider);
            // Takes seven providers, including the WeChat and Ticket services set directly above,
            // so those two lines must stay before it.
            this.loginViewModelProvider = LoginViewModel_Factory.create(bindContextProvider,
                    provideAccountServiceProvider, provideWechatServiceProvider,
                    provideTicketServiceProvider, provideApiHandlerProvider,
                    provideAuthenticatorProvider, provideDroneProvider);
            // Takes AccountService, Authenticator, ApiHandler and Drone.
            this.codeViewModelProvider = CodeViewModel_Factory.create(provideAccountServiceProvider,
                    provideAuthenticatorProvider, provideApiHandlerProvider, provideDroneProvider);
            // BlobService must precede CreateProfileViewModel, which receives it.
            this.provideBlobServiceProvider = ApiModule_ProvideBlobServiceFactory.create(
                 apiModuleParam, provideApiDelegateProvider);
            // Takes six providers, among them BlobService and the memoized MeetingRoomRepository.
            this.createProfileViewModelProvider =
                    CreateProfileViewModel_Factory.create(provideAccountServiceProvider,
                    provideBlobServiceProvider, provideAuthenticatorProvider,
                    provideApiHandlerProvider, provideDroneProvider,
                    provideMeetingRoomRepositoryProvider);
            // Depends on the module alone, so it only has to come before DashboardViewModel, the
            // first provider here that receives it.
            this.provideConferenceManagerProvider = DoubleCheck.provider(
                    ApplicationModule_ProvideConferenceManagerFactory.create(applicationModuleParam));
            // Receives ten providers; all of them are memoized except Context and AccountService.
            // Each new DashboardViewModel therefore shares the same Authenticator, repository,
            // Drone, executors, ConferenceManager and preferences with the other screens.
            this.dashboardViewModelProvider = DashboardViewModel_Factory.create(bindContextProvider,
                    provideAuthenticatorProvider, provideMeetingRoomRepositoryProvider,
                    provideAccountServiceProvider, provideDroneProvider, provideApiHandlerProvider,
                    provideAppExecutorsProvider, provideConferenceManagerProvider,
                    provideDevPreferenceProvider, providePreferenceProvider);
            // Takes Authenticator, MeetingRoomRepository, AccountService, Drone, ApiHandler and
            // DevPreference.
            this.profileViewModelProvider = ProfileViewModel_Factory.create(provideAuthenticatorProvider,
                    provideMeetingRoomRepositoryProvider, provideAccountServiceProvider,
                    provideDroneProvider, provideApiHandlerProvider, provideDevPreferenceProvider);
            // Takes the same ten providers as DashboardViewModel, in a different order.
            this.joinMeetingViewModelProvider =
                    JoinMeetingViewModel_Factory.create(bindContextProvider,
                            provideAuthenticatorProvider,
                            provideMeetingRoomRepositoryProvider, provideAccountServiceProvider,
                            provideDroneProvider, provideApiHandlerProvider,
                            provideAppExecutorsProvider, provideDevPreferenceProvider,
                            provideConferenceManagerProvider, providePreferenceProvider);
            // Receives both AccountService and the ApiDelegate provider directly, plus
            // ConferenceManager and both preference objects.
            this.conferenceViewModelProvider =
                    ConferenceViewModel_Factory.create(bindContextProvider,
                            provideAccountServiceProvider, provideDroneProvider,
                            provideConferenceManagerProvider, provideApiHandlerProvider,
                            provideAuthenticatorProvider, provideApiDelegateProvider,
                            provideAppExecutorsProvider, providePreferenceProvider,
                            provideDevPreferenceProvider);
            // Depends on Drone alone.
            this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideDroneProvider);
            // Takes six providers, ending with MeetingRoomRepository and AccountService.
            this.hostSettingsViewModelProvider = HostSettingsViewModel_Factory.create(
                    provideDroneProvider, provideConferenceManagerProvider, providePreferenceProvider,
                    provideApiHandlerProvider, provideMeetingRoomRepositoryProvider,
                    provideAccountServiceProvider);
            // Needs only Drone, ConferenceManager and Preference.
            this.participantViewModelProvider = ParticipantViewModel_Factory.create(
                    provideDroneProvider, provideConferenceManagerProvider, providePreferenceProvider);
            // Takes the same six providers as HostSettingsViewModel, in the same order.
            this.recordingPermissionViewModelProvider =
                    RecordingPermissionViewModel_Factory.create(provideDroneProvider,
                            provideConferenceManagerProvider,
                            providePreferenceProvider, provideApiHandlerProvider,
                            provideMeetingRoomRepositoryProvider, provideAccountServiceProvider);
            // Depends only on the shared ConferenceManager.
            this.chatViewModelProvider = ChatViewModel_Factory.create(provideConferenceManagerProvider);
            // Takes Authenticator, AccountService and ApiHandler.
            this.subscriptionViewModelProvider =
                    SubscriptionViewModel_Factory.create(provideAuthenticatorProvider,
                            provideAccountServiceProvider, provideApiHandlerProvider);
            // Wired just before TranscriptionViewModel, the only provider here that takes it.
            this.provideTranscriberServiceProvider =
                    ApiModule_ProvideTranscriberServiceFactory.create(apiModuleParam,
                            provideApiDelegateProvider);
            // Its five inputs are all assigned above, including the TranscriberService from the
            // previous statement.
            this.transcriptionViewModelProvider =
                    TranscriptionViewModel_Factory.create(bindContextProvider, provideDroneProvider,
                            provideConferenceManagerProvider, provideApiHandlerProvider,
                            provideTranscriberServiceProvider);
            // Must come after all 18 ViewModel providers, because the builder stores the provider
            // references it is given. The raw casts fit each specifically typed provider into the
            // Provider<ViewModel> value type. A ViewModel missing from this map cannot be created
            // through the factory.
            this.mapOfClassOfAndProviderOfViewModelProvider =
                    MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(18)
                    .put(LoadingViewModel.class, (Provider) loadingViewModelProvider)
                    .put(DisconnectedViewModel.class, (Provider) disconnectedViewModelProvider)
                    .put(PairViewModel.class, (Provider) pairViewModelProvider)
                    .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                    .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                    .put(CodeViewModel.class, (Provider) codeViewModelProvider)
                    .put(CreateProfileViewModel.class, (Provider) createProfileViewModelProvider)
                    .put(DashboardViewModel.class, (Provider) dashboardViewModelProvider)
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(JoinMeetingViewModel.class, (Provider) joinMeetingViewModelProvider)
                    .put(ConferenceViewModel.class, (Provider) conferenceViewModelProvider)
                    .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                    .put(HostSettingsViewModel.class, (Provider) hostSettingsViewModelProvider)
                    .put(ParticipantViewModel.class, (Provider) participantViewModelProvider)
                    .put(RecordingPermissionViewModel.class,
                            (Provider) recordingPermissionViewModelProvider)
                    .put(ChatViewModel.class, (Provider) chatViewModelProvider)
                    .put(SubscriptionViewModel.class, (Provider) subscriptionViewModelProvider)
                    .put(TranscriptionViewModel.class, (Provider) transcriptionViewModelProvider)
                    .build();
            // Assigned last, since it needs the finished map. DoubleCheck means one
            // ViewModelFactory is shared by every activity that receives one.
            this.viewModelFactoryProvider = DoubleCheck.provider(
                    ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        }

        /**
         * Entry point for member injection of the application object; all work happens in
         * injectTeamLinkApplication.
         */
        @Override
        public void inject(TeamLinkApplication application) {
            injectTeamLinkApplication(application);
        }

        /**
         * Sets fields in a fixed order: the Android injector first, then the memoized services,
         * then PairService and the repository. The first get() of each DoubleCheck provider builds
         * its object, so this call is where those objects and their inputs are usually first
         * created. The same instance is returned.
         */
        private TeamLinkApplication injectTeamLinkApplication(TeamLinkApplication instance) {
            // Hands the application a new dispatcher covering all 22 activity factories, which
            // later activity injections go through.
            DaggerApplication_MembersInjector.injectAndroidInjector(instance,
                    dispatchingAndroidInjectorOfObject());
            TeamLinkApplication_MembersInjector.injectAppExecutors(instance,
                    provideAppExecutorsProvider.get());
            TeamLinkApplication_MembersInjector.injectApiHandler(instance,
                    provideApiHandlerProvider.get());
            // Building Authenticator here also builds Drone, since Authenticator's factory reads
            // the Drone provider.
            TeamLinkApplication_MembersInjector.injectAuthenticator(instance,
                    provideAuthenticatorProvider.get());
            // Returns the Drone already made for Authenticator two steps earlier, so the
            // application and Authenticator hold the same object.
            TeamLinkApplication_MembersInjector.injectDrone(instance, provideDroneProvider.get());
            // Calls pairService() rather than the provider field. This is where ApiDelegate is
            // first built: it reuses the Authenticator and Drone above and creates DevPreference,
            // Preference and MeetingRoomRepository as needed.
            TeamLinkApplication_MembersInjector.injectPairService(instance, pairService());
            // Returns the repository already built for ApiDelegate in pairService() above, so the
            // application and ApiDelegate share it.
            TeamLinkApplication_MembersInjector.injectMeetingRoomRepository(instance,
                    provideMeetingRoomRepositoryProvider.get());
            return instance;
        }

        /**
         * Handed out by the injector map for SplashActivity. It holds only the component
         * reference, so each lookup's new factory carries no state.
         */
        private static final class SplashActivitySubcomponentFactory
                implements SplashActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private SplashActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public SplashActivitySubcomponent create(SplashActivity instance) {
                // Rejects a null activity with NullPointerException before any subcomponent is
                // created.
                Preconditions.checkNotNull(instance);
                return new SplashActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        /**
         * Owns no providers. Every dependency is read from the parent component's fields, so
         * memoized objects are shared with the application and with the other activities.
         */
        private static final class SplashActivitySubcomponentImpl
                implements SplashActivitySubcomponent {
            private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private SplashActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    SplashActivity splashActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(SplashActivity activity) {
                injectSplashActivity(activity);
            }

            /**
             * Fills the InjectableActivity members first, then SplashActivity's own. Splash
             * receives AppExecutors and Authenticator but no ViewModelFactory.
             */
            private SplashActivity injectSplashActivity(SplashActivity instance) {
                // Each activity injection gets its own dispatcher from
                // dispatchingAndroidInjectorOfObject(), so activities never share one dispatcher
                // object.
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                // DevPreference is memoized, so every activity's DevPreference field points at the
                // same object the application's ApiDelegate uses.
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                SplashActivity_MembersInjector.injectAppExecutors(instance,
                        applicationComponentImpl.provideAppExecutorsProvider.get());
                SplashActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class LoadingActivitySubcomponentFactory
                implements LoadingActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private LoadingActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public LoadingActivitySubcomponent create(LoadingActivity instance) {
                // Same null check as the other factories: a null LoadingActivity throws before the
                // subcomponent exists.
                Preconditions.checkNotNull(instance);
                return new LoadingActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class LoadingActivitySubcomponentImpl
                implements LoadingActivitySubcomponent {
            private final LoadingActivitySubcomponentImpl loadingActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private LoadingActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    LoadingActivity loadingActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(LoadingActivity activity) {
                injectLoadingActivity(activity);
            }

            /**
             * Order is base activity members, then the ViewModel base member, then the class's own
             * Authenticator.
             */
            private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                // Receives the shared ViewModelFactory, whose map includes a LoadingViewModel
                // provider.
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                LoadingActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class PairActivitySubcomponentFactory
                implements PairActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private PairActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public PairActivitySubcomponent create(PairActivity instance) {
                Preconditions.checkNotNull(instance);
                return new PairActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class PairActivitySubcomponentImpl implements PairActivitySubcomponent {
            private final PairActivitySubcomponentImpl pairActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private PairActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    PairActivity pairActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(PairActivity activity) {
                injectPairActivity(activity);
            }

            /**
             * PairActivity gets the three base members plus Authenticator, DevPreference and
             * ApiDelegate.
             */
            private PairActivity injectPairActivity(PairActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                PairActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                // DevPreference is injected a second time, into PairActivity's own field. Because
                // the provider is memoized, both fields hold the same object.
                PairActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                // Reading ApiDelegate here builds it on first use, pulling in Authenticator,
                // DevPreference, Drone and the repository when the application injection has not
                // already done so.
                PairActivity_MembersInjector.injectApiDelegate(instance,
                        applicationComponentImpl.provideApiDelegateProvider.get());
                return instance;
            }
        }

        private static final class HomeActivitySubcomponentFactory
                implements HomeActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private HomeActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public HomeActivitySubcomponent create(HomeActivity instance) {
                Preconditions.checkNotNull(instance);
                return new HomeActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class HomeActivitySubcomponentImpl
                implements HomeActivitySubcomponent {
            private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private HomeActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    HomeActivity homeActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(HomeActivity activity) {
                injectHomeActivity(activity);
            }

            /**
             * HomeActivity receives only the three base members: the dispatcher, DevPreference and
             * the ViewModelFactory.
             */
            private HomeActivity injectHomeActivity(HomeActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class LoginActivitySubcomponentFactory
                implements LoginActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private LoginActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public LoginActivitySubcomponent create(LoginActivity instance) {
                Preconditions.checkNotNull(instance);
                return new LoginActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class LoginActivitySubcomponentImpl
                implements LoginActivitySubcomponent {
            private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private LoginActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    LoginActivity loginActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(LoginActivity activity) {
                injectLoginActivity(activity);
            }

            /**
             * LoginActivity receives only the three base members.
             */
            private LoginActivity injectLoginActivity(LoginActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class CodeActivitySubcomponentFactory
                implements CodeActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private CodeActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public CodeActivitySubcomponent create(CodeActivity instance) {
                Preconditions.checkNotNull(instance);
                return new CodeActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class CodeActivitySubcomponentImpl
                implements CodeActivitySubcomponent {
            private final CodeActivitySubcomponentImpl codeActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private CodeActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    CodeActivity codeActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(CodeActivity activity) {
                injectCodeActivity(activity);
            }

            /**
             * CodeActivity receives only the three base members.
             */
            private CodeActivity injectCodeActivity(CodeActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class CreateProfileActivitySubcomponentFactory
                implements CreateProfileActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private CreateProfileActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public CreateProfileActivitySubcomponent create(CreateProfileActivity instance) {
                Preconditions.checkNotNull(instance);
                return new CreateProfileActivitySubcomponentImpl(applicationComponentImpl,
                        instance);
            }
        }

        private static final class CreateProfileActivitySubcomponentImpl
                implements CreateProfileActivitySubcomponent {
            private final CreateProfileActivitySubcomponentImpl
                    createProfileActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private CreateProfileActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    CreateProfileActivity createProfileActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(CreateProfileActivity activity) {
                injectCreateProfileActivity(activity);
            }

            /**
             * CreateProfileActivity receives only the three base members.
             */
            private CreateProfileActivity injectCreateProfileActivity(CreateProfileActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class DashboardActivitySubcomponentFactory
                implements DashboardActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private DashboardActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public DashboardActivitySubcomponent create(DashboardActivity instance) {
                Preconditions.checkNotNull(instance);
                return new DashboardActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class DashboardActivitySubcomponentImpl
                implements DashboardActivitySubcomponent {
            private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private DashboardActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    DashboardActivity dashboardActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(DashboardActivity activity) {
                injectDashboardActivity(activity);
            }

            /**
             * DashboardActivity adds Authenticator and a second DevPreference field after the base
             * members.
             */
            private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                DashboardActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                // Same memoized DevPreference as the base field set two steps earlier.
                DashboardActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                return instance;
            }
        }

        private static final class ProfileActivitySubcomponentFactory
                implements ProfileActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private ProfileActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public ProfileActivitySubcomponent create(ProfileActivity instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class ProfileActivitySubcomponentImpl
                implements ProfileActivitySubcomponent {
            private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private ProfileActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    ProfileActivity profileActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(ProfileActivity activity) {
                injectProfileActivity(activity);
            }

            /**
             * ProfileActivity adds the memoized Preference, the same object DevPreference was
             * built from.
             */
            private ProfileActivity injectProfileActivity(ProfileActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                ProfileActivity_MembersInjector.injectPreference(instance,
                        applicationComponentImpl.providePreferenceProvider.get());
                return instance;
            }
        }

        private static final class JoinMeetingActivitySubcomponentFactory
                implements JoinMeetingActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private JoinMeetingActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public JoinMeetingActivitySubcomponent create(JoinMeetingActivity instance) {
                Preconditions.checkNotNull(instance);
                return new JoinMeetingActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class JoinMeetingActivitySubcomponentImpl
                implements JoinMeetingActivitySubcomponent {
            private final JoinMeetingActivitySubcomponentImpl
                    joinMeetingActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private JoinMeetingActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    JoinMeetingActivity joinMeetingActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(JoinMeetingActivity activity) {
                injectJoinMeetingActivity(activity);
            }

            /**
             * JoinMeetingActivity adds Authenticator after the base members.
             */
            private JoinMeetingActivity injectJoinMeetingActivity(JoinMeetingActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                JoinMeetingActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class ConferenceActivitySubcomponentFactory
                implements ConferenceActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private ConferenceActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public ConferenceActivitySubcomponent create(ConferenceActivity instance) {
                Preconditions.checkNotNull(instance);
                return new ConferenceActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class ConferenceActivitySubcomponentImpl
                implements ConferenceActivitySubcomponent {
            private final ConferenceActivitySubcomponentImpl
                    conferenceActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private ConferenceActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    ConferenceActivity conferenceActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(ConferenceActivity activity) {
                injectConferenceActivity(activity);
            }

            /**
             * ConferenceActivity adds its own DevPreference field and Authenticator after the base
             * members.
             */
            private ConferenceActivity injectConferenceActivity(ConferenceActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                // Same memoized DevPreference as the base field set above.
                ConferenceActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                ConferenceActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class SettingsActivitySubcomponentFactory
                implements SettingsActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private SettingsActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public SettingsActivitySubcomponent create(SettingsActivity instance) {
                Preconditions.checkNotNull(instance);
                return new SettingsActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class SettingsActivitySubcomponentImpl
                implements SettingsActivitySubcomponent {
            private final SettingsActivitySubcomponentImpl
                    settingsActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private SettingsActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    SettingsActivity settingsActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(SettingsActivity activity) {
                injectSettingsActivity(activity);
            }

            /**
             * SettingsActivity receives only the three base members.
             */
            private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class ParticipantActivitySubcomponentFactory
                implements ParticipantActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private ParticipantActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public ParticipantActivitySubcomponent create(ParticipantActivity instance) {
                Preconditions.checkNotNull(instance);
                return new ParticipantActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class ParticipantActivitySubcomponentImpl
                implements ParticipantActivitySubcomponent {
            private final ParticipantActivitySubcomponentImpl
                    participantActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private ParticipantActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    ParticipantActivity participantActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(ParticipantActivity activity) {
                injectParticipantActivity(activity);
            }

            /**
             * ParticipantActivity receives only the three base members.
             */
            private ParticipantActivity injectParticipantActivity(ParticipantActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class WebinarParticipantActivitySubcomponentFactory
                implements WebinarParticipantActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private WebinarParticipantActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public WebinarParticipantActivitySubcomponent create(WebinarParticipantActivity instance) {
                Preconditions.checkNotNull(instance);
                return new WebinarParticipantActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class WebinarParticipantActivitySubcomponentImpl
                implements WebinarParticipantActivitySubcomponent {
            private final WebinarParticipantActivitySubcomponentImpl
                    webinarParticipantActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private WebinarParticipantActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    WebinarParticipantActivity webinarParticipantActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(WebinarParticipantActivity activity) {
                injectWebinarParticipantActivity(activity);
            }

            /**
             * Receives only the three base members. The ViewModelFactory it gets can create only
             * the 18 classes in the map.
             */
            private WebinarParticipantActivity injectWebinarParticipantActivity(WebinarParticipantActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class HostSettingsActivitySubcomponentFactory
                implements HostSettingsActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private HostSettingsActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public HostSettingsActivitySubcomponent create(HostSettingsActivity instance) {
                Preconditions.checkNotNull(instance);
                return new HostSettingsActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class HostSettingsActivitySubcomponentImpl
                implements HostSettingsActivitySubcomponent {
            private final HostSettingsActivitySubcomponentImpl
                    hostSettingsActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private HostSettingsActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    HostSettingsActivity hostSettingsActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(HostSettingsActivity activity) {
                injectHostSettingsActivity(activity);
            }

            /**
             * HostSettingsActivity receives only the three base members.
             */
            private HostSettingsActivity injectHostSettingsActivity(HostSettingsActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class RecordingPermissionActivitySubcomponentFactory
                implements RecordingPermissionActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private RecordingPermissionActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public RecordingPermissionActivitySubcomponent create(RecordingPermissionActivity instance) {
                Preconditions.checkNotNull(instance);
                return new RecordingPermissionActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class RecordingPermissionActivitySubcomponentImpl
                implements RecordingPermissionActivitySubcomponent {
            private final RecordingPermissionActivitySubcomponentImpl
                    recordingPermissionActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private RecordingPermissionActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    RecordingPermissionActivity recordingPermissionActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(RecordingPermissionActivity activity) {
                injectRecordingPermissionActivity(activity);
            }

            /**
             * RecordingPermissionActivity receives only the three base members.
             */
            private RecordingPermissionActivity injectRecordingPermissionActivity(RecordingPermissionActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class DisconnectedActivitySubcomponentFactory
                implements DisconnectedActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private DisconnectedActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public DisconnectedActivitySubcomponent create(DisconnectedActivity instance) {
                Preconditions.checkNotNull(instance);
                return new DisconnectedActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class DisconnectedActivitySubcomponentImpl
                implements DisconnectedActivitySubcomponent {
            private final DisconnectedActivitySubcomponentImpl
                    disconnectedActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private DisconnectedActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    DisconnectedActivity disconnectedActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(DisconnectedActivity activity) {
                injectDisconnectedActivity(activity);
            }

            /**
             * DisconnectedActivity adds Authenticator after the base members.
             */
            private DisconnectedActivity injectDisconnectedActivity(DisconnectedActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                DisconnectedActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class SubscriptionActivitySubcomponentFactory
                implements SubscriptionActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private SubscriptionActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public SubscriptionActivitySubcomponent create(SubscriptionActivity instance) {
                Preconditions.checkNotNull(instance);
                return new SubscriptionActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class SubscriptionActivitySubcomponentImpl
                implements SubscriptionActivitySubcomponent {
            private final SubscriptionActivitySubcomponentImpl
                    subscriptionActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private SubscriptionActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    SubscriptionActivity subscriptionActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(SubscriptionActivity activity) {
                injectSubscriptionActivity(activity);
            }

            /**
             * SubscriptionActivity adds the memoized AppExecutors after the base members.
             */
            private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                SubscriptionActivity_MembersInjector.injectAppExecutors(instance,
                        applicationComponentImpl.provideAppExecutorsProvider.get());
                return instance;
            }
        }

        private static final class AboutActivitySubcomponentFactory
                implements AboutActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private AboutActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public AboutActivitySubcomponent create(AboutActivity instance) {
                Preconditions.checkNotNull(instance);
                return new AboutActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class AboutActivitySubcomponentImpl
                implements AboutActivitySubcomponent {
            private final AboutActivitySubcomponentImpl aboutActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private AboutActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    AboutActivity aboutActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(AboutActivity activity) {
                injectAboutActivity(activity);
            }

            /**
             * AboutActivity gets the two InjectableActivity members and Authenticator, but no
             * ViewModelFactory.
             */
            private AboutActivity injectAboutActivity(AboutActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                AboutActivity_MembersInjector.injectAuthenticator(instance,
                        applicationComponentImpl.provideAuthenticatorProvider.get());
                return instance;
            }
        }

        private static final class DeveloperActivitySubcomponentFactory
                implements DeveloperActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private DeveloperActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public DeveloperActivitySubcomponent create(DeveloperActivity instance) {
                Preconditions.checkNotNull(instance);
                return new DeveloperActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class DeveloperActivitySubcomponentImpl
                implements DeveloperActivitySubcomponent {
            private final DeveloperActivitySubcomponentImpl
                    developerActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private DeveloperActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    DeveloperActivity developerActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(DeveloperActivity activity) {
                injectDeveloperActivity(activity);
            }

            /**
             * DeveloperActivity gets no ViewModelFactory. It takes DevPreference into both the
             * base field and its own, plus Drone.
             */
            private DeveloperActivity injectDeveloperActivity(DeveloperActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                // Same memoized DevPreference as the base field set just above.
                DeveloperActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                // Returns the component's single Drone, building it here if nothing earlier
                // requested it.
                DeveloperActivity_MembersInjector.injectDrone(instance,
                        applicationComponentImpl.provideDroneProvider.get());
                return instance;
            }
        }

        private static final class ChatActivitySubcomponentFactory
                implements ChatActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private ChatActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public ChatActivitySubcomponent create(ChatActivity instance) {
                Preconditions.checkNotNull(instance);
                return new ChatActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class ChatActivitySubcomponentImpl
                implements ChatActivitySubcomponent {
            private final ChatActivitySubcomponentImpl
                    chatActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private ChatActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    ChatActivity chatActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(ChatActivity activity) {
                injectChatActivity(activity);
            }

            /**
             * ChatActivity receives only the three base members.
             */
            private ChatActivity injectChatActivity(ChatActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }

        private static final class TranscriptionActivitySubcomponentFactory
                implements TranscriptionActivitySubcomponent.Factory {
            private final ApplicationComponentImpl applicationComponentImpl;

            private TranscriptionActivitySubcomponentFactory(
                    ApplicationComponentImpl applicationComponentImpl) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public TranscriptionActivitySubcomponent create(TranscriptionActivity instance) {
                Preconditions.checkNotNull(instance);
                return new TranscriptionActivitySubcomponentImpl(applicationComponentImpl, instance);
            }
        }

        private static final class TranscriptionActivitySubcomponentImpl
                implements TranscriptionActivitySubcomponent {
            private final TranscriptionActivitySubcomponentImpl
                    transcriptionActivitySubcomponentImpl = this;

            private final ApplicationComponentImpl applicationComponentImpl;

            private TranscriptionActivitySubcomponentImpl(
                    ApplicationComponentImpl applicationComponentImpl,
                    TranscriptionActivity transcriptionActivity) {
                this.applicationComponentImpl = applicationComponentImpl;
            }

            @Override
            public void inject(TranscriptionActivity activity) {
                injectTranscriptionActivity(activity);
            }

            /**
             * TranscriptionActivity receives only the three base members.
             */
            private TranscriptionActivity injectTranscriptionActivity(TranscriptionActivity instance) {
                InjectableActivity_MembersInjector.injectAndroidInjector(instance,
                        applicationComponentImpl.dispatchingAndroidInjectorOfObject());
                InjectableActivity_MembersInjector.injectDevPreference(instance,
                        applicationComponentImpl.provideDevPreferenceProvider.get());
                InjectableVMActivity_MembersInjector.injectFactory(instance,
                        applicationComponentImpl.viewModelFactoryProvider.get());
                return instance;
            }
        }
    }
}
