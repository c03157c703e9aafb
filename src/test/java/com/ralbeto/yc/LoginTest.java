/*
 * Exercises the login screen as the launcher starts it. launch grants permissions and builds the
 * activity named by the package's launch intent. type fills both fields and clicks login. The
 * tests cover the version label and a good login that opens Main, stores the session without the
 * typed password and posts a badge notification. They also cover a wrong password, empty fields
 * refused with no request, and the agreement link. Answers arrive on the main looper, so each wait
 * goes through await.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbeto.yc.application.BaseApplication;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LoginTest extends AppTest {

    /** The activity the manifest launches, built as the launcher would start it. */
    private LoginActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so checks made while it is
        // created see them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.RECORD_AUDIO);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launch activity is not a
        // LoginActivity, so launch also checks which screen the app opens first.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (LoginActivity) Robolectric.buildActivity(launcher.asSubclass(LoginActivity.class), intent).setup().get();
    }

    private void type(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Idling before the click runs work still queued on the main looper, so the login button
        // is clickable again when the same test types twice.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void startsAtLoginWithVersion() throws Exception {
        LoginActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(activity.findViewById(R.id.username).isShown());
        assertTrue(activity.findViewById(R.id.password).isShown());
    }

    @Test
    public void seededUserLogsInAndGetsBadge() throws Exception {
        LoginActivity activity = launch();
        type(activity, "13800000001", "123456");
        // Main is started only after the login answer arrives, so the test waits for any started
        // activity before checking that it is Main.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1001", SPUtil.getUserId(activity));
        assertEquals("宛城区烟草专卖局", SPUtil.getCompanyName(activity));
        // The stored password value must not contain the typed text.
        assertFalse(SPUtil.getString(activity, "password").contains("123456"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted after login, so the test waits for it. Its number 3 matches
        // the pending count that Main shows for the same seeded user.
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification badge = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(3, badge.number);
        // the push account is bound once the login succeeded
        assertTrue(ShadowLog.getLogsForTag("login").get(0).msg.contains("13800000001"));
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessage() throws Exception {
        LoginActivity activity = launch();
        type(activity, "13800000001", "000000");
        // The toast carries the message returned by the backend for a bad password, so the test
        // waits for it rather than reading it at once.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No user id was stored, and SPUtil.getUserId gives an empty string for that.
        assertEquals("", SPUtil.getUserId(activity));
        // An empty login log shows the push account is not bound when the login fails.
        assertTrue(ShadowLog.getLogsForTag("login").isEmpty());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = launch();
        type(activity, "", "123456");
        // The toast is read at once, without await, because empty input is refused inside the
        // click itself.
        assertEquals("请输入您的手机号!", ShadowToast.getTextOfLatestToast());
        type(activity, "13800000001", "");
        assertEquals("请输入您的密码!", ShadowToast.getTextOfLatestToast());
        // The request count stays 0, so neither refusal reached the backend.
        assertEquals(0, backend.requests());
    }

    @Test
    public void agreementLinkShowsTheAgreement() throws Exception {
        LoginActivity activity = launch();
        activity.findViewById(R.id.btn_xieyi).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementWeb.class.getName(), started.getComponent().getClassName());

        AgreementWeb web = Robolectric.buildActivity(AgreementWeb.class, started).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The agreement comes from a bundled asset, not the network, so the test opens the same
        // asset to check its content.
        assertEquals("file:///android_asset/agreement.html", url);
        try (InputStream in = web.getAssets().open("agreement.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }
}
