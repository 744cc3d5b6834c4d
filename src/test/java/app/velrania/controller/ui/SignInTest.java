/*
 * Runs sign-in paths against the stub backend and checks the results on screen, in toasts and in
 * the account stored by the app. The cases cover a new account with a picked avatar, wrong codes,
 * third-party buttons, an unknown room, profile editing, reloads of the profile screen and a
 * rejected credential. storedAccount reads the first stored account on a worker thread and blocks
 * until it returns. dashboardViewModel reaches the dashboard's own view model through its private
 * factory field.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.velrania.controller.PaidPlan;
import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.data.Account;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.viewmodel.DashboardViewModel;
import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends TabletTest {
    @Test
    public void newAccountSignsInThenCreatesProfileWithAvatar() throws Exception {
        String email = newEmail();
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 10000));
        assertEquals(email, storedAccount().getEmail());
        // A freshly created account offers no delete link on the create-profile screen.
        assertEquals(View.GONE, tablet.current().findViewById(R.id.tv_delete).getVisibility());

        tablet.type("et_name", "Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tablet.tap("avatar_container");
        tablet.tap(RuntimeEnvironment.getApplication().getString(R.string.chooseFromAlum));
        // Writes a 40 by 30 PNG into the cache directory and answers the open picker with
        // RESULT_OK and that file's URI.
        File image = new File(tablet.current().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tablet.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        tablet.tap("btn_save");

        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
        // Polled for up to 10 seconds because the name and avatar URL may be stored after the
        // dashboard opens.
        assertTrue(tablet.runUntil(() -> {
            Account account = storedAccount();
            return "Ann".equals(account.getName()) && account.getAvatarUrl() != null;
        }, 10000));
    }

    @Test
    public void wrongCodeAndThirdPartySignInShowTheirErrors() throws Exception {
        startPaired();
        tablet.tap("btn_sign_in");
        tablet.tap("google_iv");
        assertEquals("Google sign-in is not available on this device", ShadowToast.getTextOfLatestToast());
        tablet.tap("wechat_iv");
        assertEquals("WeChat sign-in is not available on this device", ShadowToast.getTextOfLatestToast());

        String email = newEmail();
        tablet.type("et_email", email);
        tablet.tap("btn_sign_in");
        assertTrue(tablet.waitFor(CodeActivity.class, 10000));
        String code = Hosts.backend().lastVerifyCode(email);
        // Types a code sure to be wrong: 111111 if the real code is 000000, otherwise 000000.
        tablet.type("view_code", code.equals("000000") ? "111111" : "000000");
        assertTrue(tablet.runUntil(() -> tablet.current().findViewById(R.id.tv_error).getVisibility() == View.VISIBLE,
                10000));
        assertTrue(tablet.current() instanceof CodeActivity);
        // A failed code must leave no account stored.
        assertNull(storedAccount());
    }

    @Test
    public void unknownRoomAnswers404001AndShowsItDoesNotExist() throws Exception {
        String email = newEmail();
        // Giving the account a name and a room licence sends sign-in straight to the dashboard.
        Hosts.backend().nameAccount(email, "Cy");
        PaidPlan.roomLicence(email);
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));

        MeetingRoom room = new MeetingRoom();
        room.setId("987654321");
        // Calls the view model directly with a room id the backend does not know; the expected
        // toast is meeting_not_exist formatted with that id.
        dashboardViewModel().roomEnterCheck(room);
        String expected = RuntimeEnvironment.getApplication().getString(R.string.meeting_not_exist, "987654321");
        assertTrue(tablet.runUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void profileEditSavesTheNameAndOpensTheDeleteAccountPage() throws Exception {
        String email = newEmail();
        Hosts.backend().nameAccount(email, "Eve");
        PaidPlan.roomLicence(email);
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
        tablet.tap("iv_avatar");
        assertTrue(tablet.waitFor(ProfileActivity.class, 5000));
        tablet.tap("layout_profile");
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 5000));

        tablet.tap("tv_delete");
        // The outside list is checked for being non-empty before its last intent is read; that
        // intent must carry the token link.
        assertTrue(tablet.runUntil(() -> !tablet.outside().isEmpty() && tablet.outside()
                .get(tablet.outside().size() - 1).getDataString().startsWith("https://user.vendor.example/connect?token="), 10000));
        tablet.type("et_name", "Eva");
        tablet.tap("btn_save");
        assertTrue(tablet.runUntil(() -> storedAccount() != null && "Eva".equals(storedAccount().getName()), 10000));
    }

    /** The profile screen reloads the account as it shows: no network keeps it, a deleted account logs out. */
    @Test
    public void profileScreenLogsOutOnlyADeletedAccount() throws Exception {
        String email = newEmail();
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 10000));
        // With the backend stopped, rotation recreates the screen and its reload fails. Seeing no
        // home for 3 seconds shows that a network failure keeps the session. The finally block
        // restarts the backend in any case.
        Hosts.backend().stop();
        try {
            tablet.rotate();
            assertFalse(tablet.waitFor(HomeActivity.class, 3000));
        } finally {
            Hosts.backend().start();
        }
        Hosts.backend().deleteAccount(email);
        // After the account is deleted, the reload on the next rotation must log out to home.
        tablet.rotate();
        assertTrue(tablet.waitFor(HomeActivity.class, 10000));
    }

    @Test
    public void unauthorizedAnswerLogsOut() throws Exception {
        String email = newEmail();
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 10000));

        // Changing the password on the backend makes the next save answer unauthorized, which must
        // log out and clear the stored account.
        Hosts.backend().changePassword(email);
        tablet.type("et_name", "Di");
        tablet.tap("btn_save");
        assertTrue(tablet.waitFor(HomeActivity.class, 10000));
        assertTrue(tablet.runUntil(() -> storedAccount() == null, 5000));
    }

    private DashboardViewModel dashboardViewModel() throws Exception {
        // Reads InjectableVMActivity's private factory by reflection. A ViewModelProvider on the
        // same activity then returns the instance the activity already holds, not a new one.
        Field factory = InjectableVMActivity.class.getDeclaredField("factory");
        factory.setAccessible(true);
        return new ViewModelProvider((DashboardActivity) tablet.current(),
                (ViewModelProvider.Factory) factory.get(tablet.current())).get(DashboardViewModel.class);
    }

    private static String newEmail() {
        return "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
    }

    private static Account storedAccount() {
        try {
            // The query runs on its own single-thread executor and get blocks until it finishes; a
            // null result means no account is stored.
            return Executors.newSingleThreadExecutor().submit(() ->
                    TeamLinkDataBase.getInstance(RuntimeEnvironment.getApplication()).teamLinkDao().getFirstAccount()).get();
        } catch (Exception e) {
            // Wraps the executor's checked exceptions so callers, including lambdas, need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }
}
