/*
 * Drives the step-three screens of the case flow through Robolectric against the records the
 * backend keeps. Each test copies case …0001 under a case id with a messageType via newCase and
 * opens the matching screen for it. Values are typed in, or chosen in picker screens started for a
 * result and run by pickIn. The test then taps next or save and checks the screen started after it
 * and the record the backend stored. StepTest logs in and grants permissions before each test, and
 * its settle waits for in-flight OkHttp calls and drains the main looper; most asserts on answers
 * follow a settle.
 */
package com.ralbeto.bilu.add.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.second.BiLuTwoActivity;
import com.ralbeto.bilu.add.third.cheorren.AddCheRenActivity;
import com.ralbeto.bilu.add.third.cheorren.choice.ChoiceCarActivity;
import com.ralbeto.bilu.add.third.cheorren.ren.AddRenActivity;
import com.ralbeto.bilu.add.third.wuzheng2.BiLuThird2Activity;
import com.ralbeto.bilu.add.third.wuzheng2.choiceWuzheng.ChoiceWuZhengActivity;
import com.ralbeto.bilu.add.third.xiaofeiwuzhu3.BiLuThird3Activity;
import com.ralbeto.bilu.add.third.youzhu1.BiLuThird1Activity;
import com.ralbeto.yc.R;
import com.ralbeto.yc.view.yichang.ShangHChoiceActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ThirdStepTest extends StepTest {

    /**
     * Ids used only here; newCase fills them with copies of case …0001, and CASE1 and CASE5 come
     * from StepTest.
     */
    static final String CASE2 = "7d3f2a10-5b6c-4e21-9a8d-000000000002";
    static final String CASE3 = "7d3f2a10-5b6c-4e21-9a8d-000000000003";

    /**
     * Licensed-retailer flow: a search in the retailer picker yields one match, which fills
     * licence, operator and phone. The located address, the phone and holder choices and the typed
     * on-site person then all end up in the saved record.
     */
    @Test
    public void licensedRetailerIsPickedLocatedPhotographedAndSaved() throws Exception {
        BiLuThird1Activity third = open(BiLuThird1Activity.class, "id", CASE1);
        // The tap starts the picker for a result; pickIn runs it, lets the lambda act in it and
        // hands its result back to this screen.
        click(third, R.id.tv_licence);
        pickIn(third, ShangHChoiceActivity.class, choice -> {
            type(choice, R.id.et_search, "建设路");
            click(choice, R.id.tv_search);
            // The search answer arrives asynchronously, so without settle the count text would not
            // yet show the result.
            settle();
            assertEquals("共1条", text(choice, R.id.tv_number));
            row(choice, R.id.recy_shanghu, 0).performClick();
        });
        assertEquals("411302100263", text(third, R.id.tv_licence));
        assertEquals("孙丽", text(third, R.id.tv_jingyingzhe));
        assertEquals("13903772308", text(third, R.id.tv_dianhua));

        // The GPS fix and geocoder answer must be in place before iv_dw is tapped, since the tap
        // reads them.
        locatedAt("南阳市宛城区建设中路 45 号");
        click(third, R.id.iv_dw);
        click(third, R.id.ll_dianhua_yizhi);
        // This tap is what the saved ifLegalSame of 0 at the end reflects.
        click(third, R.id.ll_chizhengbuyizhi);
        click(third, R.id.ll_card_camera);
        gallery(third);
        settle();
        // The gallery picture is refused as an ID-card front, per this toast, so the on-site
        // person's number, name, sex and phone are typed by hand.
        assertEquals("识别出错！请确认是身份证正面吗？", ShadowToast.getTextOfLatestToast());
        type(third, R.id.tv_xianchangshenfen, "411302199001011234");
        type(third, R.id.tv_xianchangxingming, "孙小梅");
        click(third, R.id.ll_xingbie_nv);
        type(third, R.id.tv_xianchangdianhua, "13903779999");
        click(third, R.id.bt_xyb);

        // started settles first, so the save request has been answered before the stored record is
        // read.
        started(third, BiLuFourActivity.class, CASE1);
        assertTrue(third.isFinishing());
        Map<String, Object> saved = stored(CASE1);
        assertEquals("411302100263", saved.get("license"));
        assertEquals("孙丽", saved.get("legal"));
        assertEquals("南阳市宛城区建设中路 45 号", saved.get("checkAddress"));
        assertEquals(0, saved.get("ifLegalSame"));
        assertEquals("孙小梅", saved.get("chargeLegal"));
        assertEquals("女", saved.get("chargeSex"));
        // fileIds must equal the first key the backend's upload map yields, the id given to the
        // gallery picture.
        assertEquals(backend.yc.uploads.keySet().iterator().next(), saved.get("fileIds"));
    }

    /**
     * Unlicensed-seller flow: the picker's first page holds 15 rows, and a pull loads one more.
     * Only the answer to the last of several quick searches is listed, and clearing the search
     * brings back the first page.
     */
    @Test
    public void unlicensedSellerIsPickedFromThePagedListAndSaved() throws Exception {
        newCase(CASE2, 2);
        BiLuThird2Activity third = open(BiLuThird2Activity.class, "id", CASE2);
        click(third, R.id.tv_wuzheng);
        pickIn(third, ChoiceWuZhengActivity.class, choice -> {
            RecyclerView list = choice.findViewById(R.id.recy_wuzheng);
            assertEquals(15, list.getAdapter().getItemCount());
            // Laying out row 14 gives the list its last row, so the pull that follows reaches its
            // end.
            row(choice, R.id.recy_wuzheng, 14);
            // An upward drag from y 800 to y 100; after it is handled the list holds 16 rows.
            drag(choice.findViewById(R.id.refreshLayout), 800, 100);
            settle();
            assertEquals(16, list.getAdapter().getItemCount());
            // typed quickly, the first answer in but not yet shown: only the last search's answer is listed
            type(choice, R.id.et_search, "新");
            // Spinning until the dispatcher is idle lets the answer to "新" arrive without idling
            // the main looper, so that answer is not yet handled when the next two searches are
            // typed.
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            while (calls.runningCallsCount() > 0) Thread.onSpinWait();
            type(choice, R.id.et_search, "新华");
            type(choice, R.id.et_search, "新华路");
            settle();
            assertEquals(1, list.getAdapter().getItemCount());
            // Clearing the search resets the list to the 15-row first page.
            click(choice, R.id.iv_shanchu);
            settle();
            assertEquals(15, list.getAdapter().getItemCount());
            // Searching again makes row 0 the 新华路 seller that is then picked.
            type(choice, R.id.et_search, "新华路");
            settle();
            row(choice, R.id.recy_wuzheng, 0).performClick();
        });
        assertEquals("宛城区新华路无证烟摊", text(third, R.id.tv_wuzheng));
        assertEquals("马春生", text(third, R.id.tv_name));
        assertEquals("411302196805142317", text(third, R.id.tv_shenfen));
        type(third, R.id.tv_address, "南阳市宛城区新华东路 18 号");
        click(third, R.id.bt_xyb);

        started(third, BiLuFourActivity.class, CASE2);
        Map<String, Object> saved = stored(CASE2);
        // The saved customerId and shelvesUserId are the picked seller's ids, stored as strings.
        assertEquals("2001", saved.get("customerId"));
        assertEquals("2101", saved.get("shelvesUserId"));
        assertEquals("马春生", saved.get("chargeLegal"));
        assertEquals("南阳市宛城区新华东路 18 号", saved.get("checkAddress"));
    }

    /** A seller whose answer has no operator leaves no seller chosen, whoever was picked before. */
    @Test
    public void sellerWithoutOperatorLeavesNoSellerChosen() throws Exception {
        newCase(CASE2, 2);
        BiLuThird2Activity third = open(BiLuThird2Activity.class, "id", CASE2);
        // The first pick chooses a seller with an operator, the second one without; the second
        // must clear the first choice.
        for (String word : new String[]{"新华路", "东关街"}) {
            click(third, R.id.tv_wuzheng);
            pickIn(third, ChoiceWuZhengActivity.class, choice -> {
                type(choice, R.id.et_search, word);
                settle();
                row(choice, R.id.recy_wuzheng, 0).performClick();
            });
        }
        assertEquals("该无证户暂无经营者信息", ShadowToast.getTextOfLatestToast());
        // The seller field is emptied, not left showing the earlier pick.
        assertEquals("", text(third, R.id.tv_wuzheng));
        type(third, R.id.tv_address, "南阳市宛城区东关大街 8 号");
        click(third, R.id.bt_xyb);
        // With no seller chosen, next is refused with a toast.
        assertEquals("请选择无证户", ShadowToast.getTextOfLatestToast());
    }

    /** A pull on the list from y `from` to y `to`. */
    private static void drag(View view, float from, float to) {
        // All three events share one down time and are 50 ms apart; x stays at 100, so only y
        // changes.
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, in that
        // order.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void noOwnerAddressIsRequiredThenLocatedAndSaved() throws Exception {
        newCase(CASE3, 3);
        BiLuThird3Activity third = open(BiLuThird3Activity.class, "id", CASE3);
        // The backend's request count is taken here; the equal count after the refused tap shows
        // the empty-address check stops before any request.
        int requests = backend.requests();
        click(third, R.id.bt_xyb);
        assertEquals("检查地点不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requests());

        locatedAt("南阳市宛城区汉冶路 12 号");
        // The located address fills the check address, so the second tap passes and saves it.
        click(third, R.id.iv_dw);
        click(third, R.id.bt_xyb);
        started(third, BiLuFourActivity.class, CASE3);
        assertEquals("南阳市宛城区汉冶路 12 号", stored(CASE3).get("checkAddress"));
    }

    /**
     * Transport case: a person is added with two photos and a car, then edited to another car. The
     * vehicle row shows its details in a dialog, and next goes to step four.
     */
    @Test
    public void personsAndVehiclesOfATransportCase() throws Exception {
        newCase(CASE5, 5);
        // The controller is kept so that the person list can be made to reload by pausing and
        // resuming the screen later.
        ActivityController<AddCheRenActivity> controller = controller(AddCheRenActivity.class, "id", CASE5);
        AddCheRenActivity cheRen = controller.get();
        click(cheRen, R.id.tv_add_ren);
        AddRenActivity add = next(cheRen, AddRenActivity.class, CASE5);
        fillPerson(add);
        photo(add, R.id.recy_ren, 0);
        // Slots 0 and 2 are filled; the two pictures are the two files saved with the person.
        photo(add, R.id.recy_ren, 2);
        click(add, R.id.tv_guishucheling);
        // Row 0 of the car picker is car 3201, 豫R·5K218.
        pickIn(add, ChoiceCarActivity.class, choice -> row(choice, R.id.recy_car, 0).performClick());
        assertEquals("豫R·5K218", text(add, R.id.tv_guishucheling));
        click(add, R.id.tv_submit);
        settle();
        assertTrue(add.isFinishing());
        // The new person is at index 1 because the case already holds one at index 0; the final
        // size of 2 shows that the edit replaced this record rather than adding one.
        Map<String, Object> person = backend.bilu35.caseUsers.get(1);
        assertEquals("王德福", person.get("name"));
        assertEquals("3201", person.get("caseCarId"));
        assertEquals(2, ((List<?>) person.get("files")).size());

        // After pause, resume and settle, the list of persons shows the new person as row 1.
        controller.pause().resume();
        settle();
        row(cheRen, R.id.recy_ren, 1).performClick();
        Intent edit = started(cheRen, AddRenActivity.class, CASE5);
        // The edit screen is started with the stored person's id as mId and state "edit", which is
        // how AddRenActivity loads an existing person.
        assertEquals(person.get("id"), edit.getStringExtra("mId"));
        assertEquals("edit", edit.getStringExtra("state"));
        AddRenActivity again = launch(AddRenActivity.class, edit).get();
        assertEquals("王德福", text(again, R.id.tv_name));
        assertEquals("1975-03-02", text(again, R.id.tv_birthday));
        assertEquals("豫R·5K218", text(again, R.id.tv_guishucheling));
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.recy_ren)).getAdapter().getItemCount());
        click(again, R.id.tv_guishucheling);
        // Row 1 of the car picker is car 3202, 豫R·8M661.
        pickIn(again, ChoiceCarActivity.class, choice -> row(choice, R.id.recy_car, 1).performClick());
        click(again, R.id.tv_submit);
        settle();
        assertTrue(again.isFinishing());
        // The same map read earlier now holds the new car, so the backend updated that record in
        // place.
        assertEquals("3202", person.get("caseCarId"));
        assertEquals("豫R·8M661", person.get("caseCarNumber"));
        assertEquals(2, backend.bilu35.caseUsers.size());

        // Tapping a vehicle row opens an alert dialog of its details instead of starting a screen.
        row(cheRen, R.id.recy_che, 0).performClick();
        settle();
        ShadowAlertDialog details = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("车辆信息", details.getTitle().toString());
        assertTrue(details.getMessage().toString().startsWith("车牌号：豫R·5K218\n车辆颜色：白色"));
        click(cheRen, R.id.bt_xyb);
        started(cheRen, BiLuFourActivity.class, CASE5);
    }

    /**
     * Fills the person's text fields with one consistent identity; the ID number's birth date
     * matches the typed birthday 1975-03-02.
     */
    private static void fillPerson(Activity add) {
        type(add, R.id.tv_dianhua, "13603770001");
        type(add, R.id.tv_idcard, "411302197503021234");
        type(add, R.id.tv_name, "王德福");
        type(add, R.id.tv_zhuzhi, "南阳市宛城区仲景路 8 号");
        type(add, R.id.tv_zhenghao, "411302197503021234");
        type(add, R.id.tv_jiashizhengname, "王德福");
        type(add, R.id.tv_birthday, "1975-03-02");
        type(add, R.id.tv_jiashizhengzhuzhi, "南阳市宛城区仲景路 8 号");
    }

    /**
     * For each of the four step-three screens: 上一步 starts step two and closes the screen. With
     * detailEdit=1, ll_do is hidden and bt_update saves and closes without starting another
     * screen.
     */
    @Test
    public void eachVariantGoesBackToStepTwoAndInDetailEditSavesAndCloses() throws Exception {
        newCase(CASE1, 1, "license", "411302100158", "enterpriseType", "个体", "ifPhoneSame", 1, "ifLegalSame", 1);
        newCase(CASE2, 2, "customerId", "2002", "shelvesUserId", "2102");
        newCase(CASE3, 3);
        newCase(CASE5, 5);
        // The third column is the address field typed in edit mode; 0 marks the transport screen,
        // where nothing is typed and no address is checked.
        Object[][] variants = {{BiLuThird1Activity.class, CASE1, R.id.tv_address},
                {BiLuThird2Activity.class, CASE2, R.id.tv_address}, {BiLuThird3Activity.class, CASE3, R.id.tv_checkAddress},
                {AddCheRenActivity.class, CASE5, 0}};
        for (Object[] variant : variants) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) variant[0];
            String caseId = (String) variant[1];
            Activity step = open(screen, "id", caseId);
            click(step, R.id.tv_syb);
            started(step, BiLuTwoActivity.class, caseId);
            assertTrue(step.isFinishing());

            // Extras go in as name/value pairs, so detailEdit=1 is added after the case id.
            Activity edit = open(screen, "id", caseId, "detailEdit", "1");
            assertFalse(edit.findViewById(R.id.ll_do).isShown());
            if ((int) variant[2] != 0) type(edit, (int) variant[2], "改后的检查地点");
            click(edit, R.id.bt_update);
            settle();
            assertTrue(edit.isFinishing());
            assertNull(shadowOf(edit).getNextStartedActivity());
            if ((int) variant[2] != 0) assertEquals("改后的检查地点", stored(caseId).get("checkAddress"));
        }
    }

    /** A stored 集体 case whose on-site person is the holder still shows that person's section, which saving needs,
     *  and keeps it when 与持证人一致 is tapped. */
    @Test
    public void storedCollectiveCaseShowsTheOnSitePersonItRequires() throws Exception {
        // A 集体 case with ifLegalSame 1 still needs the on-site person's ID number and phone before
        // it can be saved.
        newCase(CASE1, 1, "license", "411302100158", "enterpriseType", "集体", "ifPhoneSame", 1, "ifLegalSame", 1,
                "checkAddress", "南阳市宛城区东关大街 126 号", "chargeSex", "男");
        BiLuThird1Activity third = open(BiLuThird1Activity.class, "id", CASE1, "detailEdit", "1");
        assertTrue(third.findViewById(R.id.ll_wanshan).isShown());
        // Tapping 与持证人一致 leaves the on-site section shown.
        click(third, R.id.ll_chizhengyizhi);
        assertTrue(third.findViewById(R.id.ll_wanshan).isShown());
        click(third, R.id.bt_update);
        // The first missing field reported is the ID number.
        assertEquals("请完善身份证号信息", ShadowToast.getTextOfLatestToast());
        type(third, R.id.tv_xianchangshenfen, "411302197803122414");
        type(third, R.id.tv_xianchangdianhua, "13803771201");
        click(third, R.id.bt_update);
        settle();
        assertTrue(third.isFinishing());
        assertEquals("411302197803122414", stored(CASE1).get("chargeCardNumber"));
    }

    /** A stored case without the on-site person's sex shows none chosen and asks for one before saving. */
    @Test
    public void storedCaseWithoutSexAsksForIt() throws Exception {
        // chargeSex is stored as null while the other on-site fields are present, so sex is the
        // only thing the save asks for.
        newCase(CASE1, 1, "license", "411302100158", "enterpriseType", "个体", "ifPhoneSame", 1, "ifLegalSame", 0,
                "checkAddress", "南阳市宛城区东关大街 126 号", "chargeCardNumber", "411302197803122414",
                "chargePhone", "13803771201", "chargeSex", null);
        BiLuThird1Activity third = open(BiLuThird1Activity.class, "id", CASE1, "detailEdit", "1");
        // The female icon drawn from R.mipmap.wxz is how the test checks that no sex is shown as
        // chosen.
        assertEquals(R.mipmap.wxz, shadowOf(third.findViewById(R.id.iv_xingbie_nv).getBackground()).getCreatedFromResId());
        click(third, R.id.bt_update);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(third, R.id.ll_xingbie_nv);
        click(third, R.id.bt_update);
        settle();
        assertTrue(third.isFinishing());
        assertEquals("女", stored(CASE1).get("chargeSex"));
    }

    /** An edited person saved without picking the car again keeps its car. */
    @Test
    public void editedPersonKeepsItsCar() throws Exception {
        newCase(CASE5, 5);
        // Person 3101 is opened in edit mode and saved at once, with no car picked.
        AddRenActivity edit = open(AddRenActivity.class, "id", CASE5, "mId", "3101", "state", "edit");
        click(edit, R.id.tv_submit);
        settle();
        assertTrue(edit.isFinishing());
        // The first person record still holds car 3202.
        assertEquals("3202", backend.bilu35.caseUsers.get(0).get("caseCarId"));
    }

    /** After the ID-card photo is deleted and taken again, an extra photo still leaves a new blank slot. */
    @Test
    public void retakenIdCardPhotoStillLeavesABlankExtraSlot() throws Exception {
        // Deleting the ID-card photo and taking it again must not use up the grid's blank slot for
        // extra photos.
        newCase(CASE5, 5);
        AddRenActivity add = open(AddRenActivity.class, "id", CASE5);
        photo(add, R.id.recy_ren, 0);
        row(add, R.id.recy_ren, 0).findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除当前图片？", shadowOf(confirm).getMessage().toString());
        // Confirming the dialog removes the picture from slot 0, which photo then fills again.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        photo(add, R.id.recy_ren, 0);
        photo(add, R.id.recy_ren, 2);
        RecyclerView grid = add.findViewById(R.id.recy_ren);
        // After slots 0 and 2 are filled the grid has four slots, and the last one is blank, shown
        // by its hidden delete icon.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, row(add, R.id.recy_ren, 3).findViewById(R.id.iv_delete).getVisibility());
    }
}
