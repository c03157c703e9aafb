/*
 * Checks that the retailer picker and the cigarette picker show empty lists when a search matches
 * nothing. Each picker first waits for its full list, 6 retailers and 5 cigarettes, so the later
 * zero comes from the search and not from a list that never loaded. The retailer search runs when
 * its search button is clicked. The cigarette list filters again as soon as the text is set, with
 * no click.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbeto.bilu.add.four.juanyan.JuanYanActivity;
import com.ralbeto.yc.view.yichang.ShangHChoiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The retailer and cigarette pickers, on the searches of the yc stand-in. */
public class SearchTest extends AppTest {

    @Test
    public void searchesThatFindNothingShowEmptyLists() {
        loggedIn();
        ShangHChoiceActivity retailers = Robolectric.buildActivity(ShangHChoiceActivity.class).setup().get();
        TextView number = retailers.findViewById(R.id.tv_number);
        await(() -> "共6条".equals(number.getText().toString()));
        ((EditText) retailers.findViewById(R.id.et_search)).setText("解放路");
        shadowOf(Looper.getMainLooper()).idle();
        retailers.findViewById(R.id.tv_search).performClick();
        await(() -> "共0条".equals(number.getText().toString()));
        // The count label and the adapter must both be at zero, so the label is not left out of
        // step with the rows.
        assertEquals(0, ((RecyclerView) retailers.findViewById(R.id.recy_shanghu)).getAdapter().getItemCount());

        JuanYanActivity cigarettes = Robolectric.buildActivity(JuanYanActivity.class).setup().get();
        RecyclerView rows = cigarettes.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() == 5);
        ((EditText) cigarettes.findViewById(R.id.et_search)).setText("无此卷烟");
        await(() -> rows.getAdapter().getItemCount() == 0);
    }
}
