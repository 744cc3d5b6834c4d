/*
 * Each test signs in through the TabletTest helpers, stores a plan for the account with
 * PaidPlan.plan, opens the subscription screen from the profile and reads its state back through
 * three helpers: isCurrent for the plan marker, text for the buy button's label, and lastPage for
 * pages opened outside the app. The buy button's label depends on the stored plan and the selected
 * button: Buy now with no plan, Cancel when the selected plan is the current one, and Change plan
 * otherwise.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.velrania.controller.PaidPlan;
import app.velrania.controller.R;
import app.velrania.controller.TabletTest;
import app.velrania.controller.util.DateUtils;

/** Subscription on the web path (the tablet has no Play services): plans, the current one, buy, change, cancel, restore. */
public class SubscriptionTest extends TabletTest {
    /**
     * A fixed instant in epoch milliseconds; the expected text is built by passing the same value
     * to DateUtils.formatPlanDate, so the check does not rest on which day it is.
     */
    private static final long EXPIRY = 1800000000000L;

    @Test
    public void subscriptionShowsTheLicenceAndItsExpiryOpensTheCancelPageAndAChangeLeavesThePlan() throws Exception {
        String email = "subscription@example.org";
        dashboard(email);
        // Stored after sign-in and before the screen opens, so the screen's first query already
        // finds a monthly room plan billed on the web.
        PaidPlan.plan(email, "r-m", EXPIRY, "recurly");
        openSubscription();
        // the screen asks the backend for the plan as it opens
        String expires = tablet.current().getString(R.string.subscription_expires_on, DateUtils.formatPlanDate(EXPIRY));
        // The failure message carries every text on screen, to show what was there instead.
        assertTrue(expires + tablet.texts(), tablet.runUntil(() -> tablet.texts().contains(expires), 10000));
        assertTrue(tablet.texts().containsAll(Arrays.asList("$99.99 USD / month", "$999.99 USD / year")));
        assertTrue(isCurrent("bt_month") && !isCurrent("bt_year"));
        // The current plan is selected when the screen opens, so the button offers to cancel it.
        assertEquals("Cancel", text("bt_buy"));
        tablet.tap("bt_buy");
        // Cancelling leaves the app for the billing site's account page, the newest page recorded
        // by the tablet.
        assertTrue(lastPage().startsWith("https://billing.example/account/"));

        tablet.tap("bt_year");
        assertEquals("Change plan", text("bt_buy"));
        tablet.tap("bt_buy");
        // Both plans are room licences, so the confirmation gives the same name for the current
        // and the new plan.
        assertTrue(tablet.texts().contains("Your current plan: Room licence\nNew plan: Room licence"));
        // button1 is the id of an Android dialog's positive button.
        tablet.tap("button1");
        tablet.run(2000);
        // Two seconds after confirming, the monthly plan is still marked current and the yearly
        // one still is not.
        assertTrue(isCurrent("bt_month") && !isCurrent("bt_year"));
        assertEquals("Change plan", text("bt_buy"));
    }

    @Test
    public void fullFeatureListAndTheTermsAndPrivacyPages() throws Exception {
        dashboard("features@example.org");
        openSubscription();
        tablet.tap("tv_full_feature");
        assertTrue(tablet.waitFor(FeatureListActivity.class, 5000));
        assertTrue(tablet.texts().containsAll(Arrays.asList("Longer meetings", "Meet without a time limit.")));
        RecyclerView features = (RecyclerView) tablet.find("rv_feature");
        // Seventeen rows, so the last position is 16; a RecyclerView shows only the rows that fit,
        // so the last row's text appears only after the scroll and a short run for layout.
        assertEquals(17, features.getAdapter().getItemCount());
        features.scrollToPosition(16);
        tablet.run(200);
        assertTrue(tablet.texts().contains("Priority support"));
        // Back to the subscription screen, where the terms and privacy links are.
        tablet.back();

        tablet.tap("tv_terms");
        assertEquals("https://company.example/terms.html", lastPage());
        tablet.tap("tv_policy");
        assertEquals("https://company.example/privacy.html", lastPage());
    }

    /**
     * No plan: Buy now. A yearly plan bought on the web reaches the screen by Restore; the month then offers the
     * change. One bought in the Play store hides the button.
     */
    @Test
    public void restoreAsksTheBackendForAPlanBoughtOnTheWeb() throws Exception {
        String email = "restore@example.org";
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));
        // A new account has no plan, so the dashboard offers to buy one.
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Buy now"), 10000));
        tablet.tap("Buy now");
        assertTrue(tablet.waitFor(SubscriptionActivity.class, 5000));
        // Lets the screen's plan query return before its state is read.
        tablet.run(1000);
        assertEquals("Buy now", text("bt_buy"));
        assertTrue(!isCurrent("bt_month") && !isCurrent("bt_year"));

        // Stored while the screen is already open, so only Restore brings this yearly plan to it.
        PaidPlan.plan(email, "r-y", EXPIRY, "recurly");
        tablet.tap("bt_restore");
        assertTrue(tablet.runUntil(() -> isCurrent("bt_year"), 5000));
        assertTrue(!isCurrent("bt_month"));
        assertEquals("Change plan", text("bt_buy"));
        // Selecting the plan that is now current turns the button into Cancel.
        tablet.tap("bt_year");
        assertEquals("Cancel", text("bt_buy"));

        // bought in the Play store: this tablet has no Play services, so it only says where to manage it
        PaidPlan.plan(email, "r-y", EXPIRY, "play_store");
        // The same plan, now billed through the Play store.
        tablet.tap("bt_restore");
        String tips = tablet.current().getString(R.string.subscription_tips);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(tips), 5000));
        assertFalse(tablet.texts().contains("Cancel"));
    }

    /**
     * Avatar, then profile, then the subscription row; each screen gets five seconds to open.
     */
    private void openSubscription() {
        tablet.tap("iv_avatar");
        assertTrue(tablet.waitFor(ProfileActivity.class, 5000));
        tablet.tap("layout_subscription");
        assertTrue(tablet.waitFor(SubscriptionActivity.class, 5000));
    }

    /**
     * Each plan button holds a tv_current view, shown only on the current plan.
     */
    private boolean isCurrent(String button) {
        return tablet.find(button).findViewById(R.id.tv_current).getVisibility() == View.VISIBLE;
    }

    private String text(String id) {
        return ((TextView) tablet.find(id)).getText().toString();
    }

    /**
     * Pages the app sent outside are recorded in order, so the last one is the newest; with none
     * recorded, get throws.
     */
    private String lastPage() {
        List<android.content.Intent> pages = tablet.outside();
        return pages.get(pages.size() - 1).getDataString();
    }
}
