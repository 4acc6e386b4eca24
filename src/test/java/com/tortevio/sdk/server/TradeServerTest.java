package com.tortevio.sdk.server;

import static com.tortevio.sdk.server.ServerCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.eden.common.dto.AddressIDDTO;
import com.tortevio.eden.common.dto.BillPayBackContentDTO;
import com.tortevio.eden.common.dto.BillPayParamDTO;
import com.tortevio.eden.common.dto.CouponDTO;
import com.tortevio.eden.common.dto.LogisticsDTO;
import com.tortevio.eden.common.dto.SkuParamDTO;
import com.tortevio.eden.common.dto.order.CouponListBackDataDTO;
import com.tortevio.eden.common.dto.order.OrderCreateParamDTO;
import com.tortevio.eden.common.dto.order.OrderCreateResponseDTO;
import com.tortevio.eden.common.dto.order.OrderDTO;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.eden.common.dto.order.OrderListBackDataDTO;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.shoppingcar.ShoppingCarList;
import com.tortevio.eden.common.dto.sku.SkusDTO;
import com.tortevio.sdk.SdkTestNetwork;
import com.tortevio.sdk.module.consumer.address.AddressModule;
import com.tortevio.sdk.module.consumer.product.ProductModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Callback;

/**
 * Buying through the app's ShoppingCarModule, OrderModule and AddressModule against the API
 * server stand-in: the cart, the bill with its coupon, orders made from the cart, cancelling,
 * receipt and logistics, and the errors the app checks for.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeServerTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() {
        SdkTestNetwork.start();
    }

    /**
     * Cart calls take callbacks of differing result types, so the request is handed a raw Callback
     * and only the code is kept: 0 on success, otherwise the envelope's error code.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int cart(java.util.function.Consumer<Callback> request) {
        return ServerCalls.<Object>call(cb -> request.accept((Callback) cb)).code();
    }

    /**
     * With normal true, collects the items of every normal group and treats a null group array as
     * none. Otherwise returns the abnormal items, or an empty list when there are none.
     */
    private static List<CartItem> cartItems(boolean normal) {
        ShoppingCarList list = ServerCalls.<ShoppingCarList>call(cb -> ShoppingCarModule.getInstance().getShoppingCarList(cb)).ok();
        List<CartItem> out = new ArrayList<>();
        if (normal) {
            for (int i = 0; list.getNormalItemGroupList() != null && i < list.getNormalItemGroupList().length; i++) {
                out.addAll(Arrays.asList(list.getNormalItemGroupList()[i].getCartItemList()));
            }
        } else if (list.getAbnormalItemList() != null) {
            out.addAll(Arrays.asList(list.getAbnormalItemList()));
        }
        return out;
    }

    private static SkuParamDTO line(long skuId, int num) {
        SkuParamDTO p = new SkuParamDTO();
        p.setSkuId(skuId);
        p.setBuyNum(num);
        return p;
    }

    /**
     * Bills with from 2 and discount type 1. ok() makes any refusal fail the caller, so tests that
     * expect an error call buy directly.
     */
    private static BillPayBackContentDTO bill(List<SkuParamDTO> lines) {
        BillPayParamDTO param = new BillPayParamDTO();
        param.setFrom(2);
        param.setBuyItemList(lines);
        param.setDiscountType(1);
        return ServerCalls.<BillPayBackContentDTO>call(cb -> OrderModule.getInstance().buy(cb, param)).ok();
    }

    /**
     * Finds the SKU by id in the item's SKU list, and get() throws if the item has no such SKU.
     */
    private static int stock(long itemId, long skuId) {
        SkusDTO skus = ServerCalls.<SkusDTO>call(cb -> ProductModule.getInstance().getProductSKUList(itemId, cb)).ok();
        return Arrays.stream(skus.getSkus()).filter(s -> s.getId() == skuId).findFirst().get().getQuantityLeft();
    }

    @Test
    public void addingASkuTwiceShowsQuantityTwoAndTheRightTotal() {
        ServerCalls.buyer("13800000041");
        // Adding SKU 1011 twice merges into one line of quantity 2 rather than two lines.
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1011L, 1, cb)));
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1011L, 1, cb)));
        List<CartItem> items = cartItems(true);
        assertEquals(1, items.size());
        assertEquals(2, items.get(0).getBuyNum());
        assertTrue(items.get(0).getStatus().isCanBuy());
        // The bill for two units totals 2 × 6800 = 13600 cents, and the pay fee equals the total.
        BillPayBackContentDTO bill = bill(Collections.singletonList(line(1011L, 2)));
        assertEquals(13600, bill.getTotalFeeCent());
        assertEquals(13600, bill.getPayFeeCent());
        assertEquals(4000, bill.getPromotionDiscountCent());
        assertTrue(bill.isNeedLogistics());
    }

    @Test
    public void cartRefusesWhatStockLimitsAndTheShelfDoNotAllow() {
        ServerCalls.buyer("13800000043");
        // The cart refuses 4 of SKU 1012 with 1203 and SKU 1031 with 1302. SKU 1011 goes in, but
        // raising it to 6 is refused with 1502.
        assertEquals(1203, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1012L, 4, cb)));
        assertEquals(1302, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1031L, 1, cb)));
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1011L, 1, cb)));
        assertEquals(1502, cart(cb -> ShoppingCarModule.getInstance().editShoppingCarNum(1011L, 6, cb)));
        // editShoppingCarSku swaps the line from SKU 1011 to 1012 with quantity 2. The cart then
        // holds that line and the warm-up item, two in all.
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().editShoppingCarSku(1011L, 1012L, 2, cb)));
        // an item not yet on sale waits in the cart, marked warm-up and not buyable
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1041L, 1, cb)));
        List<CartItem> items = cartItems(true);
        assertEquals(2, items.size());
        CartItem warm = items.stream().filter(i -> i.getSkuInfo().getSkuId() == 1041L).findFirst().get();
        // Warm-up status shows as label type 2.
        assertEquals(2, warm.getStatus().getLabelType());
        assertEquals(2, items.stream().filter(i -> i.getSkuInfo().getSkuId() == 1012L).findFirst().get().getBuyNum());

        // Deletion is keyed by skuIds given as a long array, and removing both lines leaves no
        // normal items.
        Map<String, Object> delete = new HashMap<>();
        delete.put("skuIds", new long[]{1012L, 1041L});
        assertEquals(0, cart(cb -> ShoppingCarModule.getInstance().deleteShoppingCar(delete, cb)));
        assertTrue(cartItems(true).isEmpty());
        // an empty bill is refused
        BillPayParamDTO empty = new BillPayParamDTO();
        empty.setBuyItemList(new ArrayList<SkuParamDTO>());
        // A bill with an empty item list is refused with 1204 rather than priced at zero.
        assertEquals(1204, ServerCalls.<BillPayBackContentDTO>call(cb -> OrderModule.getInstance().buy(cb, empty)).code());
    }

    @Test
    public void orderFromTheCartEmptiesItAndUsesTheBestCoupon() {
        ServerCalls.buyer("13800000042");
        CouponListBackDataDTO claimable = ServerCalls.<CouponListBackDataDTO>call(cb -> OrderModule.getInstance()
                .getToReceivedCouponList(cb, 20, "")).ok();
        // Picks the coupon headed 满50减5 from the claimable list. Claiming it twice is refused with
        // 1206.
        CouponDTO fiveOff = claimable.getValues().stream().filter(c -> "满50减5".equals(c.getHead())).findFirst().get();
        call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().toReceiveCoupon(cb, fiveOff.getId())).ok();
        assertEquals(1206, call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().toReceiveCoupon(cb, fiveOff.getId())).code());

        AddressDTO address = new AddressDTO();
        address.setName("测试");
        address.setPhone("13800000042");
        address.setRegion("浙江省;杭州市;西湖区");
        address.setAddress("文一路1号");
        // The first address this buyer saves becomes the default.
        long addressId = ServerCalls.<AddressIDDTO>call(cb -> AddressModule.getInstance().saveAddress(cb, address)).ok().getId();
        assertTrue(ServerCalls.<List<AddressDTO>>call(cb -> AddressModule.getInstance().getAddressList(cb)).ok().get(0).isDefault());

        int stockBefore = stock(101L, 1011L);
        cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(1011L, 1, cb));
        cart(cb -> ShoppingCarModule.getInstance().addShoppingCar(2012L, 1, cb));
        // The bill totals 6800 + 16800 = 23600 cents. The claimed coupon takes 500, so 23100 is
        // payable, and the bill names the user coupon it chose.
        List<SkuParamDTO> lines = Arrays.asList(line(1011L, 1), line(2012L, 1));
        BillPayBackContentDTO bill = bill(lines);
        assertEquals(6800 + 16800, bill.getTotalFeeCent());
        assertEquals(500, bill.getCouponDiscountCent());
        assertEquals(6800 + 16800 - 500, bill.getPayFeeCent());
        assertNotNull(bill.getBuyCouponInfo());

        // The order repeats the bill's lines, totals and coupon. A pay fee one cent off the bill
        // (23101) is refused with 1205, and the exact 23100 is accepted.
        OrderCreateParamDTO order = new OrderCreateParamDTO();
        order.setFrom(2);
        order.setPayType(1);
        order.setBuyItemList(lines);
        order.setAddressId(addressId);
        order.setTotalFeeCent(bill.getTotalFeeCent());
        order.setPayFeeCent(bill.getPayFeeCent() + 1);
        order.setUserCouponId(bill.getBuyCouponInfo().getUserCouponId());
        assertEquals(1205, ServerCalls.<OrderCreateResponseDTO>call(cb -> OrderModule.getInstance().createOrder(cb, order)).code());
        order.setPayFeeCent(bill.getPayFeeCent());
        OrderCreateResponseDTO created = ServerCalls.<OrderCreateResponseDTO>call(cb -> OrderModule.getInstance().createOrder(cb, order)).ok();
        assertEquals(bill.getPayFeeCent(), created.getPayFeeCent());
        assertNotNull(created.getAliPay().getPayStr());

        // Creating the order empties the cart, takes one unit from SKU 1011's stock, and lists one
        // unpaid order in tab 3 with both SKU lines and the same pay fee. It also removes the
        // coupon from list type 1.
        assertTrue(cartItems(true).isEmpty());
        assertEquals(stockBefore - 1, stock(101L, 1011L));
        OrderListBackDataDTO unpaid = ServerCalls.<OrderListBackDataDTO>call(cb -> OrderModule.getInstance().getOrderByType(cb, 3, 10, "")).ok();
        assertEquals(1, unpaid.getValues().size());
        OrderDTO shown = unpaid.getValues().get(0);
        assertEquals(2, shown.getOrderSkuList().size());
        assertEquals(bill.getPayFeeCent(), shown.getPayFeeCent());
        assertTrue(ServerCalls.<CouponListBackDataDTO>call(cb -> OrderModule.getInstance().getCouponByType(cb, 1, 10, "")).ok().getValues().isEmpty());

        // asking to pay again gives the same amount; the pay stand-ins answer unpaid, so it stays unpaid
        assertEquals(1205, ServerCalls.<OrderCreateResponseDTO>call(cb -> OrderModule.getInstance()
                .payForOldOrder(cb, shown.getOrderId(), 1, 2)).code());
        // Paying again with the exact amount and pay type 2 returns pay data for that type, while
        // an amount of 1 is refused with 1205.
        assertNotNull(ServerCalls.<OrderCreateResponseDTO>call(cb -> OrderModule.getInstance()
                .payForOldOrder(cb, shown.getOrderId(), bill.getPayFeeCent(), 2)).ok().getWeChatPay());

        // Cancelling sets status 5 and gives back the stock unit and the coupon. A second cancel
        // is refused with 1201.
        call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().cancelOrder(cb, shown.getOrderId())).ok();
        OrderDetailDTO detail = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, shown.getOrderId())).ok();
        assertEquals(5, detail.getOrderStatus());
        assertEquals(stockBefore, stock(101L, 1011L));
        assertEquals(1, ServerCalls.<CouponListBackDataDTO>call(cb -> OrderModule.getInstance().getCouponByType(cb, 1, 10, "")).ok().getValues().size());
        assertEquals(1201, call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().cancelOrder(cb, shown.getOrderId())).code());
    }

    @Test
    public void shippedOrderShowsLogisticsAndCanBeReceived() {
        ServerCalls.buyer("13800000001");
        // Buyer 13800000001's order 3 already has a shipment with one logistics entry.
        LogisticsDTO logistics = ServerCalls.<LogisticsDTO>call(cb -> OrderModule.getInstance().getLogisticsDetailInfo(3L, cb)).ok();
        assertEquals("顺丰速运", logistics.getName());
        assertEquals("SF1000000001", logistics.getLogisticsId());
        assertEquals(1, logistics.getLogisticsInfos().size());
        // order 2 is paid but not shipped yet
        assertEquals(1201, call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().confirmOrder(cb, 2L)).code());
        // Confirming receipt of order 3 sets status 4 and makes the latest logistics line record
        // the receipt.
        call((Callback<Result<ActionDTO<Void>>> cb) -> OrderModule.getInstance().confirmOrder(cb, 3L)).ok();
        OrderDetailDTO detail = ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 3L)).ok();
        assertEquals(4, detail.getOrderStatus());
        assertEquals("买家已确认收货", detail.getItem().getLogisticsInfo().getContext());
        // another buyer's order is not shown
        assertEquals(1, ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 5L)).code());
        // The refused reply still carries an envelope, and its value is null.
        assertNull(ServerCalls.<OrderDetailDTO>call(cb -> OrderModule.getInstance().getOrderDetail(cb, 5L)).result.getValue());
    }
}
