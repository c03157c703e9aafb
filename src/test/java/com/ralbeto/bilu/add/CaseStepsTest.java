/*
 * Walks the first two steps of a new inspection record with Robolectric, against the backend
 * object inherited from AppTest. For each screen it checks what is shown, which toast appears,
 * what goes back to the caller and what the backend stores. Tests click views after idling the
 * main looper and build each started activity from the intent its caller launched. Picker results
 * are handed back with receiveResult, either from the real picker (giveBack) or from a hand-made
 * intent (pick). await waits for server replies before anything is asserted.
 */
package com.ralbeto.bilu.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.first.anyou.AnYouActivity;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.add.second.checkWay.CheckWayActivity;
import com.ralbeto.bilu.add.second.chengbanren.ChengBanActivity;
import com.ralbeto.bilu.add.second.chengbanren.ChengBanSearchActivity;
import com.ralbeto.bilu.add.second.source.CaseSourceActivity;
import com.ralbeto.bilu.add.second.zhongdui.ZhongDuiActivity;
import com.ralbeto.bilu.add.third.cheorren.AddCheRenActivity;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarActivity;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.Main;
import com.ralbeto.yc.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Steps 1 and 2 of the on-site inspection record, from Main to the step-3 screen. */
public class CaseStepsTest extends AppTest {

    /**
     * Id of a case the backend already holds. The edit test opens it and expects messageType 5 and
     * a store of exactly two cases afterwards.
     */
    private static final String CASE5 = "7d3f2a10-5b6c-4e21-9a8d-000000000005";

    @Before
    public void login() {
        // Every test runs logged in as the user whose id the saved case records as "1001".
        loggedIn();
    }

    @Test
    public void mainStartsANewRecordWithOwnerAndLicenceYes() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        click(main, R.id.btn_bilu);
        KySmActivity sm = build(KySmActivity.class, started(main, KySmActivity.class));
        // Confirming the notice screen finishes it and opens step 1 with no extras, which is the
        // new-record case.
        click(sm, R.id.tv_submit);
        Intent one = started(sm, BiLuOneActivity.class);
        assertTrue(sm.isFinishing());
        assertNull(one.getExtras());

        BiLuOneActivity step1 = build(BiLuOneActivity.class, one);
        // A new record starts with both yes toggles in white text, and the cause picker receives
        // them as "1" and "1".
        assertEquals(0xFFFFFFFF, text(step1, R.id.youzhu_yes).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, text(step1, R.id.youzheng_yes).getCurrentTextColor());
        click(step1, R.id.tv_anyou);
        Intent anyou = started(step1, AnYouActivity.class);
        assertEquals("1", anyou.getStringExtra("ifOwner"));
        assertEquals("1", anyou.getStringExtra("ifCert"));
    }

    @Test
    public void causeListFollowsOwnerAndLicenceAndOtherTakesTypedText() {
        // An empty intent opens step 1 as a new record without going through Main.
        BiLuOneActivity step1 = build(BiLuOneActivity.class, new Intent());
        // Owner no with licence left at yes selects the four-item cause list asserted below.
        click(step1, R.id.youzhu_no);
        click(step1, R.id.tv_anyou);
        Intent request = started(step1, AnYouActivity.class);
        AnYouActivity anyou = build(AnYouActivity.class, request);
        RecyclerView rv = anyou.findViewById(R.id.recycle);
        await(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("无准运证运输烟草专卖品", "携带烟草专卖品超过国家规定的限量",
                "邮寄、托运烟草专卖品超过国家规定的限量", "其它"), rows(rv));

        // Choosing the other cause reveals the free-text row, and confirming it while the text is
        // empty is refused with a toast.
        pickRows(anyou, "其它");
        assertTrue(anyou.findViewById(R.id.ll_other).isShown());
        click(anyou, R.id.tv_confirm);
        assertEquals("请填写案由信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) anyou.findViewById(R.id.et_remark)).setText("驾车运输私烟");
        click(anyou, R.id.tv_confirm);
        Intent result = shadowOf(anyou).getResultIntent();
        // The returned id is the other cause's "58", but the returned text is what was typed, and
        // step 1 displays that text.
        assertEquals("58", result.getStringExtra("caseReasonId"));
        assertEquals("驾车运输私烟", result.getStringExtra("caseReason"));
        shadowOf(step1).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("驾车运输私烟", text(step1, R.id.tv_anyou).getText().toString());

        // 再次打开时，其它的文字回填到输入框
        click(step1, R.id.tv_anyou);
        AnYouActivity again = build(AnYouActivity.class, started(step1, AnYouActivity.class));
        EditText remark = again.findViewById(R.id.et_remark);
        await(() -> "驾车运输私烟".equals(remark.getText().toString()));
        assertTrue(again.findViewById(R.id.ll_other).isShown());
        // 改写或清空回填的文字，确定时以输入框为准
        ShadowToast.reset();
        remark.setText("");
        click(again, R.id.tv_confirm);
        assertEquals("请填写案由信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        remark.setText("驾车运输私烟二十条");
        click(again, R.id.tv_confirm);
        assertEquals("驾车运输私烟二十条", shadowOf(again).getResultIntent().getStringExtra("caseReason"));
    }

    @Test
    public void stepOneWithoutACauseIsRefusedAndSendsNothing() {
        BiLuOneActivity step1 = build(BiLuOneActivity.class, new Intent());
        click(step1, R.id.tv_submit);
        assertEquals("请选择案由！", ShadowToast.getTextOfLatestToast());
        // Idling runs anything the click posted, so a request sent after the click would still be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backend.requests());
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void savingStepOneStoresTheCaseUnderTheClientsIdAndOpensStepTwo() {
        // Owner yes with licence no: the backend stores the flags as the numbers 1 and 0, and the
        // first cause of that list has id "11". A new record passes an empty "edit" extra.
        Intent two = stepOne(true, false);
        String id = two.getStringExtra("id");
        assertEquals("", two.getStringExtra("edit"));
        // The step-2 intent's id is the key under which the backend stored the case.
        Map<String, Object> stored = backend.bilu12.cases.get(id);
        assertEquals("1001", stored.get("userId"));
        assertEquals(1, stored.get("ifOwner"));
        assertEquals(0, stored.get("ifCert"));
        assertEquals("11", stored.get("caseReasonId"));
        assertEquals("无烟草专卖零售许可证经营烟草制品零售业务", stored.get("caseReason"));
    }

    @Test
    public void stepTwoPickersFillTheForm() {
        BiLuTwoActivity two = stepTwo(stepOne(true, true));
        // pickTime turns month 11 into the picker's zero-based month, so the text shows month 11,
        // and the seconds come out as 00.
        pickTime(two, R.id.tv_endtime, 2026, 11, 21, 17, 45);
        assertEquals("2026-11-21 17:45:00", text(two, R.id.tv_endtime).getText().toString());

        click(two, R.id.tv_ajly);
        CaseSourceActivity source = build(CaseSourceActivity.class, started(two, CaseSourceActivity.class));
        // Other with typed text returns the typed text as the source. Reopening the picker fills
        // that text back in, and editing it replaces the source shown on step 2.
        pickRows(source, "其它");
        ((EditText) source.findViewById(R.id.et_remark)).setText("群众来信");
        click(source, R.id.tv_confirm);
        giveBack(two, source);
        assertEquals("群众来信", text(two, R.id.tv_ajly).getText().toString());
        click(two, R.id.tv_ajly);
        CaseSourceActivity again = build(CaseSourceActivity.class, started(two, CaseSourceActivity.class));
        EditText remark = again.findViewById(R.id.et_remark);
        await(() -> "群众来信".equals(remark.getText().toString()));
        remark.setText("媒体曝光");
        click(again, R.id.tv_confirm);
        giveBack(two, again);
        assertEquals("媒体曝光", text(two, R.id.tv_ajly).getText().toString());

        click(two, R.id.tv_jcfs);
        CheckWayActivity way = build(CheckWayActivity.class, started(two, CheckWayActivity.class));
        // Check ways allow several rows, and step 2 shows them joined with commas.
        pickRows(way, "现场检查", "抽样取证");
        click(way, R.id.tv_confirm);
        giveBack(two, way);
        assertEquals("现场检查,抽样取证", text(two, R.id.tv_jcfs).getText().toString());

        click(two, R.id.tv_cbr);
        ChengBanActivity chengban = build(ChengBanActivity.class, started(two, ChengBanActivity.class));
        // Officers come back as name[number] entries joined by a comma.
        pickRows(chengban, "王强", "刘洋");
        click(chengban, R.id.tv_confirm);
        giveBack(two, chengban);
        assertEquals("王强[ZF4113003],刘洋[ZF4113005]", text(two, R.id.tv_cbr).getText().toString());

        click(two, R.id.tv_shzd);
        ZhongDuiActivity zhongdui = build(ZhongDuiActivity.class, started(two, ZhongDuiActivity.class));
        // The squad picker returns on the row tap itself, with no confirm click.
        pickRows(zhongdui, "城郊中队");
        giveBack(two, zhongdui);
        assertEquals("城郊中队", text(two, R.id.tv_shzd).getText().toString());
    }

    @Test
    public void officersMustBeTwoAndOneCanBeFoundByName() {
        ChengBanActivity chengban = build(ChengBanActivity.class, new Intent());
        // One officer is refused. Adding two more is refused too, because the first pick stays
        // selected and makes three.
        pickRows(chengban, "张明");
        click(chengban, R.id.tv_confirm);
        assertEquals("请选择两个承办人！", ShadowToast.getTextOfLatestToast());
        pickRows(chengban, "王强", "赵敏");
        click(chengban, R.id.tv_confirm);
        assertEquals("最多选择两个承办人！", ShadowToast.getTextOfLatestToast());
        // Tapping the same two rows again clears them, leaving only the first officer selected.
        pickRows(chengban, "王强", "赵敏");

        // The name search adds one more officer, so the confirmed pair is ids 1001 and 1002.
        shadowOf(chengban).clickMenuItem(R.id.search);
        Intent request = started(chengban, ChengBanSearchActivity.class);
        ChengBanSearchActivity search = build(ChengBanSearchActivity.class, request);
        ((EditText) search.findViewById(R.id.et_search)).setText("李华");
        RecyclerView rv = search.findViewById(R.id.recycle);
        await(() -> rv.getAdapter().getItemCount() == 1);
        pickRows(search, "李华");
        click(search, R.id.tv_confirm);
        shadowOf(chengban).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        click(chengban, R.id.tv_confirm);
        Intent result = shadowOf(chengban).getResultIntent();
        assertEquals("1001,1002", result.getStringExtra("checkUserId"));
        assertEquals("张明[ZF4113001],李华[ZF4113002]", result.getStringExtra("checkUser"));
    }

    @Test
    public void bothHistoryPairsFillTheOfficers() {
        String[][] pairs = {{"1001,1002", "张明[ZF4113001],李华[ZF4113002]"},
                {"1003,1004", "王强[ZF4113003],赵敏[ZF4113004]"}};
        int[] views = {R.id.tv_history1, R.id.tv_history2};
        // Each pair gets a fresh picker, because tapping a history entry finishes the screen.
        for (int i = 0; i < 2; i++) {
            ChengBanActivity chengban = build(ChengBanActivity.class, new Intent());
            // The history row appears only after the server's answer arrives.
            await(() -> chengban.findViewById(R.id.ll_history).isShown());
            assertEquals(pairs[i][1], text(chengban, views[i]).getText().toString());
            click(chengban, views[i]);
            Intent result = shadowOf(chengban).getResultIntent();
            assertEquals(pairs[i][0], result.getStringExtra("checkUserId"));
            assertEquals(pairs[i][1], result.getStringExtra("checkUser"));
            assertTrue(chengban.isFinishing());
        }
    }

    @Test
    public void stepTwoStopsAtEachMissingField() {
        BiLuTwoActivity two = stepTwo(stepOne(true, true));
        // Each missing field stops the save with its own toast, in this order: check way, end
        // time, officers, squad. Start time and source are never asked for.
        click(two, R.id.bt_xyb);
        assertEquals("请选择检查方式！", ShadowToast.getTextOfLatestToast());
        pick(two, CheckWayActivity.class, "checkWayId", "41", "checkWay", "现场检查");
        click(two, R.id.bt_xyb);
        assertEquals("请选择结束时间！", ShadowToast.getTextOfLatestToast());
        pickTime(two, R.id.tv_endtime, 2026, 11, 21, 17, 45);
        click(two, R.id.bt_xyb);
        assertEquals("请选择承办人！", ShadowToast.getTextOfLatestToast());
        pick(two, ChengBanActivity.class, "checkUserId", "1001,1002", "checkUser", "张明[ZF4113001],李华[ZF4113002]");
        click(two, R.id.bt_xyb);
        assertEquals("请选择所属中队！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // A refused save sends nothing: the stored case still has no check way and no screen
        // opens.
        assertNull(backend.bilu12.cases.get(two.getIntent().getStringExtra("id")).get("checkWay"));
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    /** A case stored without a type: step 2 is saved and stays open. */
    @Test
    public void savingACaseWithoutATypeStaysOnStepTwo() {
        Intent intent = stepOne(true, true);
        Map<String, Object> stored = backend.bilu12.cases.get(intent.getStringExtra("id"));
        // Removing messageType leaves the stored case without a type before step 2 loads it.
        stored.remove("messageType");
        BiLuTwoActivity two = stepTwo(intent);
        pickTime(two, R.id.tv_endtime, 2026, 11, 21, 9, 15);
        pick(two, CheckWayActivity.class, "checkWayId", "41", "checkWay", "现场检查");
        pick(two, ChengBanActivity.class, "checkUserId", "1001,1002", "checkUser", "张明[ZF4113001],李华[ZF4113002]");
        pick(two, ZhongDuiActivity.class, "caseDeptId", "41130102", "caseDept", "城区第二中队");
        click(two, R.id.bt_xyb);
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waiting for the stored squad and for no running calls ensures the save reply has come
        // back; idling then runs its callback on the main thread.
        await(() -> "城区第二中队".equals(stored.get("caseDept")) && calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(two.isFinishing());
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    @Test
    public void savingStepTwoStoresItAndOpensTheStepThreeScreenOfTheCaseType() {
        // Owner no with licence yes; for this case, saving step 2 opens AddCheRenActivity.
        BiLuTwoActivity two = stepTwo(stepOne(false, true));
        String id = two.getIntent().getStringExtra("id");
        pickTime(two, R.id.tv_starttime, 2026, 11, 21, 8, 30);
        pickTime(two, R.id.tv_endtime, 2026, 11, 21, 9, 15);
        pick(two, CaseSourceActivity.class, "caseSourceId", "33", "caseSource", "上级交办");
        pick(two, CheckWayActivity.class, "checkWayId", "41,45", "checkWay", "现场检查,抽样取证");
        pick(two, ChengBanActivity.class, "checkUserId", "1003,1004", "checkUser", "王强[ZF4113003],赵敏[ZF4113004]");
        pick(two, ZhongDuiActivity.class, "caseDeptId", "41130102", "caseDept", "城区第二中队");
        click(two, R.id.bt_xyb);
        // peek leaves the intent queued, so started can take it and check its class.
        await(() -> shadowOf(two).peekNextStartedActivity() != null);

        Intent three = started(two, AddCheRenActivity.class);
        assertEquals(id, three.getStringExtra("id"));
        assertTrue(two.isFinishing());
        Map<String, Object> stored = backend.bilu12.cases.get(id);
        String[] expected = {"caseSourceId", "33", "caseSource", "上级交办", "checkWayId", "41,45",
                "checkWay", "现场检查,抽样取证", "startTime", "2026-11-21 08:30:00", "endTime", "2026-11-21 09:15:00",
                "checkUserId", "1003,1004", "checkUser", "王强[ZF4113003],赵敏[ZF4113004]",
                "caseDeptId", "41130102", "caseDept", "城区第二中队"};
        // expected holds key, value pairs. Each key is also the assertion message, so a failure
        // names the field.
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], stored.get(expected[i]));
        }
    }

    @Test
    public void editModeShowsTheStoredCaseAndUpdatesWithoutANewRecord() {
        // An existing id plus the "edit" extra opens step 1 in edit mode, filled from the stored
        // case.
        Intent edit = new Intent().putExtra("id", CASE5).putExtra("edit", "edit");
        BiLuOneActivity step1 = build(BiLuOneActivity.class, edit);
        await(() -> "无准运证运输烟草专卖品".equals(text(step1, R.id.tv_anyou).getText().toString()));
        // The stored case has owner no and licence yes.
        assertEquals(0xFFFFFFFF, text(step1, R.id.youzhu_no).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, text(step1, R.id.youzheng_yes).getCurrentTextColor());
        click(step1, R.id.tv_submit);
        await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent intent = started(step1, BiLuTwoActivity.class);
        assertEquals(CASE5, intent.getStringExtra("id"));
        assertEquals("edit", intent.getStringExtra("edit"));

        BiLuTwoActivity two = stepTwo(intent);
        // Edit mode shows the update button in place of the next button.
        assertTrue(two.findViewById(R.id.bt_update).isShown());
        assertFalse(two.findViewById(R.id.bt_xyb).isShown());
        assertEquals("2026-11-18 14:00:00", text(two, R.id.tv_starttime).getText().toString());
        pick(two, ZhongDuiActivity.class, "caseDeptId", "41130103", "caseDept", "城郊中队");
        click(two, R.id.bt_update);
        // Update finishes step 2 without opening step 3. The store still holds two cases, so CASE5
        // was updated rather than a new case added. Fields left alone, such as start time and
        // officers, keep their stored values.
        await(two::isFinishing);
        assertNull(shadowOf(two).getNextStartedActivity());
        assertEquals(2, backend.bilu12.cases.size());
        Map<String, Object> stored = backend.bilu12.cases.get(CASE5);
        assertEquals("城郊中队", stored.get("caseDept"));
        assertEquals("2026-11-18 14:00:00", stored.get("startTime"));
        assertEquals("王强[ZF4113003],赵敏[ZF4113004]", stored.get("checkUser"));
        assertEquals(5, stored.get("messageType"));
    }

    @Test
    public void listsTheServerLeavesOutReadAsEmpty() {
        // With the backend's settings, departments and cases emptied, each picker gets empty lists
        // from the server.
        backend.bilu12.settings.clear();
        backend.bilu12.depts.clear();
        backend.bilu12.cases.clear();
        ChengBanActivity chengban = build(ChengBanActivity.class, new Intent());
        pickRows(chengban, "张明");
        // With no history pairs, the history row stays hidden.
        assertFalse(chengban.findViewById(R.id.ll_history).isShown());
        AnYouActivity anyou = build(AnYouActivity.class, new Intent());
        ZhongDuiActivity zhongdui = build(ZhongDuiActivity.class, new Intent());
        // A case id that has no cars makes the car list come back empty as well.
        ChoiceCarActivity cars = build(ChoiceCarActivity.class, new Intent().putExtra("id", "no-cars"));
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waiting for all calls and then idling lets every reply be handled; a null latest toast
        // shows that none of them raised an error.
        await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        for (Activity picker : Arrays.asList(anyou, zhongdui, cars)) {
            // The car picker uses its own list id.
            RecyclerView list = picker == cars ? cars.findViewById(R.id.recy_car) : picker.findViewById(R.id.recycle);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    /** Step 1 of a new record with the toggles given and the first cause of its list; the intent of step 2. */
    private Intent stepOne(boolean owner, boolean cert) {
        BiLuOneActivity step1 = build(BiLuOneActivity.class, new Intent());
        // Both toggles are clicked explicitly, so the result never depends on their defaults.
        click(step1, owner ? R.id.youzhu_yes : R.id.youzhu_no);
        click(step1, cert ? R.id.youzheng_yes : R.id.youzheng_no);
        click(step1, R.id.tv_anyou);
        AnYouActivity anyou = build(AnYouActivity.class, started(step1, AnYouActivity.class));
        RecyclerView rv = anyou.findViewById(R.id.recycle);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // The first row is picked, so the chosen cause depends on which list the toggles select.
        pickRows(anyou, rows(rv).get(0));
        click(anyou, R.id.tv_confirm);
        giveBack(step1, anyou);
        click(step1, R.id.tv_submit);
        // Step 2 opens only after the save reply, so the test waits for the started intent.
        await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent two = started(step1, BiLuTwoActivity.class);
        assertTrue(step1.isFinishing());
        return two;
    }

    /** Step 2 started with the intent, once the stored case has arrived. */
    private BiLuTwoActivity stepTwo(Intent intent) {
        BiLuTwoActivity two = build(BiLuTwoActivity.class, intent);
        await(() -> text(two, R.id.tv_cczd).getText().length() > 0);
        return two;
    }

    /** Starts a picker from step 2 by its view and hands back the extras the picker returns. */
    private void pick(BiLuTwoActivity two, Class<?> picker, String... extras) {
        // Any class other than the first three falls through to the squad view.
        int view = picker == CaseSourceActivity.class ? R.id.tv_ajly : picker == CheckWayActivity.class ? R.id.tv_jcfs
                : picker == ChengBanActivity.class ? R.id.tv_cbr : R.id.tv_shzd;
        click(two, view);
        Intent request = started(two, picker);
        Intent result = new Intent();
        // extras alternates key and value; an odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            result.putExtra(extras[i], extras[i + 1]);
        }
        shadowOf(two).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Hands the picker's result to the screen that started it. */
    private static void giveBack(Activity caller, Activity picker) {
        // Only a picker that has finished, that is, confirmed, has a result worth passing on.
        assertTrue(picker.isFinishing());
        // The picker was built from the intent that started() took from the caller, and passing
        // that intent back lets Robolectric match the result to its request.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Opens the shared time picker from the view, sets the wheels and confirms. */
    private static void pickTime(Activity activity, int view, int year, int month, int day, int hour, int minute) {
        click(activity, view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        DatePicker date = find(root, DatePicker.class);
        // DatePicker months count from 0, so month 11 becomes 10.
        date.updateDate(year, month - 1, day);
        TimePicker time = find(root, TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        ViewGroup wheels = (ViewGroup) date.getParent();
        ((NumberPicker) wheels.getChildAt(wheels.indexOfChild(time) + 1)).setValue(0);
        // The dialog's confirm view is found by its "submit" tag.
        root.findViewWithTag("submit").performClick();
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, which may be the
     * root itself, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the rows of the screen's list whose text starts with each name. */
    private static void pickRows(Activity activity, String... names) {
        RecyclerView rv = activity.findViewById(R.id.recycle);
        await(() -> rv.getAdapter().getItemCount() > 0);
        for (String name : names) {
            List<String> rows = rows(rv);
            int index = 0;
            while (index < rows.size() && !rows.get(index).startsWith(name)) index++;
            if (index == rows.size()) fail("no row " + name + " in " + rows);
            // Tapping ll_dx toggles the row, so naming a selected row again deselects it. The view
            // holder exists because rows() has just laid out the list.
            rv.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_dx).performClick();
        }
    }

    private static List<String> rows(RecyclerView rv) {
        // Measuring and laying out at 1080 by 4000 pixels gives each row that fits a view holder;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name))
                    .getText().toString());
        }
        return texts;
    }

    private static <A extends Activity> A build(Class<A> type, Intent intent) {
        // setup runs the activity through create, start, post-create, resume and visible, so its
        // views can be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Takes the next started intent off the queue, so each launch is consumed once, and fails
        // on the class check if another screen opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        // Idling first runs posted work such as handled replies, so the tap acts on the current
        // state of the views.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
