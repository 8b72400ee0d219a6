package com.norronor.portal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.alibaba.fastjson.JSON;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.MessageDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendServer server;
    private BackendStore store;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        store = server.store();
        // signed in as the demo user, as LoginActivity leaves it
        LoginActivity.sessionID = store.signIn(BackendStore.DEMO_USER);
        OneIdUserInfo user = new OneIdUserInfo();
        user.setUserAccountID(BackendStore.DEMO_USER);
        user.setRealName("张伟");
        user.setPhone(BackendStore.DEMO_PHONE);
        MainActivity.mOneIdUserInfo = user;
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPref.getInstance(app).putString(app.getString(R.string.OneIdUserInfo), JSON.toJSONString(user));
    }

    @After
    public void tearDown() {
        LoginActivity.sessionID = "";
        BackendTestSupport.stop(server);
    }

    private MessageDetailsActivity openDetails(Intent intent) {
        return Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
    }

    private static Intent detailsIntent(String title, String categoryCode) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class)
                .putExtra("data", title).putExtra("data_1", categoryCode);
    }

    @Test
    public void aCategoryShowsItsMessagesWithTheBannerAndMarksThemRead() {
        assertEquals(4, store.unreadCount(BackendStore.DEMO_USER, "announcement"));
        MessageDetailsActivity details = openDetails(detailsIntent("集团公告", "announcement"));
        RecyclerView cards = details.findViewById(R.id.rv_cards);
        BackendTestSupport.waitFor(() -> cards.getAdapter().getItemCount() > 0);

        // 1 read, the hint row, 4 unread
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals("集团公告", ((TextView) details.findViewById(R.id.titleTv)).getText().toString());
        TextView banner = details.findViewById(R.id.tv_message_hint);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("4条新消息", banner.getText().toString());

        BackendTestSupport.waitFor(() -> store.unreadCount(BackendStore.DEMO_USER, "announcement") == 0);
        assertEquals(4, store.unreadCount(BackendStore.DEMO_USER));
    }

    @Test
    public void anEmptyCategoryShowsNoRows() {
        MessageDetailsActivity details = openDetails(detailsIntent("冲账审批", "deductAudit"));
        RecyclerView cards = details.findViewById(R.id.rv_cards);
        BackendTestSupport.waitFor(() -> !details.getRefreshLayout().getState().isOpening);

        assertEquals(0, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.tv_message_hint).getVisibility());
    }
}
