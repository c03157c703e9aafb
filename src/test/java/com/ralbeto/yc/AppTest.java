package com.ralbeto.yc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import backend.BackendServer;

import com.ralbeto.yc.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free port and reached
 * through the JVM's proxy setting (the app's fixed addresses are never called).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** One stand-in for the whole run, with its seed data loaded afresh for each test. */
    protected static BackendServer backend;

    @Before
    public void resetBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // each Robolectric sandbox (one per configuration) has its own stand-in: point the proxy at this one
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        backend.reset();
        // FileProvider caches its roots statically, but each test's application has new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs what is left on the main looper (ButterKnife re-enables clicks there) before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), failing after 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The session keys that LoginPresenter stores after a login of the seeded user 1001. */
    protected static void loggedIn() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        SPUtil.putString(context, "userId", "1001");
        SPUtil.putString(context, "userName", "张明");
        SPUtil.putString(context, "company", "城区第一中队");
        SPUtil.putString(context, "companyId", "411301");
        SPUtil.putString(context, "companyName", "宛城区烟草专卖局");
        SPUtil.putString(context, "area", "411302");
    }
}
