/*
 * Opens the followed-cattle screen from its home tile and checks its rows, unfollowing a cow and
 * lengthening a follow period through the AttentionDialog against the server's focus records. open
 * sets the fields a and list that every other helper reads, so each test calls it first.
 */
package com.ixlador.ngj.module.business.intelligent.follow;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.ixlador.ngj.module.business.intelligent.IntelligentActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FollowActivityTest extends AppTestCase {
    private Activity a;
    private RecyclerView list;

    /** Opens 特别关注 from its home tile (once the farm list answer has set the farm it asks for) and waits for the followed cattle. */
    private void open() {
        Activity home = login("13800000001", "123456");
        waitUntil(() -> "f1".equals(MainApplication.getInstance().getSid()));
        waitUntil(() -> {
            View tile = row(home.getWindow().getDecorView(), "特别关注");
            // The activity is stored from inside the lambda; the tile is clicked again until it
            // exists and an activity is built.
            return tile != null && tile.performClick() && (a = startNext()) != null;
        });
        list = a.findViewById(R.id.rcv_follow);
        // Waits until every adapter item has a laid-out child, since rows() reads children only.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
    }

    /** Each row as "ear number house state passed/days". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            out.add(text(r, R.id.tv_earmark) + " " + text(r, R.id.tv_num) + " " + text(r, R.id.tv_state) + " " + text(r, R.id.tv_followDay));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Presses the choice of the AttentionDialog on screen. */
    private void choose(int id) {
        // The dialog fragment is added and inflated asynchronously, so both it and its view are
        // awaited.
        waitUntil(() -> dialog() != null && dialog().getView() != null);
        dialog().getView().findViewById(id).performClick();
    }

    private DialogFragment dialog() {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("AttentionDialog");
    }

    @Test
    public void listsTheFollowedCattleOfTheFarm() {
        open();
        assertEquals("[DQ1003 A1 妊检 10/30天, DQ1004 A1 围产 14/15天]", rows().toString());
    }

    @Test
    public void unfollowsACow() {
        // With its house removed, DQ1004's row shows an empty house, which gives the trailing
        // space expected below.
        server.data.find("cattle", "n104").remove("cattleHouse"); // not housed yet: its row shows no house
        open();
        list.getChildAt(0).findViewById(R.id.iv_attention).performClick();
        // tv_one unfollows the first cow; its focus record fo1 is then gone and one row is left.
        choose(R.id.tv_one);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.data.find("focus", "fo1"));
        assertEquals("DQ1004 ", text(list.getChildAt(0), R.id.tv_earmark) + " " + text(list.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void extendsTheFollowPeriod() {
        open();
        list.getChildAt(0).performClick();
        // tv_two lengthens DQ1003's follow from 30 to 45 days, keeping the 10 days already passed.
        choose(R.id.tv_two);
        waitUntil(() -> rows().contains("DQ1003 A1 妊检 10/45天"));
        assertEquals(45, server.data.find("focus", "fo1").get("focusDay").getAsInt());
    }
}
