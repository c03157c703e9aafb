/*
 * Robolectric tests of step five of a case record: the screen listing the case's photo records,
 * and the form that adds or edits one. Each test opens a screen through the inherited helpers and
 * drives it with clicks and pickers. It then checks either the views or the records the test
 * backend stored on submit. The list and the form are linked by the record id passed when a row is
 * clicked, and by the list reloading on resume after a save. The seeded CASE1 has one stored
 * record, so tests that count stored records start from one.
 */
package com.ralbeto.bilu.add.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.five.choice.biaoti.ChoiceBitaoActivity;
import com.ralbeto.bilu.add.five.choice.ren.ChoiceRenActivity;
import com.ralbeto.bilu.add.four.BiLuFourActivity;
import com.ralbeto.bilu.add.second.chengbanren.ChengBanActivity;
import com.ralbeto.bilu.add.six.BiLuSixActivity;
import com.ralbeto.bilu.add.third.StepTest;
import com.ralbeto.yc.R;
import com.ralbeto.yc.imagepager.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FiveStepTest extends StepTest {

    @Test
    public void listsTheCaseRecordsAndGoesOnOrBack() throws Exception {
        // The seeded case has exactly one record, so row 0 is the only row and shows the seeded
        // title, name and time.
        BiLuFiveActivity five = open(BiLuFiveActivity.class, "id", CASE1);
        View record = row(five, R.id.recy_photo, 0);
        assertEquals(1, ((RecyclerView) five.findViewById(R.id.recy_photo)).getAdapter().getItemCount());
        assertEquals("涉案卷烟", text(record, R.id.tv_title));
        assertEquals("赵建国", text(record, R.id.tv_name));
        assertEquals("2026-11-20 09:40:00", text(record, R.id.tv_time));
        // Next goes to step six and previous goes to step four. Both pass the case id on and close
        // this screen, so a second instance is opened to test the back path.
        click(five, R.id.bt_xyb);
        started(five, BiLuSixActivity.class, CASE1);
        assertTrue(five.isFinishing());

        BiLuFiveActivity again = open(BiLuFiveActivity.class, "id", CASE1);
        click(again, R.id.tv_syb);
        started(again, BiLuFourActivity.class, CASE1);
        assertTrue(again.isFinishing());
    }

    @Test
    public void addsARecordWithTitlePhotosTimePlaceCollectorsAndPerson() throws Exception {
        // A fresh case is used so that the new record is the only row of its list and can be found
        // at row 0 after the reload.
        newCase(CASE5, 5);
        // The controller is kept so the list screen can later be paused and resumed, which is when
        // it is expected to fetch its records again.
        ActivityController<BiLuFiveActivity> controller = controller(BiLuFiveActivity.class, "id", CASE5);
        BiLuFiveActivity five = controller.get();
        click(five, R.id.tv_add);
        FiveAddActivity add = next(five, FiveAddActivity.class, CASE5);
        assertEquals("宛城区烟草专卖局", text(add, R.id.tv_danweiname));
        click(add, R.id.tv_title);
        // Row 1 of the title picker sets the identity-card title and its description, and gives
        // the form two photo slots.
        pickIn(add, ChoiceBitaoActivity.class, choice -> row(choice, R.id.recy_biaoti, 1).performClick());
        assertEquals("当事人身份证", text(add, R.id.tv_title));
        assertEquals("当事人居民身份证正面、反面照片。", text(add, R.id.tv_shuoming));
        photo(add, R.id.recy_five, 0);
        photo(add, R.id.recy_five, 1);
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recy_five)).getAdapter().getItemCount());
        assertEquals("反面", text(row(add, R.id.recy_five, 1), R.id.tv_upload));
        assertEquals(View.VISIBLE, row(add, R.id.recy_five, 1).findViewById(R.id.iv_delete).getVisibility());
        // The location is set before the address button is tapped, and the saved checkAddress
        // below must equal it.
        pickTime(add);
        locatedAt("南阳市宛城区汉冶路 12 号");
        click(add, R.id.iv_address);
        click(add, R.id.tv_caijiren);
        // Rows 2 and 3 of the colleague list are ticked, and the saved userId and userName below
        // join their ids and labels with commas.
        pickIn(add, ChengBanActivity.class, choice -> {
            row(choice, R.id.recycle, 2).findViewById(R.id.ll_dx).performClick();
            row(choice, R.id.recycle, 3).findViewById(R.id.ll_dx).performClick();
            click(choice, R.id.tv_confirm);
        });
        click(add, R.id.tv_choice_ren);
        pickIn(add, ChoiceRenActivity.class, choice -> row(choice, R.id.recy_car, 0).performClick());
        assertEquals("杜海涛", text(add, R.id.tv_name));
        click(add, R.id.tv_submit);
        // settle lets the upload and save requests finish before the form is expected to close.
        settle();
        assertTrue(add.isFinishing());

        // The seeded CASE1 record sits at index 0, so the new record is appended at index 1.
        Map<String, Object> saved = backend.bilu35.casePhotos.get(1);
        assertEquals(CASE5, saved.get("caseId"));
        // The stored title type is the code of the title row picked above, not its text.
        assertEquals("113", saved.get("photoTitleType"));
        assertEquals("杜海涛", saved.get("name"));
        assertEquals(text(add, R.id.tv_time), saved.get("collectTime"));
        assertEquals("南阳市宛城区汉冶路 12 号", saved.get("checkAddress"));
        assertEquals("1003,1004", saved.get("userId"));
        assertEquals("王强[ZF4113003],赵敏[ZF4113004]", saved.get("userName"));
        // Each url field must equal the file path of one upload, matched in the order the uploads
        // are iterated, so photos must be uploaded in slot order.
        Iterator<Map<String, Object>> uploads = backend.yc.uploads.values().iterator();
        assertEquals(uploads.next().get("filePath"), saved.get("url1"));
        assertEquals(uploads.next().get("filePath"), saved.get("url2"));
        assertEquals("2", saved.get("num"));
        // Pausing and resuming the list screen must reload its records, and the new record is then
        // expected at the top.
        controller.pause().resume();
        settle();
        assertEquals("当事人身份证", text(row(five, R.id.recy_photo, 0), R.id.tv_title));
    }

    /** With the first of two slots empty: the second photo is previewed as itself, the photo button fills the first. */
    @Test
    public void photoIsPreviewedAndAddedInItsOwnSlot() throws Exception {
        FiveAddActivity add = open(FiveAddActivity.class, "id", CASE1);
        click(add, R.id.tv_title);
        pickIn(add, ChoiceBitaoActivity.class, choice -> row(choice, R.id.recy_biaoti, 1).performClick());
        photo(add, R.id.recy_five, 1);
        // Only slot 1 holds a photo. The pager gets the list of filled photos only, so it receives
        // one url at index 0 rather than index 1.
        row(add, R.id.recy_five, 1).findViewById(R.id.ll_imgck).performClick();
        Intent preview = shadowOf(add).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, ((List<?>) preview.getSerializableExtra("image_urls")).size());
        assertEquals(0, preview.getIntExtra("image_index", -1));
        // The photo button with a gallery pick fills the empty slot 0, after which both slots show
        // a delete icon.
        click(add, R.id.iv_img1);
        gallery(add);
        settle();
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, row(add, R.id.recy_five, i).findViewById(R.id.iv_delete).getVisibility());
        }
    }

    /** Confirms the time picker the time field opens. */
    private static void pickTime(Activity add) {
        click(add, R.id.tv_time);
        // The picker's confirm view is found by its "submit" tag in the latest dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(text(add, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void missingNameTitlePhotoTimeOrCollectorStopsTheSave() throws Exception {
        // Each step supplies only the field the last refusal named, so the next message proves the
        // order of the checks: name, title, photo, time, collectors.
        FiveAddActivity add = open(FiveAddActivity.class, "id", CASE1);
        type(add, R.id.tv_name, "");
        refused(add, "请上传输入被检查人名称！");
        type(add, R.id.tv_name, "赵建国");
        refused(add, "请选择照片标题！");
        click(add, R.id.tv_title);
        // Row 0 of the title picker is the cigarette title, so the photo message that follows
        // names cigarette photos.
        pickIn(add, ChoiceBitaoActivity.class, choice -> row(choice, R.id.recy_biaoti, 0).performClick());
        refused(add, "请上传卷烟照片！");
        photo(add, R.id.recy_five, 0);
        refused(add, "请选择采集时间！");
        pickTime(add);
        refused(add, "请选择采集人！");
        // No refused submit stored anything, so only the seeded record remains.
        assertEquals(1, backend.bilu35.casePhotos.size());
    }

    private static void refused(Activity add, String toast) {
        click(add, R.id.tv_submit);
        // settle runs pending work first, so the toast read below is the one this submit produced.
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedRecordShowsItsValuesAndSavesAChange() throws Exception {
        BiLuFiveActivity five = open(BiLuFiveActivity.class, "id", CASE1);
        // Tapping a row opens the form in edit mode, passing the case id and the record's id as
        // mId.
        row(five, R.id.recy_photo, 0).performClick();
        Intent intent = started(five, FiveAddActivity.class, CASE1);
        assertEquals("3401", intent.getStringExtra("mId"));
        // The form is launched from the very Intent the list started, so it receives the same
        // extras.
        FiveAddActivity edit = launch(FiveAddActivity.class, intent).get();
        assertEquals("涉案卷烟", text(edit, R.id.tv_title));
        assertEquals("赵建国", text(edit, R.id.tv_name));
        assertEquals("2026-11-20 09:40:00", text(edit, R.id.tv_time));
        assertEquals("南阳市宛城区东关大街 126 号", text(edit, R.id.tv_address));
        assertEquals("张明[ZF4113001],李华[ZF4113002]", text(edit, R.id.tv_caijiren));
        assertEquals("现场查获的涉案卷烟，已逐条清点拍照。", text(edit, R.id.tv_shuoming));
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recy_five)).getAdapter().getItemCount());
        // Only the remark is changed. The other saved fields must keep their loaded values.
        type(edit, R.id.tv_shuoming, "复核后补充：共 12 条。");
        click(edit, R.id.tv_submit);
        settle();
        assertTrue(edit.isFinishing());
        // An edit updates the record in place, so the count stays at one.
        assertEquals(1, backend.bilu35.casePhotos.size());
        Map<String, Object> saved = backend.bilu35.casePhotos.get(0);
        assertEquals("复核后补充：共 12 条。", saved.get("remark"));
        assertEquals("1001,1002", saved.get("userId"));
        assertEquals("app/image/seed_photo_3401.png", saved.get("url1"));
    }

    @Test
    public void dictatesIntoTheFocusedField() throws Exception {
        FiveAddActivity add = open(FiveAddActivity.class, "id", CASE1);
        EditText remark = add.findViewById(R.id.tv_shuoming);
        remark.setText("现场：");
        remark.requestFocus();
        // The cursor is put after the three characters already there, which is where the dictated
        // text must be inserted.
        remark.setSelection(3);
        // The microphone button starts recognition, and the test then hands the latest recognizer
        // one result.
        click(add, R.id.iv_fang);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("查获卷烟十条")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // The result is inserted at the cursor of the focused field, after the existing prefix.
        assertEquals("现场：查获卷烟十条", remark.getText().toString());
    }
}
