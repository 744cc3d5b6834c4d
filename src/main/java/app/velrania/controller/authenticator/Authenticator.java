/*
 * Keeps the signed-in account in memory, loads it from the local database on start, and builds the
 * HTTP Basic authorization header from its username and password. All account state sits behind
 * one lock, and a dirty flag is raised on every account change so the header is rebuilt the next
 * time it is requested. The authentication state combines the Drone pairing flag with whether an
 * account exists and has a name. Account changes arrive through direct store and clear calls,
 * their async forms on the disk executor, and UserProfileUpdatedEvent posts, which are received
 * only between start and stop.
 */
package app.velrania.controller.authenticator;

import android.util.Base64;

import app.velrania.controller.core.Component;
import app.velrania.controller.data.Account;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.event.UserProfileUpdatedEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.PlanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Authenticator implements Component {
    private final TeamLinkDataBase dataBase;
    private final AppExecutors appExecutors;

    /**
     * Guards account, authorization and isAuthorizationDirty; every method that reads or writes
     * them takes this lock.
     */
    private final Object syncLock = new Object();

    private final Drone drone;

    /**
     * Cached header text, null until first built.
     */
    private String authorization;
    private Account account;

    /**
     * Set after any account change; it forces getAuthorization to rebuild the cached header on its
     * next call.
     */
    private boolean isAuthorizationDirty;

    public Authenticator(TeamLinkDataBase dataBase, AppExecutors appExecutors, Drone drone) {
        this.dataBase = dataBase;
        this.appExecutors = appExecutors;
        this.drone = drone;
    }

    /**
     * True for every state except NONE, so a paired device with no stored account already counts
     * as authenticated.
     */
    public boolean isAuthenticated() {
        return getAuthStatus() != AuthStatus.NONE;
    }

    public String getAuthorization() {
        synchronized (syncLock) {
            // Rebuilds only when nothing is cached or the account has changed. For example,
            // username a and password b encode "a:b" as YTpi, giving "Basic YTpi"; NO_WRAP keeps
            // the Base64 text on one line. With no account, the header becomes the empty string.
            if (authorization == null || isAuthorizationDirty) {
                if (account != null) {
                    authorization = String.format("Basic %s",
                            Base64.encodeToString(
                                    (account.getUsername() + ":" + account.getPassword()).getBytes(), Base64.NO_WRAP));
                } else {
                    authorization = "";
                }
                isAuthorizationDirty = false;
            }
            return authorization;
        }
    }

    @Override
    public void start() {
        synchronized (syncLock) {
            // EventBus rejects a second register of the same subscriber, so start must not run
            // twice without a stop in between. The DAO's first account becomes current, and the
            // dirty flag makes the next header use it.
            EventBus.getDefault().register(this);
            account = dataBase.teamLinkDao().getFirstAccount();
            isAuthorizationDirty = true;
        }
    }

    @Override
    public void stop() {
        synchronized (syncLock) {
            // Clears only the in-memory account; the stored row stays in the database, so the next
            // start can load it again.
            EventBus.getDefault().unregister(this);
            account = null;
            isAuthorizationDirty = true;
        }
    }

    public Account getAccount() {
        synchronized (syncLock) {
            return account;
        }
    }

    public void storeCredential(Account account) {
        synchronized (syncLock) {
            // The insert runs while the lock is held, so readers block until the write finishes;
            // storeCredentialAsync moves it off the calling thread.
            dataBase.teamLinkDao().insertAccount(account);
            this.account = account;
            isAuthorizationDirty = true;
        }
    }

    public void storeCredentialAsync(Account account) {
        // Queued on the disk executor; the account becomes current only when the task runs, so
        // reads right after this call may still see the old account.
        appExecutors.diskIO().execute(() -> storeCredential(account));
    }

    public void clearCredential() {
        synchronized (syncLock) {
            // When no account is loaded, nothing is deleted, but the flag is still set so any
            // cached header is rebuilt.
            if (account != null) {
                dataBase.teamLinkDao().deleteAccount(account);
                account = null;
            }

            isAuthorizationDirty = true;
        }
    }

    public void clearCredentialAsync() {
        appExecutors.diskIO().execute(() -> clearCredential());
    }

    public AuthStatus getAuthStatus() {
        synchronized (syncLock) {
            // Order matters: pairing is checked first, so an unpaired device is NONE even when it
            // has an account. A paired device without an account is PAIRED, one whose account has
            // no name is CREATE_PROFILE, and any other is LOGGED_IN.
            if (!drone.isPaired()) {
                return AuthStatus.NONE;
            }
            if (account == null) {
                return AuthStatus.PAIRED;
            }
            if (account.getName() == null) {
                return AuthStatus.CREATE_PROFILE;
            }
            return AuthStatus.LOGGED_IN;
        }
    }

    /**
     * This getter and the next three all return null when no account is loaded.
     */
    public String getAccountId() {
        synchronized (syncLock) {
            if (account != null) {
                return account.getId();
            }
        }
        return null;
    }

    public String getAccountName() {
        synchronized (syncLock) {
            if (account != null) {
                return account.getName();
            }
        }
        return null;
    }

    public String getAccountUsername() {
        synchronized (syncLock) {
            if (account != null) {
                return account.getUsername();
            }
        }
        return null;
    }

    public String getAccountAvatarUrl() {
        synchronized (syncLock) {
            if (account != null) {
                return account.getAvatarUrl();
            }
        }
        return null;
    }

    public boolean hasRoomLicense() {
        synchronized (syncLock) {
            // No account means no license; otherwise the username checks below run before the plan
            // code is consulted.
            if (account == null) {
                return false;
            }

            // Internal test and staff accounts always have a room license
            if (account.getUsername().startsWith("qa-staff-account")) {
                return true;
            }

            if (account.getUsername().endsWith("@vendor.example")) {
                return true;
            }

            return PlanUtils.isRoomLicense(account.getPlanCode());
        }
    }

    public String getAccountEntitlement() {
        synchronized (syncLock) {
            if (account == null) {
                return null;
            }
            return account.getEntitlement();
        }
    }

    public void updateAccountPlan(Account account) {
        synchronized (syncLock) {
            // Copies only the plan and billing fields from the given account onto the current one,
            // in memory only. Nothing is written to the database, and the call does nothing when
            // no account is loaded.
            if (this.account == null) {
                return;
            }

            this.account.setPlanCode(account.getPlanCode());
            this.account.setMyPlan(account.getMyPlan());
            this.account.setTeamPlan(account.getTeamPlan());
            this.account.setPlanExpiration(account.getPlanExpiration());
            this.account.setAutoRenewing(account.isAutoRenewing());
            this.account.setPaymentSystem(account.getPaymentSystem());
            this.account.setTrialState(account.getTrialState());
            this.account.setRecurlyHostedLoginToken(account.getRecurlyHostedLoginToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UserProfileUpdatedEvent e) {
        // Persists the updated account and makes it current. EventBus delivers this handler on a
        // background thread, which keeps the database insert off the main thread.
        storeCredential(e.getAccount());
        synchronized (syncLock) {
            account = e.getAccount();
        }
    }

    @Override
    public boolean shouldStart() {
        return true;
    }
}
