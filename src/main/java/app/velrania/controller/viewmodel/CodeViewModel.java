/*
 * Checks a code sent to an email address. The screen stores the address with setEmail, then
 * processingCode sends address and code to AccountService through ApiHandler. On success the
 * returned account is stored in the Authenticator, its profile is published over Drone, and
 * finished is posted. On failure processing returns to false and error is set.
 */
package app.velrania.controller.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.VerifyCodeRequest;
import app.velrania.controller.api.response.ErrorResponse;
import app.velrania.controller.authenticator.AuthStatus;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Account;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.util.ApiHandler;

import javax.inject.Inject;

public class CodeViewModel extends ViewModel {
    /**
     * processing goes true when a request is sent and back to false only on failure; on success it
     * stays true while finished becomes true.
     */
    public MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> finished = new MutableLiveData<>(false);
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();
    public MutableLiveData<Boolean> showHint = new MutableLiveData<>(false);

    private final AccountService accountService;
    private final Authenticator authenticator;
    private final ApiHandler apiHandler;
    private final Drone drone;
    @Inject
    public CodeViewModel(AccountService accountService, Authenticator authenticator, ApiHandler apiHandler, Drone drone) {
        this.accountService = accountService;
        this.authenticator = authenticator;
        this.apiHandler = apiHandler;
        this.drone = drone;
    }
    /**
     * Uses setValue, so it must be called on the main thread. It must also run before
     * processingCode, which reads this value to build the request.
     */
    public void setEmail(String email){
        this.email.setValue(email);
    }

    public void processingCode(String code){
        processing.postValue(true);
        VerifyCodeRequest request = new VerifyCodeRequest(email.getValue(),code);
        apiHandler.handle(accountService.verifyCode(request),
                (Account account) -> {
                    // The account is stored before publishAccountInfo runs, because that method
                    // reads every field back from the authenticator.
                    authenticator.storeCredential(account);
                    publishAccountInfo();
                    finished.postValue(true);
                },
                (ErrorResponse response) -> {
                    processing.postValue(false);
                    // Observers get the fixed text "error"; the ErrorResponse content is not
                    // passed on.
                    error.postValue("error");
                });
    }

    /**
     * Copies seven profile fields of the stored account into one AccountInfoRequest and publishes
     * it through Drone.
     */
    private void publishAccountInfo(){
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
        accountInfoRequest.setAvatarId(authenticator.getAccount().getAvatarId());
        accountInfoRequest.setAvatarUrl(authenticator.getAccount().getAvatarUrl());
        accountInfoRequest.setEmail(authenticator.getAccount().getEmail());
        accountInfoRequest.setUsername(authenticator.getAccount().getUsername());
        accountInfoRequest.setName(authenticator.getAccount().getName());
        accountInfoRequest.setPlanCode(authenticator.getAccount().getPlanCode());
        accountInfoRequest.setId(authenticator.getAccount().getId());
        drone.publish(accountInfoRequest);
    }

    public void toggleHint(){
        // getValue is not null here because showHint starts at false and only negations of it are
        // posted.
        showHint.postValue(!showHint.getValue());
    }

    public AuthStatus getAuthStatus(){
        return authenticator.getAuthStatus();
    }
}
