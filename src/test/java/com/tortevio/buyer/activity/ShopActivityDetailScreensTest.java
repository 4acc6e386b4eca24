/*
 * Opens ActivityDetailActivity through its tortevio activity_detail URI and follows it to the
 * screens it starts. Each next screen is built from the intent the detail started, read with
 * getNextStartedActivity. For the comment list, its result is handed back to the detail with
 * receiveResult so the detail reloads its comment count. The server is started once, and the app
 * is reset before each test.
 */
package com.tortevio.buyer.activity;

import static com.tortevio.buyer.activity.ShopScreens.shows;
import static com.tortevio.buyer.activity.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tortevio.R;
import com.tortevio.sdk.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity detail page and what it opens: notices and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityDetailScreensTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The activity_detail route loads the sections; the booking notice opens with its text. */
    @Before
    public void appStarted() {
        ShopScreens.appStarted();
    }

    @Test
    public void activityDetailShowsSummaryAndOpensBookNotice() {
        // activity_id=201 in the URI selects the activity; the same id is later checked on the
        // comment list intent.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tortevio://fanmeihost/activity_detail?activity_id=201")))
                .setup().get();
        TextView name = (TextView) detail.findViewById(R.id.activityName);
        waitFor("activity name", () -> "龙井茶艺小课".equals(name.getText().toString()));
        assertTrue(shows(detail.findViewById(R.id.menuList), "认识龙井"));

        detail.findViewById(R.id.bookTips).performClick();
        // Idling the main looper lets the click start its screen before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent notice = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The notice screen is built from the exact intent the detail started, so the notice text
        // it shows proves that intent leads to it.
        BookNoticeActivity noticeScreen = Robolectric.buildActivity(BookNoticeActivity.class, notice).setup().get();
        assertEquals("请准时到场。", noticeScreen.bookNoticesView.getText().toString());
    }

    /**
     * The activity detail shows its comment count, whose tap opens the comment list; a
     * signed-in buyer's reply to another's comment is added on top, back on the detail the count is
     * reloaded, and the reloaded list names whom it replies to.
     */
    @Test
    public void commentListLoadsAndPublishes() {
        ShopScreens.signIn("13800000002");
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tortevio://fanmeihost/activity_detail?activity_id=201")))
                .setup().get();
        TextView count = (TextView) detail.findViewById(R.id.activityCommentCount);
        waitFor("comment count", () -> count.getText().toString().startsWith("评论（"));
        // The current count text is kept so the later reload can be detected as any change of
        // text.
        String shown = count.getText().toString();
        count.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(201L, intent.getLongExtra("activity_id", 0));
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        waitFor("comments", () -> comments.commentRecycleView.getAdapter() != null
                && comments.commentRecycleView.getAdapter().getItemCount() >= 2);
        // The item count before replying; publishing must add exactly one.
        int before = comments.commentRecycleView.getAdapter().getItemCount();

        // 阿青 replies to 小满's comment
        ShopScreens.first(comments.commentRecycleView, v -> v.getId() == R.id.commentView && shows(v, "同意，茶也好喝")).performClick();
        assertEquals("回复 小满", comments.editCommentContent.getHint().toString());
        comments.editCommentContent.setText("下次还来");
        assertTrue(comments.sendComment.isEnabled());
        comments.sendComment.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor("published", () -> comments.commentRecycleView.getAdapter().getItemCount() == before + 1);
        // The input is expected to be emptied once the reply is published.
        assertEquals("", comments.editCommentContent.getText().toString());

        comments.onBackPressed();
        // Robolectric does not pass a finished activity's result back on its own, so the result
        // code and intent set on back are handed to the detail here.
        shadowOf(detail).receiveResult(intent, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        waitFor("count reloaded", () -> !shown.equals(count.getText().toString()));
        // A fresh list built from the same intent loads again from the server, so the reply text
        // shows it was stored together with whom it answers.
        CommentListActivity reloaded = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        waitFor("the reply to 小满", () -> shows(reloaded.commentRecycleView, "回复小满 : 下次还来"));
    }
}
