/*
 * Drives the app's module singletons one request at a time through ServerCalls and checks the
 * decoded Result values. ApiServer is started once for the class and SdkTestNetwork before each
 * test. Within a test, later steps read back what earlier steps left on the server, such as a
 * follow, a posted comment or notices already listed. After ServerCalls.buyer, calls run as the
 * buyer it made the app's login user.
 */
package com.tortevio.sdk.server;

import static com.tortevio.sdk.server.ServerCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.eden.common.dto.NewsDTO;
import com.tortevio.eden.common.dto.NoticeDTO;
import com.tortevio.eden.common.dto.NoticeRefundDTO;
import com.tortevio.eden.common.dto.PushSwitchDTO;
import com.tortevio.eden.common.dto.SplashDTO;
import com.tortevio.eden.common.dto.UnreadCountDTO;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.eden.common.dto.acivitydto.ActivityDetailDTO;
import com.tortevio.eden.common.dto.comment.CommentListDTO;
import com.tortevio.eden.common.dto.know.SubjectListDTO;
import com.tortevio.eden.common.dto.order.ProductListBackDataDTO;
import com.tortevio.eden.common.dto.product.ProductDTO;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.config.ConfigModule;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.tortevio.sdk.module.consumer.comment.CommentModule;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.tortevio.sdk.module.consumer.product.ProductModule;
import com.tortevio.sdk.module.master.MasterModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.subject.SubjectModule;
import com.tortevio.sdk.module.update.UpdateModule;

import app.util.GsonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Callback;

/**
 * Browsing through the app's modules against the API server stand-in: server config, upgrade and
 * splash, products with their sale state and paging, activities, subjects, masters with follows,
 * comments, and messages with their unread count and push switches.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogServerTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
    }

    @Test
    public void configUpgradeAndSplash() {
        // ok() fails the test unless the envelope reports success, so each step that uses it also
        // asserts that its call succeeded.
        Config.ServerConfig config = ServerCalls.<Config.ServerConfig>call(cb -> ConfigModule.getInstance().getServerConfig(cb)).ok();
        assertEquals(60, config.getSendCodeBlockSecond());
        UpdateDTO update = ServerCalls.<UpdateDTO>call(cb -> UpdateModule.getInstance().getUpdateInfo(1L, 203001L, null, cb)).ok();
        assertEquals(203101, update.getVersionCode());
        assertFalse(update.isHotfix());
        // Asking again from 203101, the offered version itself, still succeeds but carries a null
        // value.
        assertNull(ServerCalls.<UpdateDTO>call(cb -> UpdateModule.getInstance().getUpdateInfo(1L, 203101L, null, cb)).ok());
        List<SplashDTO> splash = ServerCalls.<List<SplashDTO>>call(cb -> UpdateModule.getInstance().getSplash(cb)).ok();
        assertEquals(1, splash.size());
        assertTrue(splash.get(0).isNeedShow());
    }

    @Test
    public void productsShowTheirSaleStateAndPage() {
        // The third argument is the page number and the second the page size: 4 products at 2 per
        // page give 4 / 2 = 2 pages, and page 2 holds the other two.
        Page<ProductDTO> first = ServerCalls.<Page<ProductDTO>>call(cb -> ActivityModule.getInstance().getProductList(cb, 2, 1)).ok();
        assertEquals(4, first.getTotalCount());
        assertEquals(2, first.getPageCount());
        Page<ProductDTO> second = ServerCalls.<Page<ProductDTO>>call(cb -> ActivityModule.getInstance().getProductList(cb, 2, 2)).ok();
        assertEquals(2, second.getValues().size());
        // Comparing the first product ids shows that page 2 does not repeat page 1.
        assertFalse(first.getValues().get(0).getProductId() == second.getValues().get(0).getProductId());

        // Product 101 can be bought, and its lowest price is 6800 cents.
        ProductDetailDTO tea = ServerCalls.<ProductDetailDTO>call(cb -> ProductModule.getInstance().getProductDetail(101L, "home", cb)).ok();
        assertTrue(tea.getStatusInfo().isCanBuy());
        assertEquals(6800, tea.getBasicInfo().getMinPriceCent());
        // Products 104 and 105 come back as successful details whose sale state is only in
        // statusInfo codes -1 and 1.
        ProductDetailDTO autumn = ServerCalls.<ProductDetailDTO>call(cb -> ProductModule.getInstance().getProductDetail(104L, "home", cb)).ok();
        assertEquals(-1, autumn.getStatusInfo().getCode());
        assertEquals(1, ServerCalls.<ProductDetailDTO>call(cb -> ProductModule.getInstance().getProductDetail(105L, "home", cb)).ok()
                .getStatusInfo().getCode());
        // Product 103 gets no detail at all: code() returns the envelope's error code, here 1302,
        // and 0 would mean success.
        assertEquals(1302, ServerCalls.<ProductDetailDTO>call(cb -> ProductModule.getInstance().getProductDetail(103L, "home", cb)).code());

        // Activity 201 has SKUs, and its detail embeds a comment summary with a sum of 2.
        ActivityDetailDTO lesson = ServerCalls.<ActivityDetailDTO>call(cb -> ActivityModule.getInstance().getActivityDetail(201L, "home", cb)).ok();
        assertTrue(lesson.isHasSKU());
        assertEquals(2, lesson.getComments().getCommentSum());
        // Listing activities for id 3 is refused with 1501 rather than answered with an empty
        // page.
        assertEquals(1501, ServerCalls.<Page<ActivityDTO>>call(cb -> ActivityModule.getInstance().getActivityList(3L, 10, 1, cb)).code());
    }

    @Test
    public void subjectsMastersFollowsAndComments() {
        // Subjects page by an opaque nextParam. With page size 1, null gets the first subject, and
        // the returned nextParam gets the second, after which isOver marks the end.
        SubjectListDTO subjects = ServerCalls.<SubjectListDTO>call(cb -> SubjectModule.getInstance().getSubjectList(1, null, cb)).ok();
        assertEquals(1, subjects.getValues().size());
        assertEquals("一杯龙井的旅程", subjects.getValues().get(0).getTitle());
        SubjectListDTO next = ServerCalls.<SubjectListDTO>call(cb -> SubjectModule.getInstance().getSubjectList(1, subjects.getNextParam(), cb)).ok();
        assertEquals("家宴的讲究", next.getValues().get(0).getTitle());
        assertTrue(next.isOver());
        // Of the three blocks, the third carries a data item list with two items.
        SubjectDetailDTO detail = ServerCalls.<SubjectDetailDTO>call(cb -> SubjectModule.getInstance().getSubjectDetail(1L, "list", cb)).ok();
        assertEquals(3, detail.getBlocks().length);
        assertEquals(2, detail.getBlocks()[2].getDataItemList().getItems().length);

        // From here on calls run as this buyer, and the follow and the comment below are read back
        // through the same user.
        ServerCalls.buyer("13800000051");
        // Two masters per page with a non-null nextParam, so more remain, and this buyer follows
        // none of the first.
        Page<MasterDTO> masters = ServerCalls.<Page<MasterDTO>>call(cb -> MasterModule.getInstance().getMasterList(2, null, cb)).ok();
        assertEquals(2, masters.getValues().size());
        assertNotNull(masters.getNextParam());
        assertFalse(masters.getValues().get(0).isAttention());
        // attentionProduct with 1 as its second argument follows product 101. The product then
        // heads the follow list and its detail reports the attention flag, and the same call with
        // 2 below empties the list again.
        call((Callback<Result<Boolean>> cb) -> ConcernModule.getInstance().attentionProduct(101L, 1, 1, cb)).ok();
        ProductListBackDataDTO followed = ServerCalls.<ProductListBackDataDTO>call(cb -> ConcernModule.getInstance()
                .getConcernProductList(cb, 10, null)).ok();
        assertEquals(101L, followed.getValues().get(0).getItemId());
        assertTrue(ServerCalls.<ProductDetailDTO>call(cb -> ProductModule.getInstance().getProductDetail(101L, null, cb)).ok().isHasPaidAttention());
        call((Callback<Result<Boolean>> cb) -> ConcernModule.getInstance().attentionProduct(101L, 2, 1, cb)).ok();
        assertTrue(ServerCalls.<ProductListBackDataDTO>call(cb -> ConcernModule.getInstance().getConcernProductList(cb, 10, null)).ok()
                .getValues().isEmpty());

        call((Callback<Result<Boolean>> cb) -> CommentModule.getInstance().publishComment(202L, null, "好吃", cb)).ok();
        // The list for 202 counts only the comment just posted and carries the activity it belongs
        // to.
        CommentListDTO comments = ServerCalls.<CommentListDTO>call(cb -> CommentModule.getInstance().getCommentList(202L, null, 10, true, true, cb)).ok();
        assertEquals(1L, (long) comments.getTotalCount());
        assertEquals("好吃", comments.getComments().get(0).getComentInfo());
        assertEquals("周末私房家宴", comments.getActivity().getTitle());
    }

    @Test
    public void messagesAndPushSwitches() {
        // Buyer 13800000001 starts with unread messages, which the final unread check relies on.
        ServerCalls.buyer("13800000001");
        assertTrue(ServerCalls.<UnreadCountDTO>call(cb -> OrderModule.getInstance().getUnReadNum(cb)).ok().getTotal() > 0);
        // getNoticeList takes a cursor id and a count. Cursor 0 with count 1 returns only the
        // newest notice.
        List<NoticeDTO> notices = ServerCalls.<List<NoticeDTO>>call(cb -> MessageModule.getInstance().getNoticeList(cb, 0, 1)).ok();
        assertEquals(1, notices.size());
        // The notice content is turned back into JSON text with toString and parsed by GsonUtils
        // as a NoticeRefundDTO.
        NoticeRefundDTO content = GsonUtils.fromJson(notices.get(0).getContent().toString(), NoticeRefundDTO.class);
        assertNotNull(content.getContent());
        // Using that notice's id as the cursor returns up to 100 notices, each with an id strictly
        // smaller than the cursor.
        List<NoticeDTO> older = ServerCalls.<List<NoticeDTO>>call(cb -> MessageModule.getInstance().getNoticeList(cb, notices.get(0).getId(), 100)).ok();
        assertFalse(older.isEmpty());
        assertTrue(older.stream().allMatch(n -> n.getId() < notices.get(0).getId()));
        assertFalse(ServerCalls.<List<NewsDTO>>call(cb -> MessageModule.getInstance().getNewsList(cb, 0, 100)).ok().isEmpty());
        // what has been listed counts as read
        assertEquals(0, ServerCalls.<UnreadCountDTO>call(cb -> OrderModule.getInstance().getUnReadNum(cb)).ok().getTotal());

        // Switch values are the strings "off" and "on". All three are sent, and the activity and
        // order values are read back.
        PushSwitchDTO off = new PushSwitchDTO();
        off.setActivity("off");
        off.setOrder("on");
        off.setComment("off");
        call((Callback<Result<Boolean>> cb) -> MessageModule.getInstance().updatePushSetting(cb, off)).ok();
        PushSwitchDTO now = ServerCalls.<PushSwitchDTO>call(cb -> MessageModule.getInstance().getPushSetting(cb)).ok();
        assertEquals("off", now.getActivity());
        assertEquals("on", now.getOrder());
    }
}
