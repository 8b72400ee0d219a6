package com.norronor.portal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
        RxJavaPlugins.reset();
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
        // requests run on the calling thread, so the (empty) answer is in once the main looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MessageDetailsActivity details = openDetails(detailsIntent("冲账审批", "deductAudit"));
        RecyclerView cards = details.findViewById(R.id.rv_cards);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(0, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.tv_message_hint).getVisibility());
    }

    @Test
    public void anOpenedNotificationLandsOnItsCategory() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"title\":\"房价调整审批：杭州西湖店\",\"content\":\"双床房 368 → 388，待审批。\",\"categoryCode\":\"priceAudit\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), started.getComponent().getClassName());
        MessageDetailsActivity details = openDetails(started);
        RecyclerView cards = details.findViewById(R.id.rv_cards);
        BackendTestSupport.waitFor(() -> cards.getAdapter().getItemCount() > 0);

        assertEquals("流程消息", ((TextView) details.findViewById(R.id.titleTv)).getText().toString());
        // 1 read, the hint row, 1 unread
        assertEquals(3, cards.getAdapter().getItemCount());
    }
}
