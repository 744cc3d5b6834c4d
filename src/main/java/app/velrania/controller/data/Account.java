/*
 * Account is both the Room row for a signed-in user and the Gson shape of the server's account
 * JSON: the SerializedName keys decide parsing, and the field names decide the table columns.
 * Top-level keys are snake_case, but the two nested plan objects and their fields use camelCase
 * keys. Plan state appears twice, as flat fields on the account and as the same kind of values
 * inside myPlan and teamPlan.
 */
package app.velrania.controller.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Account {
    /**
     * Room needs a non-null primary key, so inserting an Account whose id is null fails;
     * insertAccount's REPLACE strategy overwrites an existing row with the same id.
     */
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("password")
    private String password;
    /**
     * The JSON key "data" feeds this field, so the server's data string is what getEntitlement
     * returns, kept as raw text and not parsed here.
     */
    @SerializedName("data")
    private String entitlement;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("avatar_id")
    private String avatarId;

    @SerializedName("plan_code")
    private String planCode;
    @SerializedName("payment_system")
    private String paymentSystem;
    /**
     * These three initializers survive parsing only when the JSON omits the key, because Gson
     * builds the object through the no-argument constructor and then overwrites the fields it
     * finds. An explicit JSON null leaves them null, so callers that unbox must check.
     */
    @SerializedName("auto_renewing")
    private Boolean autoRenewing = false;
    @SerializedName("trial_state")
    private Integer trialState = 0;
    @SerializedName("plan_expiration")
    private Long planExpiration = 0L;
    /**
     * Neither plan field is marked embedded, so Room persists them through a type converter
     * registered on the database rather than as separate columns.
     */
    @SerializedName("teamPlan")
    private PlanData teamPlan;
    @SerializedName("myPlan")
    private PlanData myPlan;

    public PlanData getMyPlan() {
        return myPlan;
    }

    public PlanData getTeamPlan() {
        return teamPlan;
    }

    @SerializedName("recurly_hosted_login_token")
    private String recurlyHostedLoginToken;

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPassword() {
        return password;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setMyPlan(PlanData myPlan) {
        this.myPlan = myPlan;
    }

    public void setTeamPlan(PlanData teamPlan) {
        this.teamPlan = teamPlan;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    /**
     * Returns the wrapper as stored: null when the JSON carried "auto_renewing": null, and false
     * when the key was absent.
     */
    public Boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(Boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public Integer getTrialState() {
        return trialState;
    }

    public void setTrialState(Integer trialState) {
        this.trialState = trialState;
    }

    public Long getPlanExpiration() {
        return planExpiration;
    }

    public void setPlanExpiration(Long planExpiration) {
        this.planExpiration = planExpiration;
    }

    public String getRecurlyHostedLoginToken() {
        return recurlyHostedLoginToken;
    }

    public void setRecurlyHostedLoginToken(String recurlyHostedLoginToken) {
        this.recurlyHostedLoginToken = recurlyHostedLoginToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * PlanData has getters only, so its values come solely from Gson parsing or the type
     * converter. Its two defaults behave like the account's, holding false and 0 when a key is
     * missing.
     */
    public static class PlanData {
        @SerializedName("paymentSystem")
        private String paymentSystem;
        @SerializedName("planCode")
        private String planCode;
        @SerializedName("subscriptionPayerUsername")
        private String subscriptionPayerUsername;
        @SerializedName("autoRenewing")
        private Boolean autoRenewing = false;
        @SerializedName("planExpiration")
        private Long planExpiration = 0L;

        public String getPlanCode() {
            return planCode;
        }

        public String getPaymentSystem() {
            return paymentSystem;
        }

        public Boolean getAutoRenewing() {
            return autoRenewing;
        }

        public Long getPlanExpiration() {
            return planExpiration;
        }

        public String getSubscriptionPayerUsername() {
            return subscriptionPayerUsername;
        }
    }
}
