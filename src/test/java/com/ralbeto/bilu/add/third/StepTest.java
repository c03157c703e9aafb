package com.ralbeto.bilu.add.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** Shared set-up of the step-3 and step-5 tests: the session, cases, screens, pickers, photos and the location. */
public abstract class StepTest extends AppTest {

    protected static final String CASE1 = "7d3f2a10-5b6c-4e21-9a8d-000000000001";
    protected static final String CASE5 = "7d3f2a10-5b6c-4e21-9a8d-000000000005";

    @Before
    public void session() {
        loggedIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stand-in's case records. */
    protected static Map<String, Map<String, Object>> cases() {
        return backend.bilu12.cases;
    }

    /** Case …0001 (steps 1-2 filled) copied under id with this messageType and the given field/value pairs. */
    protected static void newCase(String id, int messageType, Object... fields) throws Exception {
        Map<String, Object> record = new LinkedHashMap<>(cases().get(CASE1));
        record.put("id", id);
        record.put("messageType", messageType);
        for (int i = 0; i < fields.length; i += 2) record.put((String) fields[i], fields[i + 1]);
        cases().put(id, record);
    }

    /** The screen started with these extra name/value pairs, as its caller starts it, once its first answers are in. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        return controller(screen, extras).get();
    }

    protected static <T extends Activity> ActivityController<T> controller(Class<T> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return launch(screen, intent);
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller;
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    protected static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            await(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0);
    }

    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, checked to be `screen` and to carry the case id. */
    protected static Intent started(Activity activity, Class<?> screen, String caseId) {
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(caseId, intent.getStringExtra("id"));
        return intent;
    }

    /** The screen the activity started next, run. */
    protected static <T extends Activity> T next(Activity activity, Class<T> screen, String caseId) {
        return launch(screen, started(activity, screen, caseId)).get();
    }

    /** The screen started for a result, also taken off the started screens (where started() would see it). */
    private static IntentForResult startedForResult(Activity caller) {
        settle();
        shadowOf(caller).getNextStartedActivity();
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** Runs the picker `caller` started for a result, lets `pick` act in it and hands its result back. */
    protected static <T extends Activity> T pickIn(Activity caller, Class<T> picker, Consumer<T> pick) {
        IntentForResult request = startedForResult(caller);
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        T screen = launch(picker, request.intent).get();
        pick.accept(screen);
        await(screen::isFinishing);
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        return screen;
    }

    /** Row `position` of a list once the stand-in's answer has filled it, laid out so that it can be tapped. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps photo slot `position` of a grid, picks a picture in the gallery and waits for its upload. */
    protected static void photo(Activity activity, int gridId, int position) throws Exception {
        int uploads = backend.yc.uploads.size();
        row(activity, gridId, position).findViewById(R.id.ll_imgck).performClick();
        gallery(activity);
        settle();
        assertEquals(uploads + 1, backend.yc.uploads.size());
    }

    /** In the photo menu the tap opened: 相册, then a picture handed back by the gallery. */
    protected static void gallery(Activity activity) throws Exception {
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.getImage).performClick();
        IntentForResult request = startedForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picture = File.createTempFile("card", ".png", app().getCacheDir());
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A GPS fix whose reverse-geocoded address is `line`. */
    protected static void locatedAt(String line) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.99);
        fix.setLongitude(112.53);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        shadowOf(LocationClient.getGeocoder(app())).setFromLocation(Collections.singletonList(address));
    }

    /** The case as stored by the stand-in. */
    protected static Map<String, Object> stored(String caseId) throws Exception {
        Map<String, Object> record = cases().get(caseId);
        assertTrue(record != null);
        return record;
    }
}
