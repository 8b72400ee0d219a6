/*
 * Robolectric tests of TestActivity. They check that its RecyclerView shows four titled rows in
 * order, and that an ItemPresenter built on the screen's presenter hears each lifecycle event that
 * follows.
 */
package com.norronor.portal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronor.portal.R;
import com.norronor.portal.base.ItemPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsTheFourTitledRows() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Runs work posted to the main looper during setup, such as filling the adapter, before
        // the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Robolectric lays nothing out on its own. A measure spec of 0 is UNSPECIFIED, and the
        // explicit 1080x1920 layout then creates the row views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        List<String> titles = new ArrayList<>();
        // Only rows that fit in the 1920-pixel layout become children, so all four must fit for
        // this count to reach four.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        // The order is checked, including the repeated "aaaa" in the first and last rows.
        assertEquals(List.of("aaaa", "bbb", "ccc", "aaaa"), titles);
    }

    @Test
    public void itemPresentersHearEachEventOfTheScreenUnderItsOwnName() {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        List<String> heard = new ArrayList<>();
        // The presenter is never registered by hand. The test relies on the ItemPresenter
        // constructor attaching it to the screen's TestRecyclerPresenter, which getP() must be for
        // this cast to succeed.
        new ItemPresenter((TestRecyclerPresenter) screen.get().getP()) {
            @Override public void onResume() { heard.add("resume"); }
            @Override public void onPause() { heard.add("pause"); }
            @Override public void onStop() { heard.add("stop"); }
            @Override public void onDestroy() { heard.add("destroy"); }
            @Override public void bindView(View root) { }
            @Override public int getLayoutId() { return R.layout.item_test; }
        };
        // setup() already resumed the screen before the presenter existed, so that first resume is
        // not heard. The sequence begins with pause.
        screen.pause().resume().pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "pause", "stop", "destroy"), heard);
    }
}
