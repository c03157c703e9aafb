/*
 * Tests the home screen after login. It checks the statistics and pending-message texts it loads,
 * a task change seen on return, the password change, and the update check that downloads a newer
 * APK and opens the installer. login drives the login screen and returns once it has either
 * started an activity or shown a toast. main(Intent) builds Main and waits until its three texts
 * are filled. main() skips the login by writing the session keys directly. Tests edit backend.yc
 * data before building Main, so the screen loads the changed data.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralbeto.yc.util.Comm;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.view.login.LoginActivity;
import com.ralbeto.yc.view.tab.work.WorkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class MainTest extends AppTest {

    private static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Logs in on the login screen; returns it once it started Main or showed a toast. */
    private static LoginActivity login(String phone, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reading the requested permissions from the package info grants exactly what the manifest
        // asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Clearing earlier toasts keeps the null check in the wait below meaningful when login
        // runs twice in one test.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for either outcome lets callers tell them apart: a started Main on success, or a
        // toast with no started activity on refusal.
        await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Main as the login starts it, once its three loads have arrived. */
    private static ActivityController<Main> main(Intent intent) {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, intent).setup();
        Main main = controller.get();
        // Each of the three texts stays empty until its own answer arrives, so all three are
        // awaited before a test reads any of them.
        await(() -> !text(main, R.id.tv_number).isEmpty() && !text(main, R.id.tv_number3).isEmpty()
                && !text(main, R.id.tv_msg_num).isEmpty());
        return controller;
    }

    private static Main main() {
        loggedIn();
        return main(null).get();
    }

    private static void changePassword(Main main, String oldPassword, String newPassword) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_mima).performClick();
        // The dialog is taken as the latest alert dialog, so it has to be the one btn_mima just
        // opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(newPassword);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirm click posted; an answer from the backend may still come
        // later, which is why callers await the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The update dialog, if one was shown. */
    private static AlertDialog offered() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The update dialog is picked out by its title from every dialog shown so far, because
            // other dialogs may also have been shown in the same test.
            if (dialog instanceof AlertDialog && "发现新版本".equals(String.valueOf(shadowOf(dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void loginOpensMainWithStatisticsPendingCountAndWorkEntry() throws Exception {
        LoginActivity login = login("13800000001", "123456");
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        ActivityController<Main> controller = main(started);
        Main main = controller.get();
        // The user line joins the stored userName and company with two spaces.
        assertEquals("张明  城区第一中队", text(main, R.id.tv_user));
        assertEquals("待办消息：3", text(main, R.id.tv_msg_num));
        // The user's total of 4 splits as 3 pending plus 1 done, and by kind as 3 licence checks
        // plus 1 12313 complaint.
        assertEquals("我的核查事项：共 4 件，待办 3 件，已办 1 件\n许可证核查：3 件\n12313 举报：1 件",
                text(main, R.id.tv_number));
        // The squad line sums its members: pending 3 + 2 = 5, done 1 + 1 = 2, total 7.
        assertEquals("城区第一中队：共 7 件，待办 5 件，已办 2 件\n张明：待办 3 件，已办 1 件\n李华：待办 2 件，已办 1 件",
                text(main, R.id.tv_number3));

        main.findViewById(R.id.btn_work).performClick();
        assertEquals(WorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a task decided there shows on return
        backend.yc.checks.get(0).put("state", "1");
        // Running pause, stop, restart, start and resume mimics the return from WorkActivity, and
        // the counts are loaded again during it.
        controller.pause().stop().restart().start().resume();
        await(() -> text(main, R.id.tv_msg_num).equals("待办消息：2"));
        assertTrue(text(main, R.id.tv_number).startsWith("我的核查事项：共 4 件，待办 2 件，已办 2 件"));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        Main main = main();
        // The backend refuses a wrong old password, so the refusal toast arrives with its answer.
        changePassword(main, "000000", "abc123");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        changePassword(main, "123456", "abc123");
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password must not hold the new text in plain form.
        assertFalse(SPUtil.getString(main, "password").contains("abc123"));

        // Logging in again checks the change on the backend: the old password is refused with no
        // activity started, and the new one opens Main.
        LoginActivity old = login("13800000001", "123456");
        assertNull(shadowOf(old).getNextStartedActivity());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivity again = login("13800000001", "abc123");
        assertEquals(Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void squadWithoutChecksShowsZeroCounts() {
        // With every check removed before Main is built, each count is zero and the per-kind and
        // per-member lines are left out.
        backend.yc.checks.clear();
        Main main = main();
        assertEquals("待办消息：0", text(main, R.id.tv_msg_num));
        assertEquals("我的核查事项：共 0 件，待办 0 件，已办 0 件", text(main, R.id.tv_number));
        assertEquals("城区第一中队：共 0 件，待办 0 件，已办 0 件", text(main, R.id.tv_number3));
    }

    @Test
    public void emptyPasswordsAreRefusedBeforeAnyRequest() {
        Main main = main();
        // The count is taken after Main's three loads, so only a request from the password dialog
        // could change it.
        int requests = backend.requests();
        changePassword(main, "", "abc123");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // A single space is refused like an empty field, so the check ignores whitespace around
        // the new password.
        changePassword(main, "123456", " ");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requests());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Main main = main();
        main.findViewById(R.id.btn_update).performClick();
        await(() -> offered() != null);
        // The message starts with the newer version's name followed by its first change line.
        assertTrue(shadowOf(offered()).getMessage().toString().startsWith("V 1.1\n1. 工作任务支持 12313 举报指派。"));
        offered().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The installer intent starts only after the download is written, so waiting for it also
        // waits for the file.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);

        File apk = new File(Comm.filePath, "yc_1.1.apk");
        // The saved APK's bytes must equal the file the backend holds for versions entry 1.
        assertArrayEquals(backend.file((String) backend.yc.versions.get(1).get("path")), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI must come from the app's provider authority. AppTest clears FileProvider's
        // cached roots, so the expected URI is built from this test's folders.
        assertEquals(FileProvider.getUriForFile(main, "com.ralbeto.yc.provider", apk), install.getData());
        // The read grant lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noNewerVersionOffersNothing() {
        // Removing the entry with versionCode 2 leaves nothing newer to offer, so the check ends
        // in a toast, with no dialog and no started activity.
        backend.yc.versions.removeIf(version -> "2".equals(version.get("versionCode")));
        Main main = main();
        main.findViewById(R.id.btn_update).performClick();
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(offered());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
