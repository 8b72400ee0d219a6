/*
 * Checks PopupTreeView's hotel list: the first page, a search that narrows it, and the next page
 * loaded on scrolling to the end. setUp signs the demo user in and adds 30 Suzhou hotels in region
 * R120 to the backend's 5. That makes both the full list and the filtered list span two pages of
 * 20. rows binds every adapter position into a fresh holder to read the names, whether or not
 * those rows are on screen.
 */
package com.norronor.portal.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.fragment.PopupTreeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupTreeViewTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        // 5 demo hotels and 30 more in Suzhou: two pages of 20 in all, and two of Suzhou alone
        for (int i = 1; i <= 30; i++) {
            // %02d gives ids H301 to H330. Each name carries its number, so the order of the rows
            // can be checked.
            server.store().addHotel(String.format("H3%02d", i), "诺荣酒店(苏州" + i + "店)", "R120");
        }
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    @Test
    public void searchNarrowsTheListAndTheNextPageAppends() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callbacks do nothing; the test only reads the list.
        new PopupTreeView(activity).showPopup((node, value) -> { }, new RecyclerItemCallback() { });
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.myXrecView);
        // The first page holds 20 of the 35 hotels.
        BackendTestSupport.waitFor(() -> rows(list).size() == 20);
        assertTrue(rows(list).contains("诺荣酒店(上海外滩店)"));

        ((EditText) content.findViewById(R.id.seach_edt)).setText("苏州");
        BackendTestSupport.waitFor(() -> !rows(list).contains("诺荣酒店(上海外滩店)"));
        // The 30 Suzhou hotels still fill a whole first page of 20.
        assertEquals(20, rows(list).size());
        for (String name : rows(list)) {
            assertTrue(name, name.contains("苏州"));
        }

        // at the end of the list the next page of the same search is asked for and appended
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        BackendTestSupport.waitFor(() -> rows(list).size() == 30);
        // The second page is appended after the first, so the names run in order from 1 to 30.
        assertEquals("诺荣酒店(苏州1店)", rows(list).get(0));
        assertEquals("诺荣酒店(苏州30店)", rows(list).get(29));
        assertFalse(rows(list).contains("诺荣酒店(上海外滩店)"));
    }

    /** The names the list shows, bound row by row (the last row is the load-more text). */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for each position, so every row is read even when it is not attached.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv1);
            // The load-more row has no tv1 and is left out.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
