/*
 * Checks the Message tab and MessageDetailsActivity against a local BackendServer while signed in
 * as the demo user. setUp writes a session from the store and the user's info into SharedPref and
 * the static MainActivity.mOneIdUserInfo, the state a sign-in leaves, so tests can build
 * MainActivity directly. Rows come from making the tab's adapter create and bind a holder for a
 * position, independent of what the RecyclerView has laid out. Details screens are built from the
 * intent that the tap or notification started, and the store's unread counts confirm that opening
 * a category marks it read.
 */
package com.norronor.portal.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.adapter.PushingMessageAdapter;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.MessageDetailsActivity;
import com.norronor.portal.ui.fragment.MessageFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendServer server;
    private BackendStore store;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        store = server.store();
        // signed in as the demo user, as LoginActivity leaves it
        Context app = RuntimeEnvironment.getApplication();
        // The session id comes from the store's own sign-in, so the server accepts the requests
        // the screens make.
        SharedPref.getInstance(app).putString(app.getString(R.string.session_id), store.signIn(BackendStore.DEMO_USER));
        OneIdUserInfo user = new OneIdUserInfo();
        user.setUserAccountID(BackendStore.DEMO_USER);
        user.setRealName("张伟");
        user.setPhone(BackendStore.DEMO_PHONE);
        SharedPref.getInstance(app).putString(app.getString(R.string.OneIdUserInfo), JSON.toJSONString(user));
        // Set in memory as well as in preferences; the notification test clears only this field.
        MainActivity.mOneIdUserInfo = user;
    }

    @After
    public void tearDown() {
        // RxJavaPlugins hooks are global; without the reset, the trampoline io scheduler from
        // anEmptyCategoryShowsNoRows would make later tests run their requests on the calling
        // thread.
        RxJavaPlugins.reset();
        BackendTestSupport.stop(server);
    }

    /** The Message tab of a signed-in MainActivity, once its categories are in. */
    private static MessageFragment messageTab(MainActivity main) {
        main.findViewById(R.id.tab_message).performClick();
        MessageFragment tab = main.getMessageFragement();
        // The categories arrive from the server, so the tab is only returned once they are loaded.
        BackendTestSupport.waitFor(tab::isDataLoaded);
        return tab;
    }

    /** The tab's row i as its adapter binds it. */
    private static View row(MessageFragment tab, int i) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // A fresh holder is created and bound on every call, so the returned row always reflects
        // the adapter's current data, for example after the resume below.
        PushingMessageAdapter.PushingMessageViewHolder holder = tab.getAdapter().createViewHolder(list, tab.getAdapter().getItemViewType(i));
        tab.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A view's text, "" when it is hidden. */
    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Returning "" for a hidden view lets a hidden unread badge compare equal to an empty
        // expected count.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static MessageDetailsActivity openDetails(Intent intent) {
        return Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
    }

    private static RecyclerView cardsOnceIn(MessageDetailsActivity details) {
        RecyclerView cards = details.findViewById(R.id.rv_cards);
        BackendTestSupport.waitFor(() -> cards.getAdapter().getItemCount() > 0);
        return cards;
    }

    @Test
    public void theTabListsTheCategoriesWithTheirUnreadCounts() {
        MessageFragment tab = messageTab(Robolectric.buildActivity(MainActivity.class).setup().get());

        String[] names = {"集团公告", "流程消息", "运营简报", "冲账审批", "内控提醒", "营销提醒"};
        // An empty entry means the badge is hidden because that category has nothing unread.
        String[] unread = {"4", "1", "", "", "1", "2"};
        assertEquals(names.length, tab.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(tab, i), R.id.tv_title));
            // The category name is the failure message, so a mismatch names the row.
            assertEquals(names[i], unread[i], text(row(tab, i), R.id.tv_item_unread));
        }
        // The subtitle shows a category's latest message, or 暂无消息 when it has none.
        assertEquals("员工培训计划发布", text(row(tab, 0), R.id.tv_subtitle));
        assertEquals("暂无消息", text(row(tab, 3), R.id.tv_subtitle));
    }

    @Test
    public void aCategoryOpensWithItsMessagesAndTheBannerAndIsReadAfterwards() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MessageFragment tab = messageTab(controller.get());
        // Clicking a bound row starts MessageDetailsActivity from the main activity, whose intent
        // is read next.
        row(tab, 0).performClick();

        MessageDetailsActivity details = openDetails(shadowOf(controller.get()).getNextStartedActivity());
        RecyclerView cards = cardsOnceIn(details);
        assertEquals("集团公告", text(details.getWindow().getDecorView(), R.id.titleTv));
        // 1 read, the hint row, 4 unread
        assertEquals(6, cards.getAdapter().getItemCount());
        // The hint counts the unread messages, the 4 announcements.
        assertEquals("4条新消息", text(details.getWindow().getDecorView(), R.id.tv_message_hint));

        // The category is marked read on the server after the screen opens, so the test waits for
        // that request to land.
        BackendTestSupport.waitFor(() -> store.unreadCount(BackendStore.DEMO_USER, "announcement") == 0);
        // The total falls from 8 to 4: the 4 announcements are read, while 流程消息 1, 内控提醒 1 and 营销提醒
        // 2 remain.
        assertEquals(4, store.unreadCount(BackendStore.DEMO_USER));
        // back on the tab, its badge is gone
        controller.pause().resume();
        BackendTestSupport.waitFor(() -> text(row(tab, 0), R.id.tv_item_unread).isEmpty());
    }

    @Test
    public void anEmptyCategoryShowsNoRows() {
        // requests run on the calling thread, so the (empty) answer is in once the main looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The extras carry the category's display name and code as the tab would pass them; 冲账审批
        // has no messages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class)
                .putExtra("data", "冲账审批").putExtra("data_1", "deductAudit");
        MessageDetailsActivity details = openDetails(intent);
        // Idling the looper delivers the answer posted back to the main thread, so no waiting is
        // needed before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((RecyclerView) details.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
        // With no unread messages the hint is hidden, which text reports as "".
        assertEquals("", text(details.getWindow().getDecorView(), R.id.tv_message_hint));
    }

    @Test
    public void anOpenedNotificationLandsOnItsCategory() {
        // the tap starts the app's process anew: no user info is parsed yet
        MainActivity.mOneIdUserInfo = null;
        Application app = RuntimeEnvironment.getApplication();
        // The notification's extra JSON carries categoryCode priceAudit, and that code decides
        // which category the screen opens on.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"title\":\"房价调整审批：杭州西湖店\",\"content\":\"双床房 368 → 388，待审批。\",\"categoryCode\":\"priceAudit\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // No activity is open, so the details screen is started from the application.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), started.getComponent().getClassName());
        MessageDetailsActivity details = openDetails(started);
        RecyclerView cards = cardsOnceIn(details);
        // priceAudit belongs to 流程消息, which becomes the screen's title.
        assertEquals("流程消息", text(details.getWindow().getDecorView(), R.id.titleTv));
        // 1 read, the hint row, 1 unread
        assertEquals(3, cards.getAdapter().getItemCount());
        // The category is marked read even though the app began with no parsed user info.
        BackendTestSupport.waitFor(() -> store.unreadCount(BackendStore.DEMO_USER, "priceAudit") == 0);
    }
}
