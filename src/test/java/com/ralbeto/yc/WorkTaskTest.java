/*
 * Drives the work-task screen for user 1001 against the checks held in backend.yc. open builds the
 * screen and waits for the to-do tab. row lays a list out so a position has a view. decide clicks
 * a row button and confirms the dialog it opens. result reads a check's stored result. Deciding a
 * task moves it from the to-do tab to the done tab, while refusals for blank input or an unknown
 * assignee leave it in place. Tests change backend.yc.checks before opening, so the screen loads
 * the changed list.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.yc.util.MyViewPager;
import com.ralbeto.yc.view.tab.work.WorkActivity;
import com.ralbeto.yc.view.tab.work.WorkAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class WorkTaskTest extends AppTest {

    private WorkActivity work;
    private RecyclerView toDo;

    /** The work tasks of user 1001, with the to-do tab loaded. */
    private void open(int expected) {
        loggedIn();
        work = Robolectric.buildActivity(WorkActivity.class).setup().get();
        toDo = work.findViewById(R.id.rv_daiban);
        // The list is filled from a backend answer after setup, so the expected count is awaited.
        await(() -> toDo.getAdapter().getItemCount() == expected);
    }

    private View row(RecyclerView list, int position) {
        // A height spec of 0 is UNSPECIFIED, and the 10000 px tall layout gives room for the rows
        // used here. findViewHolderForAdapterPosition then finds a holder; for a row that was not
        // laid out it would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks a row's button, types into the dialog it opens (if any) and confirms. */
    private void decide(int position, int button, String typed) {
        shadowOf(Looper.getMainLooper()).idle();
        row(toDo, position).findViewById(button).performClick();
        // A null text skips the dialog, for buttons that act at once.
        if (typed != null) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String result(String id) {
        for (Map<String, Object> check : backend.yc.checks) {
            if (id.equals(check.get("id"))) return (String) check.get("result");
        }
        return null;
    }

    /** Two more 12313 complaints for user 1001, after the seeded ones. */
    private static void more12313() {
        for (String id : new String[]{"5102", "5202"}) {
            // Copying the map keeps every other field of the check at index 1, such as its owner
            // and state, and changes only id and time.
            Map<String, Object> check = new LinkedHashMap<>(backend.yc.checks.get(1));
            check.put("id", id);
            // The time is built from the id's second digit, so 5102 and 5202 get different times.
            check.put("time", "2026-12-1" + id.charAt(1) + " 09:00:00");
            backend.yc.checks.add(check);
        }
    }

    @Test
    public void decidedTasksMoveToTheDoneTab() {
        more12313();
        // There are five to-do rows: the three seeded for user 1001 plus the two added.
        open(5);
        View first = row(toDo, 0);
        assertEquals("零售户许可证延续核查", text(first, R.id.tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_check).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_12313).getVisibility());
        assertEquals(View.VISIBLE, row(toDo, 1).findViewById(R.id.ll_12313).getVisibility());
        assertEquals(View.GONE, row(toDo, 1).findViewById(R.id.ll_check).getVisibility());

        // Each decision removes its row and the list reloads, so the next position refers to the
        // shorter list. Row 0 then holds 5002, and 5102 and then 5202 reach row 1 in turn, as the
        // results checked below show.
        decide(0, R.id.btn_pass, null);
        await(() -> toDo.getAdapter().getItemCount() == 4);
        decide(0, R.id.btn_sh_pass, null);
        await(() -> toDo.getAdapter().getItemCount() == 3);
        decide(1, R.id.btn_sh_back, "线索不实");
        await(() -> toDo.getAdapter().getItemCount() == 2);
        decide(1, R.id.btn_zhipai, "13800000002");
        await(() -> toDo.getAdapter().getItemCount() == 1);
        // The one row left is the licence check that was never decided.
        assertEquals("新办许可证实地核查", text(row(toDo, 0), R.id.tv_title));
        assertEquals("通过", result("5001"));
        assertEquals("审核通过", result("5002"));
        assertEquals("退回：线索不实", result("5102"));
        assertEquals("指派给李华", result("5202"));
        // the assignee gets it as a to-do (5004, 5006 and this one)
        assertEquals(3, backend.yc.checks.stream()
                .filter(c -> "1002".equals(c.get("userId")) && "0".equals(c.get("state"))).count());

        ((MyViewPager) work.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView done = work.findViewById(R.id.rv_yiban);
        // The done tab holds the four decisions made here plus one check that was already done.
        await(() -> done.getAdapter().getItemCount() == 5);
        List<String> results = new ArrayList<>();
        for (int i = 0; i < 5; i++) results.add(text(row(done, i), R.id.tv_result));
        // The first four rows are compared as a set, so their order among themselves is not
        // checked. The fifth must be the check that was already done.
        assertEquals(new TreeSet<>(List.of("通过", "审核通过", "退回：线索不实", "指派给李华")),
                new TreeSet<>(results.subList(0, 4)));
        assertEquals("通过", results.get(4));

        work.findViewById(R.id.btn_fab).performClick();
        Intent add = shadowOf(work).getNextStartedActivity();
        assertEquals(WorkAddActivity.class.getName(), add.getComponent().getClassName());
        // Building WorkAddActivity from the started intent checks only that it sets up without
        // error.
        Robolectric.buildActivity(WorkAddActivity.class, add).setup();
    }

    @Test
    public void withoutTasksBothTabsSayNone() {
        backend.yc.checks.clear();
        loggedIn();
        work = Robolectric.buildActivity(WorkActivity.class).setup().get();
        // Each list has its own tv_empty sibling under the same id, so it is found through the
        // list's parent rather than the activity.
        View toDoEmpty = ((View) work.findViewById(R.id.rv_daiban).getParent()).findViewById(R.id.tv_empty);
        View doneEmpty = ((View) work.findViewById(R.id.rv_yiban).getParent()).findViewById(R.id.tv_empty);
        await(() -> toDoEmpty.getVisibility() == View.VISIBLE && doneEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusedDecisionsKeepTheTask() {
        open(3);
        int requests = backend.requests();
        // A blank reason and an empty phone number are refused before any request, as the
        // unchanged request count confirms.
        decide(1, R.id.btn_sh_back, " ");
        assertEquals("请输入退回原因", ShadowToast.getTextOfLatestToast());
        decide(1, R.id.btn_zhipai, "");
        assertEquals("请输入指派人员手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requests());

        // An unknown phone number does reach the backend, which refuses it. The task stays, the
        // count remains 3 and check 5002 keeps its empty result.
        decide(1, R.id.btn_zhipai, "13900000000");
        await(() -> "指派人员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, toDo.getAdapter().getItemCount());
        assertEquals("", result("5002"));
    }
}
