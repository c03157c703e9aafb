/*
 * Tests step six of a case against the test backend: the list of three documents (verType 101, 102
 * and 103), the inspection record, the administrative penalty and the advance registration
 * screens, signing, the penalty's bank account and printing. Set-up posts the earlier steps' data
 * straight to backend endpoints. document() reads back the case's documents, so tests can pass a
 * document's id to its screen and check what a screen saved. open() builds a document screen and
 * waits for its loaded cause text, and sign() then drives the write screen and hands its result
 * back. The printing tests vary whether the print app is installed and whether its download can
 * connect.
 */
package com.ralbeto.bilu.add.six;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.first.BiLuOneActivity;
import com.ralbeto.bilu.add.five.BiLuFiveActivity;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.six.kanyanbilu.BiLuSixKanYanActivity;
import com.ralbeto.bilu.add.six.kanyanbilu.BiLuSixUpdateActivity;
import com.ralbeto.bilu.add.six.qianming.BiLuWriteActivity;
import com.ralbeto.bilu.add.six.xianxingdengji.BiLuSixXianXingActivity;
import com.ralbeto.bilu.add.six.xingzheng.BiLuSixChuFaActivity;
import com.ralbeto.bilu.add.six.xingzheng.shanghu.AddShangHuActivity;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.Comm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BiLuSixTest extends AppTest {

    /**
     * Fixed case id used by every request and screen in this class.
     */
    private static final String CASE = "7d3f2a10-5b6c-4e21-9a8d-000000000001";

    @Before
    public void session() {
        loggedIn();
    }

    // ---- set-up through the stand-in's endpoints, as the earlier steps' screens call them ----

    private static JSONObject post(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url("http://203.0.113.10:8088/" + path).post(body).build();
        // The whole reply body is parsed as JSON, so an endpoint that answers with anything else
        // throws here.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    private static JSONObject post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs alternate key and value, so an odd count would index past the end.
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        return post(path, form.build());
    }

    /** Step 3 (licensed retailer and party), two cigarettes (3 × 150, 2 × 450) and the rest of step 4 (rate 50 %). */
    private static void stepsThreeAndFour() throws Exception {
        // The fake cigarette comes to 3 × 150 = 450 and the real one to 2 × 450 = 900, which is 5
        // in number and 1350 in value. At rate 50 the penalty's fine is 675.00.
        post("addYzMessage", "id", CASE, "license", "411302100158", "checkAddress", "东关大街 126 号",
                "chargeLegal", "赵建国", "chargeSex", "男", "chargeCardNumber", "411302197803122414", "chargePhone", "13803771201");
        post("addCaseSmoke1", "caseId", CASE, "userId", "1001", "name", "黄金叶(硬帝豪)", "type", "2", "num", "3", "retail", "150");
        post("addCaseSmoke1", "caseId", CASE, "userId", "1001", "name", "中华(硬)", "type", "1", "num", "2", "retail", "450");
        post("addFourMessage", "id", CASE, "location", "仓库", "locationId", "3", "pretence", "混装于其它货物中",
                "pretenceId", "92", "amerceRate", "50");
    }

    /** The case's document of this type (101, 102, 103) as step 6 lists it. */
    private static JSONObject document(String verType) throws Exception {
        // Returns the first entry whose verType matches. A missing type fails the test with that
        // type as the message.
        JSONArray list = post("getCaseVerification", "caseId", CASE).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            if (verType.equals(list.getJSONObject(i).getString("verType"))) return list.getJSONObject(i);
        }
        throw new AssertionError(verType);
    }

    /** Signs the document through /addSign as the write screen does. */
    private static void signed(String verType) throws Exception {
        // Uploads a two-byte file as the signature of the document found by verType, which marks
        // it signed without going through the screens.
        post("addSign", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", "1001").addFormDataPart("id", document(verType).getString("id"))
                .addFormDataPart("file", "sign.png", RequestBody.create(MediaType.get("image/png"), new byte[]{1, 2}))
                .build());
    }

    // ---- driving the screens ----

    /** Opens a document screen as BiLuSixActivity does and waits until the case (its cause in causeView) is shown. */
    private static <T extends PrintActivity> ActivityController<T> open(Class<T> screen, String verType, int causeView)
            throws Exception {
        // The extras are the same ones the list screen passes: caseId and the document's own id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("caseId", CASE);
        intent.putExtra("id", document(verType).getString("id"));
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // The cause text appears only once the case has loaded, so callers get a screen whose
        // views are filled.
        await(() -> text(controller.get(), causeView).equals("销售假冒伪劣卷烟"));
        return controller;
    }

    private static void click(Activity activity, int id) {
        // Running pending main-looper work first lets loaded replies update the screen before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent and fails unless it targets the given screen.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The rows of a list, each as the texts of the given views joined by "|". */
    private static List<String> rows(RecyclerView list, int... ids) {
        // The list is measured and laid out at 1080 × 1920 so that its view holders exist before
        // they are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder texts = new StringBuilder();
            for (int id : ids) {
                TextView view = row.findViewById(id);
                // A hidden view gives "-", so a column a row hides reads differently from an empty
                // text.
                texts.append(texts.length() == 0 ? "" : "|").append(view.isShown() ? view.getText() : "-");
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    /**
     * Draws a stroke on the write screen the document screen started, commits it and hands its result back; checks
     * the signature is shown and the stand-in holds the uploaded image as the document's signature.
     */
    private static void sign(Activity screen, String verType) throws Exception {
        // The document screen must have started the write screen for a result, with request code
        // 9.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BiLuWriteActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9, started.requestCode);
        BiLuWriteActivity write = Robolectric.buildActivity(BiLuWriteActivity.class, started.intent).setup().get();
        View pad = write.findViewById(R.id.signView);
        // A down, move and up sequence draws one stroke, after which the hint view is hidden.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 60, 0));
        assertFalse(write.findViewById(R.id.tv_handle_write).isShown());
        // Committing finishes the write screen with RESULT_OK and the saved file's path in its
        // result.
        click(write, R.id.tv_commit);
        await(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The result is handed to the document screen by the test, since Robolectric does not
        // deliver it by itself.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(write).getResultIntent());

        // With the result in, the signature image is shown and rl_know is hidden.
        assertTrue(screen.findViewById(R.id.img_qianming).isShown());
        assertFalse(screen.findViewById(R.id.rl_know).isShown());
        JSONObject document = document(verType);
        assertEquals(1, document.getInt("ifSign"));
        // The backend's signUrl equals the path the write screen returned, and the stored bytes
        // start with the PNG signature 0x89 'P' 'N' 'G'.
        assertEquals(shadowOf(write).getResultIntent().getStringExtra("path"), document.getString("signUrl"));
        byte[] png = backend.file(document.getString("signUrl"));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    // ---- the list of documents ----

    @Test
    public void stepSixListsTheDocumentsOpensEachAndGoesBack() throws Exception {
        // Only 101 is signed, so the first row shows the signed label and the other two show the
        // unsigned one.
        stepsThreeAndFour();
        signed("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiLuSixActivity.class);
        intent.putExtra("id", CASE);
        BiLuSixActivity six = Robolectric.buildActivity(BiLuSixActivity.class, intent).setup().get();
        RecyclerView list = six.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("勘验笔录|已签名", "行政处罚|未签名", "先行登记保存|未签名"), rows(list, R.id.tv_name, R.id.tv_sign));

        List<Class<?>> screens = Arrays.asList(BiLuSixKanYanActivity.class, BiLuSixChuFaActivity.class, BiLuSixXianXingActivity.class);
        // Rows are in verType order, so position i opens the screen for "10" + (i + 1). For
        // example, position 0 opens 101, and each row passes the case and that document's id.
        for (int i = 0; i < 3; i++) {
            // Idling before each click lets the work from the previous click finish.
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent opened = started(six, screens.get(i));
            assertEquals(CASE, opened.getStringExtra("caseId"));
            assertEquals(document("10" + (i + 1)).getString("id"), opened.getStringExtra("id"));
        }

        // bt_syb goes back to step five with the case id and finishes this screen.
        click(six, R.id.bt_syb);
        assertEquals(CASE, started(six, BiLuFiveActivity.class).getStringExtra("id"));
        assertTrue(six.isFinishing());
    }

    /** 102 is greyed for a case without owner and 103 for a case without cigarettes (no signed state shown). */
    @Test
    public void documentsThatDoNotApplyAreGreyed() throws Exception {
        // Only step one is stored, with ifOwner 0 and no cigarettes, so the two later rows hide
        // their signed state and their column reads "-".
        post("addFirstMessage", "id", CASE, "userId", "1001", "ifOwner", "0", "ifCert", "0", "caseReasonId", "21", "caseReason", "查获无主假冒伪劣卷烟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiLuSixActivity.class);
        intent.putExtra("id", CASE);
        BiLuSixActivity six = Robolectric.buildActivity(BiLuSixActivity.class, intent).setup().get();
        RecyclerView list = six.findViewById(R.id.recycle);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("勘验笔录|未签名", "行政处罚|-", "先行登记保存|-"), rows(list, R.id.tv_name, R.id.tv_sign));
    }

    // ---- the inspection record ----

    /** The record shows the case, its storage location (not the disguise) included, and is signed after confirming. */
    @Test
    public void inspectionRecordShowsTheCaseAndIsSignedAfterConfirming() throws Exception {
        stepsThreeAndFour();
        BiLuSixKanYanActivity screen = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou).get();
        assertEquals("2026-11-20 09:00:00", text(screen, R.id.tv_kanyan_start));
        assertEquals("2026-11-20 10:30:00", text(screen, R.id.tv_kanyan_end));
        assertEquals("张明[ZF4113001],李华[ZF4113002]", text(screen, R.id.tv_kanyan_user));
        assertEquals("东关大街 126 号", text(screen, R.id.tv_kanyan_address));
        assertEquals("仓库", text(screen, R.id.tv_juanyan_location));
        // The party's fields come from step three, but the address is shown with a district prefix
        // that set-up never posted.
        assertEquals("赵建国|男|411302197803122414|13803771201|南阳市宛城区东关大街 126 号|411302100158",
                String.join("|", text(screen, R.id.tv_kanyan_user_name), text(screen, R.id.tv_kanyan_user_sex),
                        text(screen, R.id.tv_kanyan_user_card), text(screen, R.id.tv_kanyan_user_tel),
                        text(screen, R.id.tv_kanyan_user_address), text(screen, R.id.tv_licence)));
        assertTrue(text(screen, R.id.tv_juanyan).contains("黄金叶(硬帝豪)"));
        // The situation and the opinion show the document's saved texts.
        assertEquals(document("101").getString("situation"), text(screen, R.id.tv_content));
        assertEquals(document("101").getString("result"), text(screen, R.id.tv_opinions));
        assertFalse(screen.findViewById(R.id.img_qianming).isShown());

        // Clicking sign before ll_sign1 has confirmed the information is refused with a toast and
        // starts no write screen.
        click(screen, R.id.ll_sign);
        assertEquals("请先确定信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        click(screen, R.id.ll_sign1);
        click(screen, R.id.ll_sign);
        sign(screen, "101");
    }

    @Test
    public void inspectionRecordEditsTheSituationAndTheOpinion() throws Exception {
        ActivityController<BiLuSixKanYanActivity> controller = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou);
        BiLuSixKanYanActivity screen = controller.get();
        int[][] views = {{R.id.tv_content_update, R.id.tv_content}, {R.id.tv_result_update, R.id.tv_opinions}};
        String[][] edits = {{"现场信息修改", "situation"}, {"处理意见修改", "result"}};
        for (int i = 0; i < 2; i++) {
            String[] edit = edits[i];
            int shown = views[i][1];
            // tv_content_update opens the editor with type "1" and tv_result_update opens it with
            // type "2"; edits[i][1] names the document field each one saves.
            click(screen, views[i][0]);
            Intent intent = started(screen, BiLuSixUpdateActivity.class);
            assertEquals("" + (i + 1), intent.getStringExtra("type"));
            // The record is paused while the editor is in front and resumed after the save, and
            // the await then expects the new text on the record.
            controller.pause();
            BiLuSixUpdateActivity update = Robolectric.buildActivity(BiLuSixUpdateActivity.class, intent).setup().get();
            assertEquals(edit[0], update.getSupportActionBar().getTitle().toString());
            EditText content = update.findViewById(R.id.et_content);
            // The editor opens holding the text the record shows.
            assertEquals(text(screen, shown), content.getText().toString());
            content.setText("修改后的" + edit[1]);
            click(update, R.id.tv_submit);
            await(update::isFinishing);
            // The saved field is read back from the backend before the record itself is checked.
            assertEquals("修改后的" + edit[1], document("101").getString(edit[1]));
            controller.resume();
            await(() -> text(screen, shown).equals("修改后的" + edit[1]));
        }
    }

    @Test
    public void inspectionRecordReEntersTheCaseFromStepOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiLuSixActivity.class);
        intent.putExtra("id", CASE);
        // The list screen is built first so the test can see that leaving for step one also
        // finishes it.
        BiLuSixActivity six = Robolectric.buildActivity(BiLuSixActivity.class, intent).setup().get();
        BiLuSixKanYanActivity screen = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou).get();
        click(screen, R.id.tv_update_xianchang);
        Intent one = started(screen, BiLuOneActivity.class);
        assertEquals(CASE, one.getStringExtra("id"));
        // Step one is opened without the "edit" extra, and both the record and the list are
        // finished. The advance registration, by contrast, passes "edit" and stays open.
        assertFalse(one.hasExtra("edit"));
        assertTrue(screen.isFinishing());
        assertTrue(six.isFinishing());
    }

    /** Backing out of the write screen without signing leaves printing refused, on each document. */
    @Test
    public void leavingTheWriteScreenUnsignedKeepsPrintingRefused() throws Exception {
        BiLuSixKanYanActivity record = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou).get();
        // The record is confirmed first because its sign button refuses until ll_sign1 is clicked;
        // the other two screens are signed without that step.
        click(record, R.id.ll_sign1);
        PrintActivity[] screens = {record, open(BiLuSixChuFaActivity.class, "102", R.id.tv_xingwei).get(),
                open(BiLuSixXianXingActivity.class, "103", R.id.tv_anyou).get()};
        for (PrintActivity screen : screens) {
            click(screen, R.id.ll_sign);
            Intent write = shadowOf(screen).getNextStartedActivityForResult().intent;
            // A cancelled result with no data is what backing out of the write screen delivers.
            shadowOf(screen).receiveResult(write, Activity.RESULT_CANCELED, null);
            // Resetting the toasts keeps an earlier toast from satisfying the check.
            ShadowToast.reset();
            click(screen, R.id.bt_dayin);
            assertEquals("请先进行签名！", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A signature that cannot be written (the app's folder is gone) is reported and nothing is uploaded. */
    @Test
    public void signatureThatCannotBeWrittenIsNotUploaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiLuWriteActivity.class);
        intent.putExtra("id", document("101").getString("id"));
        BiLuWriteActivity write = Robolectric.buildActivity(BiLuWriteActivity.class, intent).setup().get();
        // Deleting the app's folder, which succeeds only while it is empty, leaves nowhere to
        // write the signature image.
        assertTrue(new File(Comm.filePath).delete());
        // The request count taken before commit must be unchanged afterwards, which shows no
        // upload was attempted.
        int requests = backend.requests();
        click(write, R.id.tv_commit);
        assertEquals("签名失败，请重新签名！", ShadowToast.getTextOfLatestToast());
        // Pending main-looper work runs first, so a posted upload would already be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, backend.requests());
        assertFalse(write.isFinishing());
    }

    // ---- advance registration ----

    @Test
    public void advanceRegistrationListsTheCigarettesWithTotalsAndIsSigned() throws Exception {
        stepsThreeAndFour();
        BiLuSixXianXingActivity screen = open(BiLuSixXianXingActivity.class, "103", R.id.tv_anyou).get();
        assertEquals("赵建国", text(screen, R.id.tv_current_user));
        assertEquals("张明[ZF4113001],李华[ZF4113002]", text(screen, R.id.tv_chengbanren));
        // Each row's total is count × retail: 3 × 150 = 450.00 and 2 × 450 = 900.00. Type 2 is
        // shown as fake and type 1 as real.
        assertEquals(Arrays.asList("黄金叶(硬帝豪)|假烟|3.0|450.00", "中华(硬)|真烟|2.0|900.00"),
                rows(screen.findViewById(R.id.recycle), R.id.tv_name, R.id.tv_type, R.id.tv_number, R.id.tv_total));
        // The totals add up the rows: 3.0 + 2.0 = 5.0 and 450 + 900 = 1350.0.
        assertEquals("5.0", text(screen, R.id.tv_total_number));
        assertEquals("1350.0", text(screen, R.id.tv_total_price));

        // This screen starts the write screen without the confirmation step the inspection record
        // needs.
        click(screen, R.id.ll_sign);
        sign(screen, "103");
    }

    @Test
    public void advanceRegistrationEditsTheCigarettesAndTheCase() throws Exception {
        stepsThreeAndFour();
        BiLuSixXianXingActivity screen = open(BiLuSixXianXingActivity.class, "103", R.id.tv_anyou).get();
        // Both edit links pass the case id together with the "edit" extra, and the screen is left
        // open.
        click(screen, R.id.tv_update_juanyan);
        Intent four = started(screen, BiLuFourActivity.class);
        assertEquals(CASE + "|edit", four.getStringExtra("id") + "|" + four.getStringExtra("edit"));
        click(screen, R.id.tv_update_xianchang);
        Intent one = started(screen, BiLuOneActivity.class);
        assertEquals(CASE + "|edit", one.getStringExtra("id") + "|" + one.getStringExtra("edit"));
        assertFalse(screen.isFinishing());
    }

    // ---- administrative penalty ----

    @Test
    public void penaltyShowsThePartyActFineOfficersAndCigarettesAndIsSigned() throws Exception {
        stepsThreeAndFour();
        BiLuSixChuFaActivity screen = open(BiLuSixChuFaActivity.class, "102", R.id.tv_xingwei).get();
        // The expected age is the current year minus 1978, so this assertion follows the calendar.
        String age = "" + (Calendar.getInstance().get(Calendar.YEAR) - 1978);
        assertEquals("411302100158|411302197803122414|宛城区东关便民超市|13803771201|男|" + age
                        + "|南阳市宛城区东关大街 126 号|赵建国",
                String.join("|", text(screen, R.id.tv_licence), text(screen, R.id.tv_idcard), text(screen, R.id.tv_danwei),
                        text(screen, R.id.tv_phone), text(screen, R.id.tv_sex), text(screen, R.id.tv_nianling),
                        text(screen, R.id.tv_address), text(screen, R.id.tv_fuzeren)));
        // The total 1350.00 at rate 50 gives a fine of 1350 × 50 / 100 = 675.00.
        assertEquals("2026-11-20 09:00:00|东关大街 126 号|1350.00|50|675.00|张明[ZF4113001],李华[ZF4113002]",
                String.join("|", text(screen, R.id.tv_time), text(screen, R.id.tv_weidadidian), text(screen, R.id.tv_zonge),
                        text(screen, R.id.tv_bili), text(screen, R.id.tv_fakuan), text(screen, R.id.tv_chebanren)));
        assertEquals(Arrays.asList("黄金叶(硬帝豪)|3.0", "中华(硬)|2.0"),
                rows(screen.findViewById(R.id.recy_yan), R.id.tv_name, R.id.tv_number));
        assertEquals("5.0|1350.0", text(screen, R.id.tv_total_number) + "|" + text(screen, R.id.tv_total_price));

        click(screen, R.id.ll_sign);
        sign(screen, "102");
    }

    @Test
    public void penaltySetsAndThenEditsTheBankAccount() throws Exception {
        ActivityController<BiLuSixChuFaActivity> controller = open(BiLuSixChuFaActivity.class, "102", R.id.tv_xingwei);
        BiLuSixChuFaActivity screen = controller.get();
        // Before any account exists, the message is shown and the bank block is hidden.
        assertTrue(screen.findViewById(R.id.tv_msg).isShown());
        assertFalse(screen.findViewById(R.id.ll_yinhang).isShown());
        String[] account = {"中国工商银行南阳分行", "", "宛城区烟草专卖局", "南阳市宛城区人民政府"};
        int[] fields = {R.id.tv_zhihang, R.id.tv_zhanghao, R.id.tv_danwei, R.id.tv_zhengfu};
        // Two rounds through AddShangHuActivity: the first creates the account and the second
        // edits it.
        for (String number : new String[]{"6222000000000001", "6222000000000002"}) {
            click(screen, R.id.tv_tianjia);
            controller.pause();
            AddShangHuActivity add = Robolectric.buildActivity(AddShangHuActivity.class, started(screen, AddShangHuActivity.class))
                    .setup().get();
            // The add screen opens with the current account number: empty in the first round and
            // the first number in the second, because account[1] is replaced only after this
            // check.
            assertEquals(account[1], text(add, R.id.tv_zhanghao));
            account[1] = number;
            // The value typed into the add screen's tv_danwei reappears in the penalty screen's
            // tv_yinhangdanwei.
            for (int i = 0; i < 4; i++) ((EditText) add.findViewById(fields[i])).setText(account[i]);
            click(add, R.id.tv_submit);
            await(add::isFinishing);
            controller.resume();
            await(() -> text(screen, R.id.tv_zhanghao).equals(number));
            assertEquals(String.join("|", account), String.join("|", text(screen, R.id.tv_zhihang),
                    text(screen, R.id.tv_zhanghao), text(screen, R.id.tv_yinhangdanwei), text(screen, R.id.tv_zhengfu)));
            // Once an account exists, the link shows the edit label and the message is hidden.
            assertEquals("修改", text(screen, R.id.tv_tianjia));
            assertFalse(screen.findViewById(R.id.tv_msg).isShown());
        }
        // Only one bank row exists for unitId 411301, so the second save changed the first row
        // instead of adding another.
        assertEquals(1, backend.bilu6.banks.stream().filter(bank -> "411301".equals(bank.get("unitId"))).count());
    }

    /** Each empty field stops the save with its toast, before any request. */
    @Test
    public void bankAccountNeedsEveryField() {
        AddShangHuActivity add = Robolectric.buildActivity(AddShangHuActivity.class).setup().get();
        int[] fields = {R.id.tv_zhihang, R.id.tv_zhanghao, R.id.tv_danwei, R.id.tv_zhengfu};
        String[] toasts = {"请输入支行信息", "请输入账号信息", "请输入单位信息", "请输入政府信息"};
        ((EditText) add.findViewById(R.id.tv_danwei)).setText("");
        int requests = backend.requests();
        for (int i = 0; i < 4; i++) {
            // Field i is left empty and the other three hold "x", so round i must be refused with
            // toast i.
            for (int j = 0; j < 4; j++) ((EditText) add.findViewById(fields[j])).setText(j == i ? "" : "x");
            click(add, R.id.tv_submit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // No round sent a request, and the screen stays open.
        assertEquals(requests, backend.requests());
        assertFalse(add.isFinishing());
    }

    // ---- printing ----

    @Test
    public void printFetchesTheDocumentsPdfAndStartsThePrintAppsPreview() throws Exception {
        // Registering the print app's package makes it count as installed, so printing goes
        // straight to its preview.
        PackageInfo app = new PackageInfo();
        app.packageName = "epson.print";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        stepsThreeAndFour();
        signed("101");
        BiLuSixKanYanActivity screen = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou).get();
        click(screen, R.id.bt_dayin);
        // Printing first fetches the document's PDF, so the test waits until the preview has
        // actually been started.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        // The preview is started by explicit component, with ACTION_SEND and a PDF type.
        assertEquals("epson.print/epson.print.ActivityDocsPrintPreview", preview.getComponent().flattenToString());
        assertEquals(Intent.ACTION_SEND + "|application/pdf", preview.getAction() + "|" + preview.getType());
        // The PDF is saved under Comm.filePath with the screen's xianxingName as its name, and it
        // is shared through the app's file provider.
        File pdf = new File(Comm.filePath + screen.xianxingName + ".pdf");
        Uri uri = preview.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralbeto.yc.provider", uri.getAuthority());
        assertEquals(pdf.getName(), uri.getLastPathSegment());
        // The bytes on disk must equal what printBook returns for this case with type "1".
        byte[] made = backend.file(post("printBook", "id", CASE, "type", "1").getString("data"));
        assertArrayEquals(made, Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void printingUnsignedIsRefused() throws Exception {
        stepsThreeAndFour();
        List<ActivityController<? extends PrintActivity>> screens = Arrays.asList(
                open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou),
                open(BiLuSixChuFaActivity.class, "102", R.id.tv_xingwei),
                open(BiLuSixXianXingActivity.class, "103", R.id.tv_anyou));
        // None of the three screens is signed, and refused prints must not reach the backend.
        int requests = backend.requests();
        for (ActivityController<? extends PrintActivity> screen : screens) {
            // Resetting before each click keeps the previous screen's toast from passing the
            // check.
            ShadowToast.reset();
            click(screen.get(), R.id.bt_dayin);
            assertEquals("请先进行签名！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
        }
        // The offer to download the print app is not left showing either.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(requests, backend.requests());
    }

    /**
     * The print app's APK is offered and installed; a failed download (stand-in unreachable) closes the download
     * dialog, and the user can try again; no loader is left over the screen, the inspection record's included.
     */
    @Test
    public void withoutThePrintAppItsApkIsOfferedAndInstalled() throws Exception {
        stepsThreeAndFour();
        signed("103");
        signed("101");
        BiLuSixXianXingActivity screen = open(BiLuSixXianXingActivity.class, "103", R.id.tv_anyou).get();
        // Binding port 0 and then closing the socket yields a local port with nothing listening on
        // it.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String port = System.getProperty("http.proxyPort");
        // http.proxyPort points at that closed port for the first attempt, so the download cannot
        // connect; the finally block restores the previous value.
        System.setProperty("http.proxyPort", "" + closed);
        try {
            offerAndDownload(screen);
            await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast, the download dialog has been closed.
            assertFalse(screen.mProgressBar.isShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }

        // A second attempt, from the inspection record with the property restored, completes.
        BiLuSixKanYanActivity record = open(BiLuSixKanYanActivity.class, "101", R.id.tv_anyou).get();
        offerAndDownload(record);
        await(() -> shadowOf(record).peekNextStartedActivity() != null);
        Intent install = shadowOf(record).getNextStartedActivity();
        // The download is saved as NanyangSM.apk under Comm.filePath and opened for install
        // through the file provider, and its bytes must match the backend's upload/APK/aps.apk.
        assertEquals(Intent.ACTION_VIEW + "|application/vnd.android.package-archive", install.getAction() + "|" + install.getType());
        assertEquals("content://com.ralbeto.yc.provider/files/NanyangSM.apk", install.getData().toString());
        assertArrayEquals(backend.file("upload/APK/aps.apk"), Files.readAllBytes(new File(Comm.filePath, "NanyangSM.apk").toPath()));
        // No progress dialog is still showing once the install has started.
        assertFalse(loading());
    }

    private static boolean loading() {
        // True while any ProgressDialog that was shown is still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    private static void offerAndDownload(PrintActivity screen) {
        // With the print app absent, printing first asks whether to download it.
        click(screen, R.id.bt_dayin);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("打印程序不存在,是否下载？", shadowOf(offer).getMessage().toString());
        // No loader is shown while the offer is still waiting for an answer.
        assertFalse(loading());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer starts the download, with the screen's mProgressBar showing.
        assertTrue(screen.mProgressBar.isShowing());
    }
}
