/*
 * Robolectric tests of step four of the case record. They cover adding seized cigarettes by
 * barcode scan or from a list screen, picking where they were kept and how they were disguised,
 * and the fine computed from a rate. They also cover saving, going to the previous step and
 * leaving. The shared helpers open the screen only once its cigarette list has loaded, drive the
 * scan dialog and the type-and-quantity popup, and build each picker from the Intent the screen
 * started for a result. The picker and deliver helpers share the last requested Intent, so each
 * deliver call must follow its own picker call. Rows stored by the test backend show what each add
 * or delete sent.
 */
package com.ralbeto.bilu.add.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.five.BiLuFiveActivity;
import com.ralbeto.bilu.add.four.juanyan.JuanYanActivity;
import com.ralbeto.bilu.add.four.location.JuanYanLocationActivity;
import com.ralbeto.bilu.add.four.weizhuang.WeizhuangActivity;
import com.ralbeto.bilu.add.four.xiaxing.JuanYanXiaXingActivity;
import com.ralbeto.bilu.add.third.youzhu1.BiLuThird1Activity;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Step 4: the cigarettes found, where they were kept, their disguise, the fine; save, previous, leave. */
public class BiLuFourTest extends AppTest {

    /**
     * Id of the seeded case every test opens. It is expected back as the caseId of stored rows and
     * as the id passed to the next screen.
     */
    static final String CASE = "7d3f2a10-5b6c-4e21-9a8d-000000000001";
    /**
     * Intent of the last screen started for a result. picker sets it, and deliver uses it to route
     * the picker's answer back to that same request.
     */
    private Intent request;

    @Before
    public void session() {
        // Each test starts signed in, with camera and storage permissions already granted, so
        // screens that need them go on without asking.
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void click(View view) {
        // The main looper is drained before the click so the view is ready. It is drained again
        // afterwards so that posted work and any dialog the click opens exist before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView below the root. Another view type throws ClassCastException, and
     * a missing id throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A list that was never laid out has no view holders. Measuring and laying it out at a fixed
     * 1080 by 1920 creates holders for the rows that fit on that area.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the row (or the row's child view). */
    static void tap(RecyclerView list, int position, int childId) {
        // findViewHolderForAdapterPosition returns null for a row that has no holder, which fails
        // here with a NullPointerException.
        View row = laidOut(list).findViewHolderForAdapterPosition(position).itemView;
        // A childId of 0 taps the row itself. Any other id taps that child of the row, such as the
        // tick box of a multi-select row.
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /** Step 4 as steps 3 open it (extra id), once its cigarette list has arrived. */
    private BiLuFourActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiLuFourActivity.class).putExtra("id", CASE);
        // Extras come as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        BiLuFourActivity activity = Robolectric.buildActivity(BiLuFourActivity.class, intent).setup().get();
        // The total price text is empty until the list reply arrives, so waiting on it makes every
        // test start from a loaded screen.
        await(() -> !text(activity, R.id.tv_total_price).isEmpty());
        return activity;
    }

    /** Types the code into the scanner stand-in. */
    private void scan(BiLuFourActivity activity, String code) {
        click(activity.findViewById(R.id.tv_scan));
        // The scan button opens an alert dialog whose view is an EditText. The code typed there is
        // submitted as the scan when the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The type-and-quantity popup of a scanned barcode. */
    private View popup(BiLuFourActivity activity, String code) {
        scan(activity, code);
        // The popup appears only after the barcode lookup replies, so the latest popup window is
        // polled until one is showing.
        await(() -> {
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return window != null && window.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Scans the barcode and adds it with the type button and keypad keys given. */
    private void addByScan(BiLuFourActivity activity, String code, int type, int... keys) {
        View pop = popup(activity, code);
        click(pop.findViewById(type));
        for (int key : keys) click(pop.findViewById(key));
        // The row count is taken before confirming, so the wait below ends only once the backend
        // has stored the new row.
        int rows = backend.bilu4.smokes.size();
        click(pop.findViewById(R.id.bt_confirm));
        await(() -> backend.bilu4.smokes.size() > rows);
    }

    /** The picker the view opens for a result, built from the Intent it was started with. */
    private <T extends Activity> T picker(Activity caller, int viewId, Class<T> type) {
        click(caller.findViewById(viewId));
        // The started Intent is kept for deliver, and the picker is built from it so it sees the
        // same extras the screen sent.
        request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /**
     * The picker must have finished with RESULT_OK before its result Intent is handed to the
     * caller as the answer to request.
     */
    private void deliver(Activity caller, Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Picks the cigarette found by the keyword on the list screen and returns it with type and quantity. */
    private void addFromList(BiLuFourActivity activity, String keyWord, int type, String number) {
        JuanYanActivity list = picker(activity, R.id.bt_juanyan_add, JuanYanActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        ((EditText) list.findViewById(R.id.et_search)).setText(keyWord);
        // The keyword must narrow the list to exactly one row, which is then tapped. type is a
        // button id on the list screen, and number is typed into its quantity field.
        await(() -> rows.getAdapter().getItemCount() == 1);
        tap(rows, 0, 0);
        click(list.findViewById(type));
        ((EditText) list.findViewById(R.id.et_number)).setText(number);
        click(list.findViewById(R.id.tv_confirm));
        deliver(activity, list);
    }

    /** Picks the rows at the positions (and the "其它" remark when given) on a multi-select screen. */
    private void choose(Activity screen, RecyclerView list, String remark, int... positions) {
        // The tick box of each given position is tapped. A remark is typed only when one is given,
        // and only screens with an et_remark view may receive one.
        for (int position : positions) tap(list, position, R.id.ll_dx);
        if (remark != null) ((EditText) screen.findViewById(R.id.et_remark)).setText(remark);
    }

    /**
     * Picks place row 2 and disguise row 1. Edit mode later shows these as the location and
     * disguise texts asserted in the fine test.
     */
    private void chooseLocationAndDisguise(BiLuFourActivity activity) {
        JuanYanLocationActivity location = picker(activity, R.id.tv_juanyan_location, JuanYanLocationActivity.class);
        RecyclerView places = location.findViewById(R.id.recycle);
        await(() -> places.getAdapter().getItemCount() > 0);
        choose(location, places, null, 2);
        click(location.findViewById(R.id.tv_confirm));
        deliver(activity, location);
        WeizhuangActivity disguise = picker(activity, R.id.tv_weizhuang, WeizhuangActivity.class);
        RecyclerView kinds = disguise.findViewById(R.id.recycle);
        await(() -> kinds.getAdapter().getItemCount() > 0);
        choose(disguise, kinds, null, 1);
        click(disguise.findViewById(R.id.tv_confirm));
        deliver(activity, disguise);
    }

    @Test
    public void scanAddsKnownBarcodeAndRefusesUnknown() {
        BiLuFourActivity activity = open();
        // Empty totals show the quantity with one decimal and the price with two.
        assertEquals("0.0", text(activity, R.id.tv_total_number));
        assertEquals("0.00", text(activity, R.id.tv_total_price));

        // An unknown barcode is answered with a toast instead of a popup.
        scan(activity, "6900000000000");
        await(() -> "未查询到相关信息".equals(ShadowToast.getTextOfLatestToast()));

        View pop = popup(activity, "6903502100138");
        assertEquals("宛城(硬红)", text(pop, R.id.tv_juanyan_name));
        assertEquals("￥110.00/条", text(pop, R.id.tv_juanyan_price));
        click(pop.findViewById(R.id.bt_zhenyan));
        // The keypad builds the quantity text key by key: 2, point, then 5 gives 2.5.
        click(pop.findViewById(R.id.bt_2));
        click(pop.findViewById(R.id.bt_point));
        click(pop.findViewById(R.id.bt_5));
        assertEquals("2.5", text(pop, R.id.et_number));
        click(pop.findViewById(R.id.bt_confirm));
        // The total quantity is 2.5, and the price is 2.5 × 110.00 = 275.00.
        await(() -> "2.5".equals(text(activity, R.id.tv_total_number)));
        assertEquals("275.00", text(activity, R.id.tv_total_price));
        Map<String, Object> row = backend.bilu4.smokes.get(0);
        assertEquals(CASE, row.get("caseId"));
        // The bt_zhenyan button is stored as type 1, and the quantity is stored as a double.
        assertEquals(1, row.get("type"));
        assertEquals(2.5, row.get("num"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void listAddsRowsAndDeletingOneUpdatesTotals() {
        BiLuFourActivity activity = open();
        // One carton giving 230.00, then two more, give a quantity of 3.0 and a price of 530.00,
        // so the second cigarette costs 150.00 each.
        addFromList(activity, "伏牛山", R.id.bt_jiayan, "1");
        await(() -> "1.0".equals(text(activity, R.id.tv_total_number)));
        assertEquals("230.00", text(activity, R.id.tv_total_price));
        addFromList(activity, "宛城(软蓝)", R.id.bt_zousiyan, "2");
        await(() -> "3.0".equals(text(activity, R.id.tv_total_number)));
        assertEquals("530.00", text(activity, R.id.tv_total_price));

        RecyclerView rows = activity.findViewById(R.id.recycle);
        // Tapping a row asks before deleting, and the negative button keeps both rows.
        tap(rows, 0, 0);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定删除此条信息吗？", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, backend.bilu4.smokes.size());
        tap(rows, 0, 0);
        // Confirming deletes row 0, the first one added, which leaves 2.0 and 300.00 from the
        // second.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> "2.0".equals(text(activity, R.id.tv_total_number)));
        assertEquals("300.00", text(activity, R.id.tv_total_price));
        assertEquals("宛城(软蓝)", backend.bilu4.smokes.get(0).get("name"));
        // The bt_zousiyan button is stored as type 3.
        assertEquals(3, backend.bilu4.smokes.get(0).get("type"));
    }

    @Test
    public void addIsRefusedWithoutCigaretteTypeOrQuantity() {
        BiLuFourActivity activity = open();
        // An empty code is refused at once with a toast, without waiting for any reply.
        scan(activity, "");
        assertEquals("未能成功识别", ShadowToast.getTextOfLatestToast());

        View pop = popup(activity, "6903502100138");
        // Inside the popup, refusals are written to its own toast view rather than shown as a
        // system toast.
        click(pop.findViewById(R.id.bt_confirm));
        assertEquals("请选择烟类型！", text(pop, R.id.toast));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.toast).getVisibility());
        click(pop.findViewById(R.id.bt_jiayan));
        click(pop.findViewById(R.id.bt_3));
        // Typing 3 and then the back key leaves the quantity empty, so the quantity check is the
        // next to fail.
        click(pop.findViewById(R.id.ib_number_back));
        click(pop.findViewById(R.id.bt_confirm));
        assertEquals("请输入数量！", text(pop, R.id.toast));
        // Tapping the top area closes the popup without adding anything.
        click(pop.findViewById(R.id.ll_top));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        JuanYanActivity list = picker(activity, R.id.bt_juanyan_add, JuanYanActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // The list screen checks a chosen cigarette first, then a type, then a quantity, each with
        // a system toast.
        click(list.findViewById(R.id.tv_confirm));
        assertEquals("请选择卷烟！", ShadowToast.getTextOfLatestToast());
        tap(rows, 0, 0);
        click(list.findViewById(R.id.tv_confirm));
        assertEquals("请选择烟类型！", ShadowToast.getTextOfLatestToast());
        click(list.findViewById(R.id.bt_zhenyan));
        click(list.findViewById(R.id.tv_confirm));
        assertEquals("请输入数量！", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // None of the refused adds reached the backend.
        assertTrue(backend.bilu4.smokes.isEmpty());
    }

    /** The keypad takes a point once, after a digit; the list screen refuses a lone point. */
    @Test
    public void quantityTakesOnePointAfterADigit() {
        BiLuFourActivity activity = open();
        View pop = popup(activity, "6903502100138");
        click(pop.findViewById(R.id.bt_zhenyan));
        // A point pressed before any digit is ignored, so the quantity stays empty and is refused.
        click(pop.findViewById(R.id.bt_point));
        click(pop.findViewById(R.id.bt_confirm));
        assertEquals("请输入数量！", text(pop, R.id.toast));
        // Once a point follows the 1, the second point is ignored: 1, point, point, 5 gives 1.5.
        for (int key : new int[]{R.id.bt_1, R.id.bt_point, R.id.bt_point, R.id.bt_5}) click(pop.findViewById(key));
        assertEquals("1.5", text(pop, R.id.et_number));
        click(pop.findViewById(R.id.bt_confirm));
        await(() -> "1.5".equals(text(activity, R.id.tv_total_number)));

        JuanYanActivity list = picker(activity, R.id.bt_juanyan_add, JuanYanActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() > 0);
        tap(rows, 0, 0);
        click(list.findViewById(R.id.bt_zhenyan));
        ((EditText) list.findViewById(R.id.et_number)).setText(".");
        click(list.findViewById(R.id.tv_confirm));
        assertEquals("请输入数量！", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }

    @Test
    public void locationsAndDisguisesArePickedWithOtherText() {
        BiLuFourActivity activity = open();
        JuanYanLocationActivity location = picker(activity, R.id.tv_juanyan_location, JuanYanLocationActivity.class);
        RecyclerView places = location.findViewById(R.id.recycle);
        RecyclerView car = location.findViewById(R.id.recy_car);
        // The place list has six rows and the vehicle list five. Both must have loaded before rows
        // are tapped.
        await(() -> places.getAdapter().getItemCount() == 6 && car.getAdapter().getItemCount() == 5);
        choose(location, places, null, 2, 5);
        // Ticking place row 5 shows the field for the other text, and that text later appears in
        // place of the row's label.
        assertEquals(View.VISIBLE, location.findViewById(R.id.ll_other).getVisibility());
        choose(location, car, "门店后院", 0);
        click(location.findViewById(R.id.tv_confirm));
        deliver(activity, location);
        // The shown text lists the ticked place row, then the other text, then the vehicle row,
        // joined by commas.
        assertEquals("仓库,门店后院,后备箱", text(activity, R.id.tv_juanyan_location));

        // reopened, the screen shows the earlier choice and returns it unchanged
        JuanYanLocationActivity again = picker(activity, R.id.tv_juanyan_location, JuanYanLocationActivity.class);
        // The remark reappearing shows the reopened screen has loaded the earlier choice.
        await(() -> "门店后院".equals(text(again, R.id.et_remark)));
        click(again.findViewById(R.id.tv_confirm));
        // Confirming the choice unchanged returns the same three ids, joined by commas.
        assertEquals("3,6,11", shadowOf(again).getResultIntent().getStringExtra("locationId"));

        WeizhuangActivity disguise = picker(activity, R.id.tv_weizhuang, WeizhuangActivity.class);
        RecyclerView kinds = disguise.findViewById(R.id.recycle);
        await(() -> kinds.getAdapter().getItemCount() == 4);
        // Row 3 is the disguise row that needs a remark, as the refusal test shows. The typed
        // remark replaces that row's label in the shown text.
        choose(disguise, kinds, "藏于饮料箱内", 1, 3);
        click(disguise.findViewById(R.id.tv_confirm));
        assertEquals("92,94", shadowOf(disguise).getResultIntent().getStringExtra("pretenceId"));
        deliver(activity, disguise);
        assertEquals("混装于其它货物中,藏于饮料箱内", text(activity, R.id.tv_weizhuang));
    }

    @Test
    public void pickersRefuseNothingChosenAndBlankOther() {
        BiLuFourActivity activity = open();
        JuanYanLocationActivity location = picker(activity, R.id.tv_juanyan_location, JuanYanLocationActivity.class);
        RecyclerView places = location.findViewById(R.id.recycle);
        await(() -> places.getAdapter().getItemCount() == 6);
        // Confirming with nothing ticked is refused, and so is ticking the other row with no
        // remark. The screen stays open in both cases.
        click(location.findViewById(R.id.tv_confirm));
        assertEquals("请选择卷烟存放位置！", ShadowToast.getTextOfLatestToast());
        choose(location, places, null, 5);
        click(location.findViewById(R.id.tv_confirm));
        assertEquals("请填写其他信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(location.isFinishing());

        WeizhuangActivity disguise = picker(activity, R.id.tv_weizhuang, WeizhuangActivity.class);
        RecyclerView kinds = disguise.findViewById(R.id.recycle);
        await(() -> kinds.getAdapter().getItemCount() == 4);
        choose(disguise, kinds, null, 3);
        click(disguise.findViewById(R.id.tv_confirm));
        assertEquals("请填写其他信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(disguise.isFinishing());
    }

    @Test
    public void fineFollowsRateAndSaveOpensCodeScreenOrOnlyClosesInEditMode() {
        BiLuFourActivity activity = open();
        // Two cartons at 110.00 make 220.00.
        addByScan(activity, "6903502100138", R.id.bt_zhenyan, R.id.bt_2);
        chooseLocationAndDisguise(activity);
        ((EditText) activity.findViewById(R.id.et_percent)).setText("15");
        assertEquals("33.00", text(activity, R.id.tv_money));

        // With bt_zhenyan rows present, saving moves to JuanYanXiaXingActivity rather than to step
        // five.
        click(activity.findViewById(R.id.bt_xyb));
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuanYanXiaXingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CASE, next.getStringExtra("id"));

        // the saved step, as the edit mode (from step 6) shows it
        BiLuFourActivity edit = open("edit", "edit");
        await(() -> "33.00".equals(text(edit, R.id.tv_money)));
        // Edit mode shows the update bar in place of the step buttons.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_update).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_do).getVisibility());
        assertEquals("仓库", text(edit, R.id.tv_juanyan_location));
        assertEquals("混装于其它货物中", text(edit, R.id.tv_weizhuang));
        assertEquals("15", text(edit, R.id.et_percent));
        ((EditText) edit.findViewById(R.id.et_percent)).setText("20");
        // Activities recorded earlier are cleared, so the null check below sees only what the
        // update started.
        shadowOf(edit).clearNextStartedActivities();
        click(edit.findViewById(R.id.bt_update));
        await(edit::isFinishing);
        // In edit mode the update only saves and closes. The reopened screen showing 220.00 × 20%
        // = 44.00 proves the new rate was stored.
        assertNull(shadowOf(edit).getNextStartedActivity());
        BiLuFourActivity saved = open("edit", "edit");
        await(() -> "44.00".equals(text(saved, R.id.tv_money)));
    }

    @Test
    public void saveChecksThenGoesToStepFiveWithoutRealCigarettes() {
        BiLuFourActivity activity = open();
        click(activity.findViewById(R.id.bt_xyb));
        // The location is checked before the cigarettes, so a save with neither names the
        // location.
        assertEquals("请选择卷烟存放位置", ShadowToast.getTextOfLatestToast());
        chooseLocationAndDisguise(activity);
        click(activity.findViewById(R.id.bt_xyb));
        // Even with places and disguises chosen, a save with no cigarette rows is refused.
        assertEquals("未添加卷烟", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With only a bt_jiayan row, the save goes to step five instead of JuanYanXiaXingActivity.
        addByScan(activity, "6903502100138", R.id.bt_jiayan, R.id.bt_1);
        await(() -> "1.0".equals(text(activity, R.id.tv_total_number)));
        click(activity.findViewById(R.id.bt_xyb));
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BiLuFiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CASE, next.getStringExtra("id"));
    }

    @Test
    public void previousGoesToStepThreeOfTheCaseTypeAndLeavingAsksFirst() {
        BiLuFourActivity activity = open();
        // "previous" waits for the case's type from the detail reply
        await(() -> {
            // A click before the reply arrives leaves the screen open, so the click is repeated
            // until the screen closes.
            activity.findViewById(R.id.tv_syb).performClick();
            return activity.isFinishing();
        });
        Intent previous = shadowOf(activity).getNextStartedActivity();
        // For the seeded case, the previous step is BiLuThird1Activity, opened with the same case
        // id.
        assertEquals(BiLuThird1Activity.class.getName(), previous.getComponent().getClassName());
        assertEquals(CASE, previous.getStringExtra("id"));

        BiLuFourActivity leaving = open();
        // Back does not leave at once. A dialog is shown, and the screen closes only after its
        // positive button is pressed.
        leaving.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(leaving.isFinishing());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(leaving.isFinishing());
    }
}
