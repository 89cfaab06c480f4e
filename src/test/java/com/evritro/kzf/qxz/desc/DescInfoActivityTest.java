/*
 * Checks the apprentice list screen against the server's two records: the total and valid counts,
 * and one row per record with nickname, valid label and contribution in yuan. A second test stops
 * the server before the screen starts. A failed request must then leave the screen open and empty
 * and show a network-error toast.
 */
package com.evritro.kzf.qxz.desc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.StubTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DescInfoActivityTest extends StubTest {

    @Test
    public void showsTheCountsAndOneRowPerRecord() {
        DescInfoActivity activity = start(DescInfoActivity.class, null);
        final TextView total = activity.findViewById(R.id.tv_total_desc_count);
        // The counts fill in only when the request returns, so the test waits on the total first.
        waitFor(() -> total.length() > 0);

        assertEquals("2", total.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_valid_desc_count)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recy_record);
        assertEquals(2, rows.getChildCount());
        assertEquals("小明", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("有效", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_valid)).getText().toString());
        // The first record's contribution of 120 cents shows as 1.20.
        assertEquals("1.20", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_contribution)).getText().toString());
        assertEquals("无效", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_valid)).getText().toString());
    }

    @Test
    public void aServerFailureLeavesTheScreenStandingAndTellsTheUser() {
        // With the server stopped first, the screen's request fails with a connection error.
        stub.stop();
        DescInfoActivity activity = start(DescInfoActivity.class, null);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_total_desc_count)).getText().toString());
    }
}
