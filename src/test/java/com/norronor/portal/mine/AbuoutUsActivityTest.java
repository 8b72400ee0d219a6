/*
 * Checks that the about screen shows the description set in the server store, along with its title
 * and version line. The description is set before the activity is built, because the screen
 * requests it on creation.
 */
package com.norronor.portal.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norronor.backend.BackendServer;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.AbuoutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbuoutUsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    @Test
    public void aboutShowsTheServersDescription() {
        server.store().setDescription("诺荣门户：门店经营一手掌握。");
        AbuoutUsActivity about = Robolectric.buildActivity(AbuoutUsActivity.class).setup().get();
        TextView content = about.findViewById(R.id.contentTv);
        // The wait ends on non-empty text, so an empty description would never satisfy it.
        BackendTestSupport.waitFor(() -> content.getText().length() > 0);

        assertEquals("诺荣门户：门店经营一手掌握。", content.getText().toString());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("当前版本 V1.0.0", ((TextView) about.findViewById(R.id.version_name_tv)).getText().toString());
    }
}
