/*
 * Robolectric tests that drive the merchant screens end to end by clicking and typing into real
 * views. Each started Intent is followed into the next activity, which Robolectric builds from
 * that same intent. Answers come over OkHttp, and settle() waits for those calls and drains the
 * main looper before anything is asserted. Pickers and photo slots are started for a result, and
 * their results are delivered back with receiveResult. Registration drafts sit in the GreenDao
 * WuZhengDetailsEntity table, and what the screens send ends up in the backend.wuzheng tables,
 * which are lists of maps.
 */
package com.ralbeto.wuzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.ralbeto.bilu.add.third.wuzheng2.choiceWuzheng.ChoiceWuZhengActivity;
import com.ralbeto.wuzheng.add.AddWuZhengHuActivity;
import com.ralbeto.wuzheng.add.ChoiceXianJuActivity;
import com.ralbeto.wuzheng.choice.yuanyin.ChoiceYuanYinActivity;
import com.ralbeto.wuzheng.choice.zhongdui.ChoiceZhongDuiActivity;
import com.ralbeto.wuzheng.detail.WuZhengDetailsActivity;
import com.ralbeto.wuzheng.listDetail.WuZhengChuliActivity;
import com.ralbeto.wuzheng.listDetail.WuZhengXxmActivity;
import com.ralbeto.wuzheng.listDetail.WzDetailActivity;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail01Fragment;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail02Fragment;
import com.ralbeto.wuzheng.listDetail.fragement.WzDetail03Fragment;
import com.ralbeto.wuzheng.photo.WuZhengAddPhotoActivity;
import com.ralbeto.wuzheng.xiajia.XiaJiaActivity;
import com.ralbeto.wuzheng.xinxi.WuzhengIdcardActivity;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.Main;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.WuZhengDetailsEntity;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;
import com.ralbeto.yc.greendao.GreenDaoManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Dispatcher;

/** The unlicensed merchants: browsing, registering and the jobs on a merchant's details. */
public class WuZhengTest extends AppTest {

    /**
     * Runs before every test: loggedIn() comes from AppTest, and granting camera and location here
     * makes the screens' permission checks pass.
     */
    @Before
    public void logIn() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Browses the list, narrows it by search, loads the last page by dragging, then reads all
     * three tabs of one merchant.
     */
    @Test
    public void browseSearchPageAndOpenAMerchant() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        choose(main, R.id.btn_wuzheng, ChoiceWuZhengActivity.class, list -> {
            // The count label reads 16 for the whole list, while the adapter holds only the rows
            // loaded so far.
            assertEquals("16", text(list, R.id.tv_number));
            RecyclerView rv = list.findViewById(R.id.recy_wuzheng);
            // type() settles after setText, so the list and the count already reflect the search
            // when they are read.
            type(list, R.id.et_search, "菜市场");
            assertEquals("1", text(list, R.id.tv_number));
            assertEquals("卧龙区菜市场无证小卖部", text(row(rv, 0), R.id.tv_name));
            // This search leaves 15 rows in the adapter; the drag below loads one more, making 16.
            type(list, R.id.et_search, "南阳市");
            assertEquals(15, rv.getAdapter().getItemCount());
            // dragUp only dispatches touches; settle() then waits for the page request and applies
            // its answer before the rows are counted.
            dragUp(list.findViewById(R.id.refreshLayout));
            settle();
            assertEquals(16, rv.getAdapter().getItemCount());
            // Position 15 is the 16th row, the one the extra page added; row() lays the list out
            // tall enough for its holder to exist.
            View last = row(rv, 15);
            assertEquals("宛城区新华路无证烟摊", text(last, R.id.tv_name));
            // Clicking the row starts the details screen, which next() builds from the recorded
            // intent.
            click(last);
        });

        WzDetailActivity detail = next(main, WzDetailActivity.class);
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2);
        // Settling after the page change lets the pager attach its fragments; fragment() throws an
        // AssertionError if the fragment asked for is not there.
        settle();
        View info = fragment(detail, WzDetail01Fragment.class);
        assertEquals("宛城区新华路无证烟摊", text(info, R.id.tv_name));
        assertEquals("宛城区烟草专卖局", text(info, R.id.tv_unit));
        assertEquals("是", text(info, R.id.tv_sqtj));
        RecyclerView images = info.findViewById(R.id.recy_image);
        // The image list has six entries, so the last one is at position 5.
        assertEquals(6, images.getAdapter().getItemCount());
        assertEquals("身份证反面", text(row(images, 5), R.id.tv_image_remark));

        View records = fragment(detail, WzDetail02Fragment.class);
        assertEquals("2", text(records, R.id.tv_number));
        View record = row(records.findViewById(R.id.recy_xj), 0);
        assertEquals("城区第一中队-张明", text(record, R.id.tv_name));
        assertEquals("现场下架卷烟 12 条-当事人配合", text(record, R.id.tv_content));
        // The record's nested image list is read straight from its adapter, so it needs no layout.
        assertEquals(3, ((RecyclerView) record.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        View users = fragment(detail, WzDetail03Fragment.class);
        assertEquals("2", text(users, R.id.tv_number));
        RecyclerView userList = users.findViewById(R.id.recy_xj);
        assertEquals("马春生", text(row(userList, 0), R.id.tv_message_all_name));
        assertEquals("13903774404", text(row(userList, 1), R.id.tv_message_all_tel));
    }

    /** Registering a merchant with the rules of its steps; the review's operator link keeps the draft's birthday. */
    @Test
    public void registerAMerchantFromMain() throws IOException {
        // The fix is stored as the last known GPS location, and the geocoder is set to answer with
        // one address, so the add screen can fill in where the merchant is.
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address located = new Address(Locale.CHINA);
        located.setAddressLine(0, "河南省南阳市宛城区新华东路 20 号");
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(located));
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Idling runs whatever the click posted to the main looper before next() looks for the
        // screen it started.
        click(main.findViewById(R.id.btn_wuzheng_add));
        shadowOf(Looper.getMainLooper()).idle();

        AddWuZhengHuActivity shop = next(main, AddWuZhengHuActivity.class);
        // The collection address comes from the geocoder answer set up above.
        assertEquals("河南省南阳市宛城区新华东路 20 号", text(shop, R.id.tv_jingyingdizhi));
        assertFalse(shop.findViewById(R.id.tv_phone).isShown());
        // Each refused click names the first required field still missing, in this order: shop
        // name, detailed address, reason.
        refused(shop, R.id.bt_next, "请输入店名");
        type(shop, R.id.tv_corporation, "新华路便民店");
        refused(shop, R.id.bt_next, "请输入详细地址");
        type(shop, R.id.tv_address, "南阳市宛城区新华东路 20 号门面");
        refused(shop, R.id.bt_next, "请选择不符合原因");
        // This click is what makes applyConditions come out as "1" in the customer submitted at
        // the end.
        click(shop.findViewById(R.id.iv_sqtj));
        // The squad and county picked here supply the customerDeptId and customerUnitId asserted
        // at the end.
        choose(shop, R.id.tv_zhongdui, ChoiceZhongDuiActivity.class,
                p -> click(row(p.findViewById(R.id.recy_zhongdui), 2)));
        choose(shop, R.id.tv_xianju, ChoiceXianJuActivity.class,
                p -> click(row(p.findViewById(R.id.recy_xianju), 1)));
        // The first reason is ticked and a remark typed; the submitted reason and remark come from
        // this screen.
        choose(shop, R.id.layout_yuanyin, ChoiceYuanYinActivity.class, p -> {
            click(row(p.findViewById(R.id.recycle), 0).findViewById(R.id.ll_dx));
            type(p, R.id.et_remake, "现场无许可证");
            click(p.findViewById(R.id.tv_submit));
        });
        assertEquals("卧龙区烟草专卖局", text(shop, R.id.tv_xianju));
        click(shop.findViewById(R.id.bt_next));

        WuZhengAddPhotoActivity photos = next(shop, WuZhengAddPhotoActivity.class);
        RecyclerView slots = photos.findViewById(R.id.recy_photo);
        // Filling the first three slots uploads a picture into each one, and every filled slot
        // shows its delete button.
        for (int i = 0; i < 3; i++) {
            photo(photos, row(slots, i).findViewById(R.id.rl_all));
            assertEquals(View.VISIBLE, row(slots, i).findViewById(R.id.bt_del).getVisibility());
        }
        // Deleting the third picture leaves two shop photos. Adding the head photo and both ID
        // card sides gives the five files counted for this customer at the end.
        click(row(slots, 2).findViewById(R.id.bt_del));
        assertEquals(View.GONE, row(slots, 2).findViewById(R.id.bt_del).getVisibility());
        click(photos.findViewById(R.id.bt_next));

        WuzhengIdcardActivity user = next(photos, WuzhengIdcardActivity.class);
        // The refusals run in order: head photo, card front, card back, name, phone. The ID number
        // is never demanded.
        refused(user, R.id.bt_next, "请上传一寸照片");
        photo(user, user.findViewById(R.id.iv_head));
        refused(user, R.id.bt_next, "请上传身份证正面");
        photo(user, user.findViewById(R.id.iv_idcard_frond_camera));
        // Recognition of the picked picture fails with this toast, yet the next refusal moves on
        // to the card back, so the front still counts as given.
        assertEquals("识别出错！请确认是身份证正面吗？", ShadowToast.getTextOfLatestToast());
        refused(user, R.id.bt_next, "请上传身份证反面");
        photo(user, user.findViewById(R.id.iv_idcard_back_camera));
        refused(user, R.id.bt_next, "请输入姓名");
        type(user, R.id.text_lingshouhuxingming, "赵德胜");
        refused(user, R.id.bt_next, "请输入联系电话");
        type(user, R.id.tv_lianxidianhua, "13612345678");
        type(user, R.id.tv_idnumber, "411302198001015678");
        click(user.findViewById(R.id.bt_next));

        // The review screen is kept as a controller so it can be paused and resumed after the
        // edits made from it.
        ActivityController<WuZhengDetailsActivity> review =
                Robolectric.buildActivity(WuZhengDetailsActivity.class, started(user, WuZhengDetailsActivity.class)).setup();
        assertEquals("新华路便民店", text(review.get(), R.id.tv_dianming));
        // The squad name shown here is the one picked from the third row of the squad list.
        assertEquals("稽查中队", text(review.get(), R.id.tv_zhongdui));
        // Editing the shop from the review opens the same form, but its next button finishes the
        // form instead of moving on.
        click(review.get().findViewById(R.id.tv_edit_shop));
        AddWuZhengHuActivity editShop = next(review.get(), AddWuZhengHuActivity.class);
        type(editShop, R.id.tv_corporation, "新华路烟酒店");
        click(editShop.findViewById(R.id.bt_next));
        assertTrue(editShop.isFinishing());
        // OCR never answers here: the birthday stands for one read from an earlier scan
        WuZhengDetailsEntity draft = draftDao().loadAll().get(0);
        // The draft is changed in the database before the user edit, so the operator form and the
        // review must both reload it to show the birthday.
        draft.setBirthday("19800101");
        draftDao().update(draft);
        click(review.get().findViewById(R.id.tv_edit_user));
        WuzhengIdcardActivity editUser = next(review.get(), WuzhengIdcardActivity.class);
        assertEquals("赵德胜", text(editUser, R.id.text_lingshouhuxingming));
        click(editUser.findViewById(R.id.bt_next));
        assertTrue(editUser.isFinishing());
        // Pausing and resuming makes the review read the draft again, showing both the new shop
        // name and the birthday.
        review.pause().resume();
        assertEquals("新华路烟酒店", text(review.get(), R.id.tv_dianming));
        assertEquals("19800101", text(review.get(), R.id.tv_birthday));

        // settle() waits for the submit and its uploads, each of which may start further calls.
        click(review.get().findViewById(R.id.bt_submit));
        settle();
        // A successful submit finishes every screen of the registration flow, not only the review.
        for (Activity step : new Activity[]{review.get(), shop, photos, user}) {
            assertTrue(step.isFinishing());
        }
        // The draft is removed once the submit has gone through.
        assertTrue(draftDao().loadAll().isEmpty());
        // The last customer row the backend received is the one just registered.
        Map<String, Object> customer = last(backend.wuzheng.customers);
        assertEquals("新华路烟酒店", customer.get("name"));
        assertEquals("河南省南阳市宛城区新华东路 20 号", customer.get("collectAddress"));
        assertEquals("41130103", customer.get("customerDeptId"));
        assertEquals("411302", customer.get("customerUnitId"));
        assertEquals("距离学校过近", customer.get("reason"));
        assertEquals("现场无许可证", customer.get("remark"));
        assertEquals("1", customer.get("applyConditions"));
        assertEquals("0", customer.get("handleConditions"));
        // The operator row points at the new customer's id and carries the birthday that was
        // written into the draft.
        Map<String, Object> operator = last(backend.wuzheng.shelvesUsers);
        assertEquals(customer.get("id"), operator.get("customerId"));
        assertEquals("13612345678", operator.get("tel"));
        assertEquals("19800101", operator.get("birthDate"));
        assertEquals(5, backend.wuzheng.files.stream().filter(f -> customer.get("id").equals(f.get("customerId"))).count());
    }

    /** Editing a merchant online: a changed name and shop address are stored; the county and squad ids, the conditions
     *  and the collection address left alone stay. */
    @Test
    public void editAMerchantOnline() {
        // Opens merchant 2001 the way Main does; tv_edit opens the add form in edit mode, whose
        // button reads 确认.
        ActivityController<WzDetailActivity> detail = detail("2001");
        click(fragment(detail.get(), WzDetail01Fragment.class).findViewById(R.id.tv_edit));
        AddWuZhengHuActivity edit = next(detail.get(), AddWuZhengHuActivity.class);
        assertEquals("确认", text(edit, R.id.bt_next));
        type(edit, R.id.tv_corporation, "新华路烟酒店");
        type(edit, R.id.tv_address, "南阳市宛城区新华东路 18 号东侧");
        click(edit.findViewById(R.id.bt_next));
        settle();
        assertTrue(edit.isFinishing());
        // The first customer row holds the edit: the name and detail address change, while the
        // collection address, both ids and both conditions keep their stored values.
        Map<String, Object> customer = backend.wuzheng.customers.get(0);
        assertEquals("新华路烟酒店", customer.get("name"));
        assertEquals("南阳市宛城区新华东路 18 号东侧", customer.get("detailAddress"));
        assertEquals("南阳市宛城区新华东路 18 号", customer.get("collectAddress"));
        assertEquals("411301", customer.get("customerUnitId"));
        assertEquals("41130101", customer.get("customerDeptId"));
        assertEquals("1", customer.get("applyConditions"));
        assertEquals("1", customer.get("handleConditions"));
        // Pausing and resuming reloads the details, so the first tab shows the new name.
        detail.pause().resume();
        settle();
        assertEquals("新华路烟酒店", text(fragment(detail.get(), WzDetail01Fragment.class), R.id.tv_name));
    }

    /** A pending registration draft reaches neither the new operator's form nor the edited one's. */
    @Test
    public void addAnOperatorAndEditOnesIdentity() throws IOException {
        // The draft is stored first so the test can show that neither operator form reads it.
        WuZhengDetailsEntity draft = new WuZhengDetailsEntity();
        draft.setName("草稿经营者");
        draft.setPhone("13000000000");
        draftDao().insert(draft);
        ActivityController<WzDetailActivity> detail = detail("2001");
        View users = fragment(detail.get(), WzDetail03Fragment.class);
        click(users.findViewById(R.id.fab_add));
        WuzhengIdcardActivity add = next(detail.get(), WuzhengIdcardActivity.class);
        // An empty name field shows that the new-operator form did not take the draft's name.
        assertEquals("", text(add, R.id.text_lingshouhuxingming));
        photo(add, add.findViewById(R.id.iv_head));
        photo(add, add.findViewById(R.id.iv_idcard_frond_camera));
        photo(add, add.findViewById(R.id.iv_idcard_back_camera));
        type(add, R.id.text_lingshouhuxingming, "马建国");
        type(add, R.id.tv_lianxidianhua, "13712345678");
        click(add.findViewById(R.id.bt_next));
        settle();
        assertTrue(add.isFinishing());
        Map<String, Object> added = last(backend.wuzheng.shelvesUsers);
        assertEquals("2001", added.get("customerId"));
        assertEquals("13712345678", added.get("tel"));
        // The card back is stored as an uploaded path starting with app/image/, not as a local
        // file.
        assertTrue(String.valueOf(added.get("idcardBack")).startsWith("app/image/"));

        detail.pause().resume();
        settle();
        // Two operators plus the one just added make three, and the new one comes last, at
        // position 2.
        assertEquals("3", text(users, R.id.tv_number));
        RecyclerView list = users.findViewById(R.id.recy_xj);
        assertEquals("马建国", text(row(list, 2), R.id.tv_message_all_name));
        // The second operator's edit button opens the form filled from that operator's stored
        // record.
        click(row(list, 1).findViewById(R.id.tv_xiugai_shenfenxinxi));
        WuzhengIdcardActivity edit = next(detail.get(), WuzhengIdcardActivity.class);
        assertEquals("马小燕", text(edit, R.id.text_lingshouhuxingming));
        type(edit, R.id.tv_lianxidianhua, "13911112222");
        type(edit, R.id.tv_address, "南阳市宛城区新华东路 30 号");
        click(edit.findViewById(R.id.bt_next));
        settle();
        assertTrue(edit.isFinishing());
        // Row 3 of the table is checked by name as the edited operator. The birth date comes back
        // as stored and photo as null, since only the phone and card address were typed here.
        Map<String, Object> edited = backend.wuzheng.shelvesUsers.get(3);
        assertEquals("马小燕", edited.get("name"));
        assertEquals("13911112222", edited.get("tel"));
        assertEquals("南阳市宛城区新华东路 30 号", edited.get("cardAddress"));
        assertEquals("1992-07-30", edited.get("birthDate"));
        assertEquals(null, edited.get("photo"));
    }

    @Test
    public void recordTheHandlingResult() {
        ActivityController<WzDetailActivity> detail = detail("2001");
        // The result menu item starts the screen that records how the merchant was handled.
        shadowOf(detail.get()).clickMenuItem(R.id.result);
        WuZhengChuliActivity chuli = next(detail.get(), WuZhengChuliActivity.class);
        refused(chuli, R.id.tv_submit, "请选择处理结果");
        RecyclerView options = chuli.findViewById(R.id.recycle);
        // There are five options; position 3 is ticked, and its text is what handleResult stores
        // and the first tab later shows.
        assertEquals(5, options.getAdapter().getItemCount());
        click(row(options, 3).findViewById(R.id.ll_dx));
        click(chuli.findViewById(R.id.tv_submit));
        settle();
        assertTrue(chuli.isFinishing());
        assertEquals("立案查处", backend.wuzheng.customers.get(0).get("handleResult"));
        detail.pause().resume();
        settle();
        assertEquals("立案查处", text(fragment(detail.get(), WzDetail01Fragment.class), R.id.tv_handle_result));
    }

    @Test
    public void listAndAddTheCigaretteCodesOfARemovalRecord() {
        ActivityController<WzDetailActivity> detail = detail("2001");
        View records = fragment(detail.get(), WzDetail02Fragment.class);
        // The first record's check button starts the code list, which is built as a controller so
        // it can be resumed after an addition.
        click(row(records.findViewById(R.id.recy_xj), 0).findViewById(R.id.tv_check));
        ActivityController<WuZhengXxmActivity> codes =
                Robolectric.buildActivity(WuZhengXxmActivity.class, started(detail.get(), WuZhengXxmActivity.class)).setup();
        settle();
        assertEquals("2", text(codes.get(), R.id.tv_number));
        RecyclerView list = codes.get().findViewById(R.id.recy_xj);
        // Each row shows the back code, a dash, then the front code.
        assertEquals("123456789012 - 41130", text(row(list, 0), R.id.tv_xiaxingma));

        click(codes.get().findViewById(R.id.fab_add));
        XiaJiaActivity add = next(codes.get(), XiaJiaActivity.class);
        // The refusals come in this order: front code, back code, quantity. The address has no
        // refusal.
        refused(add, R.id.tv_submit, "请输入前段码");
        type(add, R.id.et_pre_code, "41130");
        refused(add, R.id.tv_submit, "请输入后段码");
        type(add, R.id.et_next_code, "555566667777");
        refused(add, R.id.tv_submit, "请输入数量");
        type(add, R.id.et_num, "4");
        type(add, R.id.et_address, "河南南阳");
        click(add.findViewById(R.id.tv_submit));
        settle();
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // After a successful add, the back code field is cleared for the next entry.
        assertEquals("", text(add, R.id.et_next_code));

        codes.pause().resume();
        settle();
        assertEquals("3", text(codes.get(), R.id.tv_number));
        // The new code is appended at position 2, and its quantity is shown with the 条 suffix.
        assertEquals("555566667777 - 41130", text(row(list, 2), R.id.tv_xiaxingma));
        assertEquals("4条", text(row(list, 2), R.id.tv_juanyan_num));
    }

    // ---- helpers ----

    /** A merchant's details, opened with its id as Main opens them. */
    private static ActivityController<WzDetailActivity> detail(String id) {
        // The merchant id travels in the "id" extra; moving to the third page and settling lets
        // the tab fragments finish their requests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WzDetailActivity.class).putExtra("id", id);
        ActivityController<WzDetailActivity> detail = Robolectric.buildActivity(WzDetailActivity.class, intent).setup();
        ((ViewPager) detail.get().findViewById(R.id.vp)).setCurrentItem(2);
        settle();
        return detail;
    }

    /**
     * Each call goes through the GreenDaoManager singleton's session, so writes made here are seen
     * by the screens.
     */
    private static WuZhengDetailsEntityDao draftDao() {
        return GreenDaoManager.getInstance().getSession().getWuZhengDetailsEntityDao();
    }

    private static Map<String, Object> last(List<Map<String, Object>> table) {
        // An empty table makes get(-1) throw, failing the test.
        return table.get(table.size() - 1);
    }

    /** Opens a picker from the view, lets the test pick, and hands the picker's result back. */
    private static <T extends Activity> void choose(Activity from, int viewId, Class<T> type, Consumer<T> pick) {
        // The click must start the picker for a result, and the intent is consumed from both of
        // Robolectric's lists before the picker is built from it.
        click(from.findViewById(viewId));
        Intent intent = startedForResult(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        pick.accept(picker);
        // The picker must finish itself; its result code and intent are then handed to the opener
        // as if it had returned.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a photo slot, takes the gallery from its menu and picks a picture, which is uploaded. */
    private static void photo(Activity activity, View slot) throws IOException {
        click(slot);
        // The slot click shows a popup; getImage is its gallery entry, which must start an
        // ACTION_GET_CONTENT intent.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.getImage));
        Intent gallery = startedForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picked file comes back as a file Uri with RESULT_OK, and settle() waits for its
        // upload to finish.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    /** The screen last started for a result, taken off both of Robolectric's started lists. */
    private static Intent startedForResult(Activity from) {
        // Robolectric records a start for a result in both of its lists. Taking it off only one
        // would leave it for a later next() or started() to read by mistake.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(intent, shadowOf(from).getNextStartedActivity());
        return intent;
    }

    /** A click that must stop at the toast, starting nothing. */
    private static void refused(Activity activity, int buttonId, String toast) {
        // peekNextStartedActivity only looks at the list, so a wrongly started screen fails the
        // test without being consumed.
        click(activity.findViewById(buttonId));
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    /** Runs the main looper until no request is on its way and every answer has been handled. */
    private static void settle() {
        // The loop repeats because an answer handled on the main looper can start another call.
        // The dispatcher is then busy again after idle(), so the loop waits once more.
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            // await, inherited from AppTest, is used here to wait until no call is running or
            // queued before the looper is drained.
            await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    private static void click(View view) {
        // Idling first applies pending posts, so the view's state is current before performClick
        // runs its listener on this thread.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, built as it was started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // started() consumes the intent, and setup() takes the new activity through create, start
        // and resume before settling its requests.
        T activity = Robolectric.buildActivity(type, started(from, type)).setup().get();
        settle();
        return activity;
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once; if nothing was started, the null intent fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A row of a list, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 40000 measure and layout makes the list bind every row. A position that
        // is still unbound gives a null holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given class, searching the
        // activity's fragment manager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A finger dragged up the pull-to-refresh layout: loads the next page. */
    private static void dragUp(View layout) {
        // Every event shares one down time; the finger moves from y 1500 to 200, rising 1300
        // pixels in 150 milliseconds.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 500, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 500, 200, 0));
    }
}
