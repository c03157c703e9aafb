/*
 * Drives the step-four code-range screens end to end against the test backend. Before each test a
 * real and a fake cigarette are stored for the case, and the code screen lists only the real one.
 * Tapping it opens the add screen, whose saved ranges land in backend.bilu4.codes. Each range is
 * typed as six parts, qian1 to qian3 and hou1 to hou3, which are joined into a 16-character
 * preCode and nextCode, plus a count. The tests cover a full add, filling from a stored print
 * code, star padding, the letter button, a submit made before the origin is known, each refusal
 * toast, and editing and then deleting a range.
 */
package com.ralbeto.bilu.add.four;

import static com.ralbeto.bilu.add.four.BiLuFourTest.CASE;
import static com.ralbeto.bilu.add.four.BiLuFourTest.click;
import static com.ralbeto.bilu.add.four.BiLuFourTest.laidOut;
import static com.ralbeto.bilu.add.four.BiLuFourTest.tap;
import static com.ralbeto.bilu.add.four.BiLuFourTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.four.xiaxing.JuanYanXiaXingActivity;
import com.ralbeto.bilu.add.four.xiaxing.add.XiaXingAddActivity;
import com.ralbeto.bilu.add.four.xiaxing.add.xxm.XxmListActivity;
import com.ralbeto.bilu.add.four.xiaxing.update.XiaXingUpdateActivity;
import com.ralbeto.yc.AppTest;
import com.ralbeto.yc.R;
import com.ralbeto.yc.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Step 4b: the 32-digit code ranges of the real cigarettes (add, from a print code, padding, checks, edit, delete). */
public class CodeRangeTest extends AppTest {

    /**
     * Field ids in the order that fill and the tests index them: positions 0 to 5 are the code
     * parts and 6 is the count, so fill(add, null, null, null, null, null, null, "1") touches only
     * the count.
     */
    private static final int[] FIELDS = {R.id.et_qian1, R.id.et_qian2, R.id.et_qian3, R.id.et_hou1, R.id.et_hou2,
            R.id.et_hou3, R.id.et_number};
    /**
     * Id given to the real cigarette row. It is kept so tests can check that tapping the row
     * passes this id on, and that stored ranges carry it as smokeId.
     */
    private String real;

    /** The case's cigarette rows as step 4 stores them: a real one (whose id is kept) and a fake one. */
    @Before
    public void cigarettes() throws IOException {
        loggedIn();
        real = UUID.randomUUID().toString();
        // Type 1 is the real cigarette. The second row, type 2, is the fake one, and addScreen
        // expects a single row, which shows the code screen leaves the fake one out.
        post("/addCaseSmoke1", "userId", "1001", "id", real, "caseId", CASE, "name", "宛城(硬红)",
                "bar", "6903502100138", "retail", "110.00", "type", "1", "num", "2.0");
        post("/addCaseSmoke1", "userId", "1001", "id", UUID.randomUUID().toString(), "caseId", CASE,
                "name", "宛城(软蓝)", "bar", "6903502100268", "retail", "150.00", "type", "2", "num", "1.0");
    }

    /**
     * Params alternate key and value, so an odd count would index past the end. The response is
     * closed unread, so a failing endpoint goes unnoticed here.
     */
    private static void post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + backend.port() + path)
                .post(form.build()).build()).execute().close();
    }

    /** The code screen as step 4 opens it after a save with real cigarettes. */
    private JuanYanXiaXingActivity codeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuanYanXiaXingActivity.class).putExtra("id", CASE);
        JuanYanXiaXingActivity screen = Robolectric.buildActivity(JuanYanXiaXingActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycle);
        // Waits for the fetched rows, so callers never see an empty adapter.
        await(() -> rows.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** The add screen opened by tapping the real cigarette, once its list and the user's area are looked up. */
    private XiaXingAddActivity addScreen() {
        JuanYanXiaXingActivity screen = codeScreen();
        RecyclerView rows = screen.findViewById(R.id.recycle);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping row 0 must start the add screen for the real cigarette, with its id as smokeId.
        tap(rows, 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(XiaXingAddActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(real, intent.getStringExtra("smokeId"));
        XiaXingAddActivity add = Robolectric.buildActivity(XiaXingAddActivity.class, intent).setup().get();
        // Both conditions matter. tv_num at "0" shows that the cigarette's range list has loaded,
        // and tv_source shows that the origin has been looked up from the user's area.
        await(() -> "0".equals(text(add, R.id.tv_num)) && "河南省南阳市宛城区".equals(text(add, R.id.tv_source)));
        return add;
    }

    /** Types into the fields in screen order (qian1-3, hou1-3, number); null leaves a field as it is. */
    private static void fill(Activity screen, String... values) {
        // Null leaves a field as it is, and so does any field past the last value given, which
        // lets tests change one part at a time.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    /**
     * Nothing is awaited after the click, so the refusal toast has to be shown synchronously.
     */
    private static void refused(Activity screen, String toast) {
        click(screen.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsRangeForRealCigaretteWithLookedUpOrigin() {
        XiaXingAddActivity add = addScreen();
        // hou2 opens already holding the user's six-digit area, which is why the later fills pass
        // null for it.
        assertEquals("411302", text(add, R.id.et_hou2));
        // qian1 takes 5 characters, qian2 takes 9 and qian3 takes 2.
        fill(add, "41203", "123456789", "01");
        // Typing the two characters of qian3 moves focus on to hou1.
        assertTrue(add.findViewById(R.id.et_hou1).isFocused());
        fill(add, null, null, null, "4113", null, "000123", "1");
        // Both counters read 16: 5 + 9 + 2 for the first half and 4 + 6 + 6 for the second.
        assertEquals("16", text(add, R.id.tv_qian4));
        assertEquals("16", text(add, R.id.tv_hou4));
        click(add.findViewById(R.id.tv_submit));
        // tv_num going from 0 to 1 shows that the saved range was reloaded into the list.
        await(() -> "1".equals(text(add, R.id.tv_num)));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recycle)).getAdapter().getItemCount());
        // The backend keeps each stored range as its request map, so saved fields can be read back
        // by name.
        Map<String, Object> code = backend.bilu4.codes.get(0);
        assertEquals(real, code.get("smokeId"));
        // preCode is "41203" + "123456789" + "01" and nextCode is "4113" + "411302" + "000123",
        // each part in screen order.
        assertEquals("4120312345678901", code.get("preCode"));
        assertEquals("4113411302000123", code.get("nextCode"));
        assertEquals("河南省南阳市宛城区", code.get("source"));
        assertEquals("宛城区", code.get("area"));
        // ready for the next range: the entered parts cleared, the area kept
        assertEquals("", text(add, R.id.et_qian1));
        assertEquals("", text(add, R.id.et_hou3));
        assertEquals("411302", text(add, R.id.et_hou2));
    }

    @Test
    public void storedPrintCodeFillsTheForm() {
        XiaXingAddActivity add = addScreen();
        // tv_xz starts the stored print codes for a result, and the test builds that list screen
        // from the started intent itself.
        click(add.findViewById(R.id.tv_xz));
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        XxmListActivity list = Robolectric.buildActivity(XxmListActivity.class, request).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_xxm);
        // The backend holds three stored print codes, and the test picks row 1.
        await(() -> rows.getAdapter().getItemCount() == 3);
        tap(rows, 1, 0);
        // Picking a row finishes the list with a result, which the test hands back to the add
        // screen.
        assertTrue(list.isFinishing());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The picked code fills every part, stars included, and the origin is then looked up from
        // its hou2, 330106.
        String[] parts = {"41115", "987654321", "**", "3301", "330106", "008801"};
        for (int i = 0; i < parts.length; i++) assertEquals(parts[i], text(add, FIELDS[i]));
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_source));

        // The print code leaves the count unfilled, so it is typed before submitting.
        fill(add, null, null, null, null, null, null, "1");
        click(add.findViewById(R.id.tv_submit));
        await(() -> backend.bilu4.codes.size() == 1);
        // The stars pass into the saved preCode unchanged, and the province is stored as its own
        // field next to the full source.
        assertEquals("41115987654321**", backend.bilu4.codes.get(0).get("preCode"));
        assertEquals("浙江省", backend.bilu4.codes.get(0).get("province"));
    }

    @Test
    public void paddingWithStarsKeepsTypedDigitsAndPassesTheChecks() {
        XiaXingAddActivity add = addScreen();
        // Only qian1 "412" and hou1 "41" are typed; hou2 already holds the area.
        fill(add, "412", null, null, "41");
        // bt3 pads each part with trailing stars up to its length. "412" becomes "412**", the
        // empty qian2 becomes nine stars and "41" becomes "41**", while the full hou2 stays as it
        // is.
        click(add.findViewById(R.id.bt3));
        String[] padded = {"412**", "*********", "**", "41**", "411302", "******"};
        for (int i = 0; i < padded.length; i++) assertEquals(padded[i], text(add, FIELDS[i]));
        fill(add, null, null, null, null, null, null, "1");
        click(add.findViewById(R.id.tv_submit));
        await(() -> backend.bilu4.codes.size() == 1);
        // The padded parts join to 5 + 9 + 2 = 16 characters: "412**", nine stars and "**".
        assertEquals("412*************", backend.bilu4.codes.get(0).get("preCode"));
        assertEquals("41**411302******", backend.bilu4.codes.get(0).get("nextCode"));
    }

    @Test
    public void serialTypedWithTheLetterButtonIsAdded() {
        XiaXingAddActivity add = addScreen();
        // qian3 is left empty so that the letter button can supply it.
        fill(add, "41203", "123456789", null, "4113", null, "000123", "1");
        // bt1 writes into the focused field, so qian3 is given focus first.
        add.findViewById(R.id.et_qian3).requestFocus();
        click(add.findViewById(R.id.bt1));
        // The button's letters fill qian3 as its two characters, and the later check on the last
        // two passes them.
        assertEquals("YC", text(add, R.id.et_qian3));
        click(add.findViewById(R.id.tv_submit));
        await(() -> backend.bilu4.codes.size() == 1);
        assertEquals("41203123456789YC", backend.bilu4.codes.get(0).get("preCode"));
    }

    /** A user without a 6-digit area types the region and submits before its origin has been looked up. */
    @Test
    public void codeSubmittedBeforeItsOriginIsKnownWaitsForIt() {
        // Clearing the stored area leaves hou2 empty on open, so no origin is looked up until the
        // region is typed.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "area", "");
        // The add screen is opened directly with caseId and smokeId, without going through the
        // code screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaXingAddActivity.class)
                .putExtra("caseId", CASE).putExtra("smokeId", real);
        XiaXingAddActivity add = Robolectric.buildActivity(XiaXingAddActivity.class, intent).setup().get();
        fill(add, "41203", "123456789", "01", "4113", "411302", "000123", "1");
        // performClick runs at once, before the lookup started by the typed region has answered,
        // so the submit is refused.
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("未获取到来源地", ShadowToast.getTextOfLatestToast());
        // Once the origin arrives, the same form is accepted and stored.
        await(() -> "河南省南阳市宛城区".equals(text(add, R.id.tv_source)));
        click(add.findViewById(R.id.tv_submit));
        await(() -> backend.bilu4.codes.size() == 1);
    }

    @Test
    public void wrongCodesAreRefusedWithTheirToasts() {
        XiaXingAddActivity add = addScreen();
        // Each fill below fixes the cause of the previous refusal and brings in the next one. Here
        // qian1 has only 4 characters.
        fill(add, "4120", "123456789", "01", "4113", null, "000123", "1");
        refused(add, "上行码日期位长度不对！");
        // qian1 now has 5 characters, but its leading characters fail the check; "41232" is
        // refused by the same rule.
        fill(add, "41303");
        refused(add, "请仔细核对前16位下行码前5位！");
        fill(add, "41232");
        refused(add, "请仔细核对前16位下行码前5位！");
        // qian1 is valid again, and qian3 "51" trips the check on the last two characters.
        fill(add, "41203", null, "51");
        refused(add, "请仔细核对前16位下行码后2位！");
        // qian3 is set back to "01", and a 5-character hou3 is too short.
        fill(add, null, null, "01", null, null, "00012");
        refused(add, "下行码客户区域长度不对！");
        // With all parts valid, a count of 2 is refused because a range here allows at most 1.
        fill(add, null, null, null, null, null, "000123", "2");
        refused(add, "数量最多为1！");
        // None of the refused submits reached the backend.
        assertTrue(backend.bilu4.codes.isEmpty());
    }

    @Test
    public void rangeIsEditedWithNewOriginAndDeleted() throws IOException {
        // Stores a range directly with an empty source, so any origin the update screen shows has
        // to come from looking up hou2.
        post("/addCaseSmokeCode", "userId", "1001", "caseId", CASE, "smokeId", real,
                "preCode", "4120312345678901", "nextCode", "4113411302000123", "num", "1", "source", "");
        JuanYanXiaXingActivity screen = codeScreen();
        RecyclerView rows = laidOut(screen.findViewById(R.id.recycle));
        // Each cigarette row holds its own list of ranges, recy_jichu, whose items show preCode
        // and nextCode joined by " / ".
        RecyclerView ranges = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_jichu);
        assertEquals("4120312345678901 / 4113411302000123", text(laidOut(ranges).getChildAt(0), R.id.tv_code));
        // Tapping the range starts the update screen, carrying the cigarette's name.
        tap(ranges, 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(XiaXingUpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("宛城(硬红)", intent.getStringExtra("name"));

        XiaXingUpdateActivity update = Robolectric.buildActivity(XiaXingUpdateActivity.class, intent).setup().get();
        // The update screen splits the stored nextCode back into parts, with hou1 taking its first
        // four characters.
        assertEquals("4113", text(update, R.id.et_hou1));
        assertEquals("河南省南阳市宛城区", text(update, R.id.tv_source));
        // A 4-character hou3 is refused before anything is sent.
        fill(update, null, null, null, null, null, "0001");
        refused(update, "下行码客户区域长度不对！");
        // The new area 330106 starts a fresh origin lookup, and hou3 gets its full 6 characters
        // back.
        fill(update, null, null, null, null, "330106", "000123");
        await(() -> "浙江省杭州市西湖区".equals(text(update, R.id.tv_source)));
        click(update.findViewById(R.id.tv_submit));
        await(update::isFinishing);
        Map<String, Object> code = backend.bilu4.codes.get(0);
        // The stored nextCode now has the new area in its middle, and the source is the newly
        // looked-up one.
        assertEquals("4113330106000123", code.get("nextCode"));
        assertEquals("浙江省杭州市西湖区", code.get("source"));

        // A fresh update screen is built from the same intent for the delete menu action, which is
        // confirmed through the dialog's positive button.
        XiaXingUpdateActivity again = Robolectric.buildActivity(XiaXingUpdateActivity.class, intent).setup().get();
        shadowOf(again).clickMenuItem(R.id.action_delete);
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(again::isFinishing);
        assertTrue(backend.bilu4.codes.isEmpty());
    }
}
