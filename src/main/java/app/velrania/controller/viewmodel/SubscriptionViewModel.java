/*
 * Restores or changes the account's subscription plan through AccountService and publishes the
 * outcome. Every success goes through onPlanUpdated, which stores the plan via the Authenticator,
 * rereads the account, announces it on the EventBus and in account, and then sets state to true.
 * Failures only log, and they set state to false only when the request was manual; a failed Play
 * Store restore also sets planBindOtherAndroid.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.RestorePlayStoreRequest;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Account;
import app.velrania.controller.event.UserProfileUpdatedEvent;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SubscriptionViewModel extends ViewModel {
    /**
     * Seeded in the constructor only when the Authenticator already holds an account, so it stays
     * null when there is none.
     */
    public MutableLiveData<Account> account = new MutableLiveData<>();
    // true after a plan request succeeds, false after a manual one fails.
    public MutableLiveData<Boolean> state = new MutableLiveData<>();
    // The store rejected this device's Play purchase, as it already pays for another account.
    public MutableLiveData<Boolean> planBindOtherAndroid = new MutableLiveData<>(false);

    private final Authenticator authenticator;
    private final AccountService accountService;
    private final ApiHandler apiHandler;

    @Inject
    public SubscriptionViewModel(Authenticator authenticator, AccountService accountService, ApiHandler apiHandler) {
        this.authenticator = authenticator;
        this.accountService = accountService;
        this.apiHandler = apiHandler;
        Account current = authenticator.getAccount();
        if (current != null) {
            account.setValue(current);
        }
    }

    public void restoreRecurly(boolean manual) {
        updatePlan(accountService.restoreRecurly(), manual);
    }

    public void restorePlayStore(RestorePlayStoreRequest request, boolean manual) {
        // The Play Store restore has its own callbacks: success clears planBindOtherAndroid before
        // the usual update, and any failure sets it to true whatever the server's message.
        apiHandler.handle(accountService.restorePlayStore(request),
                result -> {
                    planBindOtherAndroid.postValue(false);
                    onPlanUpdated(result);
                },
                response -> {
                    CLog.w("SubscriptionViewModel restorePlayStore error: " + response.getMessage());
                    planBindOtherAndroid.postValue(true);
                    if (manual) {
                        state.postValue(false);
                    }
                });
    }

    public void recurlyChange(String planCode) {
        // A plan change is always treated as manual, so any failure of it sets state to false.
        updatePlan(accountService.recurlyChange(planCode), true);
    }

    public boolean isEmailValid(String email) {
        // Null or empty input is rejected before the Android e-mail pattern, which must match the
        // whole string.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void updatePlan(Call<Account> call, boolean manual) {
        apiHandler.handle(call, this::onPlanUpdated,
                response -> {
                    CLog.w("SubscriptionViewModel plan request error: " + response.getMessage());
                    if (manual) {
                        state.postValue(false);
                    }
                });
    }

    private void onPlanUpdated(Account result) {
        authenticator.updateAccountPlan(result);
        // The account is reread after updateAccountPlan instead of posting result, so listeners
        // see what the Authenticator now holds. If it holds none, no event or value is sent, but
        // state still becomes true.
        Account updated = authenticator.getAccount();
        if (updated != null) {
            EventBus.getDefault().post(new UserProfileUpdatedEvent(updated));
            account.postValue(updated);
        }
        state.postValue(true);
    }
}
