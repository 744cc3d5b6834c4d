/*
 * Drives the login screen. It requests an email verification code, and signs in through Google or
 * WeChat by passing the token or code those SDKs return to the account service. A successful
 * sign-in stores the credential, publishes the account details through Drone, and then sets
 * finished; failures post their message to error. The screen observes processing, finished,
 * codeSentTo and error. Callbacks write these with postValue, which is allowed from any thread.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.TicketService;
import app.velrania.controller.api.WechatService;
import app.velrania.controller.api.request.GetVerifyCodeRequest;
import app.velrania.controller.api.request.GoogleSignInRequest;
import app.velrania.controller.api.request.WechatSignInRequest;
import app.velrania.controller.authenticator.AuthStatus;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Account;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.util.ApiHandler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.tencent.mm.opensdk.openapi.WechatSignIn;

import javax.inject.Inject;

import retrofit2.Call;

public class LoginViewModel extends ViewModel {
    /**
     * True while a request started here is in flight.
     */
    public MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> finished = new MutableLiveData<>(false);
    /**
     * Set to the email address once the code request succeeds.
     */
    public MutableLiveData<String> codeSentTo = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();

    private final Context context;
    private final AccountService accountService;
    private final ApiHandler apiHandler;
    private final Authenticator authenticator;
    private final Drone drone;

    @Inject
    public LoginViewModel(Context context, AccountService accountService, WechatService wechatService,
                          TicketService ticketService, ApiHandler apiHandler, Authenticator authenticator,
                          Drone drone) {
        this.context = context;
        this.accountService = accountService;
        this.apiHandler = apiHandler;
        this.authenticator = authenticator;
        this.drone = drone;
    }

    public boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void getVerifyCode(String email) {
        // setValue must run on the main thread, so this method must be called from it. The
        // callbacks use postValue, which works from any thread.
        processing.setValue(true);
        apiHandler.handle(accountService.getVerifyCode(new GetVerifyCodeRequest(email)),
                body -> {
                    processing.postValue(false);
                    codeSentTo.postValue(email);
                },
                response -> {
                    processing.postValue(false);
                    error.postValue(response.getMessage());
                });
    }

    public void signInWithGoogle() {
        GoogleSignIn.signIn(context, new GoogleSignIn.Callback() {
            @Override
            public void onSignedIn(String idToken) {
                // The ID token from Google goes through the same server sign-in path as the WeChat
                // code.
                thirdPartySignIn(accountService.thirdPartySignIn(new GoogleSignInRequest(idToken)));
            }

            @Override
            public void onFailed(String message) {
                // An SDK failure never reaches the server and only sets error, leaving processing
                // unchanged.
                error.postValue(message);
            }
        });
    }

    public void signInWithWechat() {
        WechatSignIn.signIn(context, new WechatSignIn.Callback() {
            @Override
            public void onAuthorized(String code) {
                // The server exchanges the WeChat authorization code, as in the Google flow.
                thirdPartySignIn(accountService.thirdPartySignIn(new WechatSignInRequest(code)));
            }

            @Override
            public void onFailed(String message) {
                error.postValue(message);
            }
        });
    }

    public AuthStatus getAuthStatus() {
        return authenticator.getAuthStatus();
    }

    private void thirdPartySignIn(Call<Account> call) {
        // postValue works from whichever thread the SDK callback runs on.
        processing.postValue(true);
        apiHandler.handle(call,
                account -> {
                    // The credential is stored before finished is posted, so an observer reacting
                    // to finished already sees the signed-in account.
                    authenticator.storeCredential(account);
                    publishAccountInfo(account);
                    finished.postValue(true);
                },
                response -> {
                    processing.postValue(false);
                    error.postValue(response.getMessage());
                });
    }

    /**
     * Copies seven account fields into an AccountInfoRequest and hands it to Drone.publish.
     */
    private void publishAccountInfo(Account account) {
        AccountInfoRequest request = new AccountInfoRequest();
        request.setId(account.getId());
        request.setUsername(account.getUsername());
        request.setEmail(account.getEmail());
        request.setName(account.getName());
        request.setAvatarId(account.getAvatarId());
        request.setAvatarUrl(account.getAvatarUrl());
        request.setPlanCode(account.getPlanCode());
        drone.publish(request);
    }
}
