/*
 * Registers the app's screen ViewModels with Dagger and exposes a factory for them. Each abstract
 * @Binds @IntoMap method adds one ViewModel subclass to a multibound map under the class given in
 * its @ViewModelKey, so the map holds one entry per method and needs no hand-written lookup code.
 * The last method binds ViewModelFactory as the ViewModelProvider.Factory that injection sites
 * receive. Adding a screen means adding one more method with the same three annotations.
 */
package app.velrania.controller.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.core.ViewModelFactory;
import app.velrania.controller.core.annotation.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel.class)
    abstract ViewModel bindChatViewModel(ChatViewModel chatViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CodeViewModel.class)
    abstract ViewModel bindCodeViewModel(CodeViewModel codeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ConferenceViewModel.class)
    abstract ViewModel bindConferenceViewModel(ConferenceViewModel conferenceViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileViewModel.class)
    abstract ViewModel bindCreateProfileViewModel(CreateProfileViewModel createProfileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel.class)
    abstract ViewModel bindDashboardViewModel(DashboardViewModel dashboardViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DisconnectedViewModel.class)
    abstract ViewModel bindDisconnectedViewModel(DisconnectedViewModel disconnectedViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel bindHomeViewModal(HomeViewModel loadingViewModal);

    @Binds
    @IntoMap
    @ViewModelKey(HostSettingsViewModel.class)
    abstract ViewModel bindHostSettingsViewModel(HostSettingsViewModel hostSettingsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(JoinMeetingViewModel.class)
    abstract ViewModel bindJoinMeetingViewModel(JoinMeetingViewModel joinMeetingViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoadingViewModel.class)
    abstract ViewModel bindLoadingViewModal(LoadingViewModel loadingViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);


    @Binds
    @IntoMap
    @ViewModelKey(PairViewModel.class)
    abstract ViewModel bindPairedViewModal(PairViewModel pairedViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ParticipantViewModel.class)
    abstract ViewModel bindParticipantViewModel(ParticipantViewModel participantViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel bindProfileViewModel(ProfileViewModel profileViewModel);


    @Binds
    @IntoMap
    @ViewModelKey(RecordingPermissionViewModel.class)
    abstract ViewModel bindRecordingPermissionViewModel(RecordingPermissionViewModel recordingPermissionViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel bindSettingsViewModel(SettingsViewModel settingsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel.class)
    abstract ViewModel bindSubscriptionViewModel(SubscriptionViewModel subscriptionViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TranscriptionViewModel.class)
    abstract ViewModel bindTranscriptionViewModel(TranscriptionViewModel transcriptionViewModel);

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(
            ViewModelFactory viewModelFactory);
}
