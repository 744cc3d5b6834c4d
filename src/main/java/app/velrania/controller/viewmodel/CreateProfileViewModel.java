/*
 * Edits the signed-in user's display name and avatar. The constructor seeds name and avatarUrl
 * from the Authenticator and treats an empty name as a new account. The screen changes the public
 * fields, checks isValid, then calls save. A changed avatar is saved through three chained
 * requests (create an avatar record, upload the file to its put URL, update user info with the new
 * id); otherwise only a changed name is sent. Every successful profile fetch or update posts a
 * UserProfileUpdatedEvent. The class also fetches a temporary token, reports a deleted account and
 * logs out.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.BlobService;
import app.velrania.controller.api.request.CreateAvatarRequest;
import app.velrania.controller.api.request.UpdateUserInfoRequest;
import app.velrania.controller.api.response.CreateAvatarResponse;
import app.velrania.controller.api.response.ErrorResponse;
import app.velrania.controller.api.response.GetTempTokenResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Account;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.event.UserProfileUpdatedEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CreateProfileViewModel extends ViewModel {
    /**
     * Public, mutable fields that save and isValid read at call time.
     */
    public String name;
    /**
     * When this differs from the account's stored URL, save reads it as a local file path to
     * upload.
     */
    public String avatarUrl;
    public boolean isNewAccount;
    public MutableLiveData<String> tempToken = new MutableLiveData<>();
    public MutableLiveData<Boolean> accountDeleted = new MutableLiveData<>(false);

    private final AccountService accountService;
    private final BlobService blobService;
    private final Authenticator authenticator;
    private final ApiHandler apiHandler;
    private final Drone drone;
    private final MeetingRoomRepository roomRepository;

    @Inject
    public CreateProfileViewModel(AccountService accountService, BlobService blobService, Authenticator authenticator, ApiHandler apiHandler, Drone drone, MeetingRoomRepository roomRepository) {
        this.accountService = accountService;
        this.blobService = blobService;
        this.authenticator = authenticator;
        this.apiHandler = apiHandler;
        this.drone = drone;
        this.roomRepository = roomRepository;
        this.name = authenticator.getAccountName();
        this.avatarUrl = authenticator.getAccountAvatarUrl();
        // Worked out once, at construction; later changes to name do not update it.
        this.isNewAccount = TextUtils.isEmpty(name);
    }

    public void getTempToken() {
        // No error callback is given, so a failed request leaves tempToken unchanged.
        apiHandler.handle(accountService.getTempToken(), (GetTempTokenResponse response) -> {
            tempToken.postValue(response.getData().getToken());
        });
    }

    public void getUserInfoAsync() {
        apiHandler.handle(accountService.getUserInfo(),
                this::publishUserProfileUpdatedEvent,
                (ErrorResponse response) -> {
                    // Only code 404003 is acted on; any other error is ignored here.
                    if (response.getCode() == 404003) {
                        CLog.w("Account Deleted and logout2");
                        accountDeleted.postValue(true);
                    }
                });
    }

    /**
     * Clears stored credentials, publishes an AccountInfoRequest with no fields set, then clears
     * stored meeting rooms; the clears are asynchronous calls.
     */
    public void logout() {
        authenticator.clearCredentialAsync();
        publishAccountInfo();
        roomRepository.clearMeetingRoomsAsync();
    }

    private void publishUserProfileUpdatedEvent(Account account){
        EventBus.getDefault().post(new UserProfileUpdatedEvent(account));
    }

    private void publishAccountInfo() {
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
        drone.publish(accountInfoRequest);
    }

    public void save() {
        // A changed avatar takes priority: the name goes along in the same saveProfile call and
        // the method returns. Example: if both name and avatar changed, one updateUserInfo request
        // carries both.
        if (avatarUrl != null && !avatarUrl.equals(authenticator.getAccountAvatarUrl())) {
            CreateAvatarRequest request = new CreateAvatarRequest(".jpg");
            apiHandler.handle(accountService.createAvatar(request),
                    (CreateAvatarResponse response) -> {
                        File file = new File(avatarUrl);
                        // The file is sent as image/jpeg, matching the ".jpg" extension requested
                        // when the avatar record was created.
                        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        apiHandler.handle(blobService.uploadAvatar(response.getPutUrl(), image),
                                (ResponseBody responseBody) -> {
                                    // name is read when the upload completes, not when save was
                                    // called, so an edit made in between is the one sent.
                                    saveProfile(name, response.getId());
                                });
                    });
            return;
        }
        // only update username if different
        if (!name.equals(authenticator.getAccountName())) {
            saveProfile(name, null);
        }

    }

    private void saveProfile(String username, String avatarId) {
        // The third UpdateUserInfoRequest field is always null from this class; avatarId is null
        // when only the name changes.
        UpdateUserInfoRequest request = new UpdateUserInfoRequest(username, avatarId, null);
        apiHandler.handle(accountService.updateUserInfo(request),
                this::publishUserProfileUpdatedEvent);
    }

    /**
     * True only when name is non-empty and either the name or the avatar differs from the stored
     * account. Example: an unchanged name "Ann" with a null avatarUrl gives false, so there is
     * nothing to save.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        return !name.equals(authenticator.getAccountName()) ||
                (avatarUrl != null && !avatarUrl.equals(authenticator.getAccountAvatarUrl()));
    }
}
