/*
 * Connects layout resources, root views, binding classes and variable names in both directions.
 * getDataBinder takes a layout id and a root view and hands the view, with the given component, to
 * the static bind method of the matching binding class. getLayoutId turns a tag string of the form
 * layout/<name>_0 into that layout's id. convertBrIdToString reads the name stored at an index in
 * a fixed string table. The two switches cover the same 65 layouts, so a layout that is added or
 * renamed must be edited in both. Otherwise a tag can resolve to an id that getDataBinder returns
 * null for, or a listed id can become unreachable from its tag.
 */
package android.databinding;

import android.view.View;

import app.databinding.ActivityAgreeReturnGoodsAddrBinding;
import app.databinding.ActivityBillInfoBinding;
import app.databinding.ActivityKnowDetailBinding;
import app.databinding.ActivityLabelCustomBinding;
import app.databinding.ActivityMasterDetailBinding;
import app.databinding.ActivityMasterListBinding;
import app.databinding.AddLeftMessageBinding;
import app.databinding.ApplyArbitrateBinding;
import app.databinding.BuyerProductRefundDetailBinding;
import app.databinding.CarouselWithPointBinding;
import app.databinding.CelebrityItemBinding;
import app.databinding.ContinueToPayAbmoralSkuBinding;
import app.databinding.ContinueToPayBinding;
import app.databinding.ContinueToPaySkuBinding;
import app.databinding.CouponItemBinding;
import app.databinding.CouponSelectBinding;
import app.databinding.CouponToReceiveBinding;
import app.databinding.DatabindOrderBuyNormalSkuBinding;
import app.databinding.ElectronRefundDetailBinding;
import app.databinding.FindPwdBinding;
import app.databinding.FragmentKnowListBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.FragmentSplashBinding;
import app.databinding.InviteFriendsBinding;
import app.databinding.ItemCleanInvalideShoppingCarBinding;
import app.databinding.ItemGridProductBlockBinding;
import app.databinding.ItemHomeCelebrityBinding;
import app.databinding.ItemImgCirclePointBinding;
import app.databinding.ItemRefundFlowBinding;
import app.databinding.ItemSelectCouponBinding;
import app.databinding.ItemShoppingCarBinding;
import app.databinding.ItemSkuBinding;
import app.databinding.ItemSubjectBinding;
import app.databinding.ItemSubjectProductBlockBinding;
import app.databinding.ItemTagBinding;
import app.databinding.ItemToReceiveCouponBinding;
import app.databinding.LayoutAttentionBinding;
import app.databinding.LayoutOriginatorInfoBinding;
import app.databinding.LogisticsInfoBinding;
import app.databinding.LogisticsIntoItemBinding;
import app.databinding.MasterIntroductItemBinding;
import app.databinding.MerchantAccountDmlBinding;
import app.databinding.MerchantAccountManagerBinding;
import app.databinding.MerchantAccountSettingBinding;
import app.databinding.MerchantEmployeeAccountItemBinding;
import app.databinding.MerchantHomeBinding;
import app.databinding.MerchantLoginBinding;
import app.databinding.MerchantRefundDetailBinding;
import app.databinding.MerchantRefuseRefundApplyBinding;
import app.databinding.MineProductItemBinding;
import app.databinding.PayTypeChooseBinding;
import app.databinding.ProductAlbumBinding;
import app.databinding.ProductAttributeBinding;
import app.databinding.ProductAttributeListBinding;
import app.databinding.ProductBasicInfoBinding;
import app.databinding.ProductContentBlockBinding;
import app.databinding.ProductContentListBinding;
import app.databinding.ProductDetailActivityBinding;
import app.databinding.ProductGridBinding;
import app.databinding.ProductHorizontalBlockBinding;
import app.databinding.ProductImgBinding;
import app.databinding.ProductRecommendBinding;
import app.databinding.ProductSkuListBinding;
import app.databinding.RefundFlowListActivityBinding;
import app.databinding.ShoppingCarBinding;

/**
 * Holds no instance state and only reads compile-time layout constants and one static table, so
 * separate instances behave the same and calls need no particular order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  /**
   * Takes no setup; every lookup below is a pure function of its arguments.
   */
  public DataBinderMapper() {
  }
  /**
   * The result comes from a single switch on layoutId; the first matching constant decides which
   * binding class receives the view. For example, passing the id of item_sku with its root view
   * returns ItemSkuBinding.bind(view, bindingComponent). An id that matches no case, including 0
   * as returned by getLayoutId for an unknown tag, falls through to null rather than throwing.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case order has no effect on the result, because each case returns immediately and the
    // layout constants are distinct values.
    switch(layoutId) {
                  // The layout name and the class name do not follow one rule. Here the activity_
                  // prefix is dropped, so this switch is the only place that ties the two
                  // together.
                  case com.tortevio.R.layout.activity_add_left_message: {
                    return AddLeftMessageBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_agree_return_goods_addr: {
                    return ActivityAgreeReturnGoodsAddrBinding.bind(view, bindingComponent);
                  }
                  // The spelling of the layout, arbirate, differs from the class, Arbitrate. A
                  // text search for either spelling finds only one side of this pair.
                  case com.tortevio.R.layout.activity_apply_arbirate: {
                    return ApplyArbitrateBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_bill_info: {
                    return ActivityBillInfoBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_buyer_product_refund_detail: {
                    return BuyerProductRefundDetailBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_continue_to_pay: {
                    return ContinueToPayBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_coupon_select: {
                    return CouponSelectBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_coupon_to_receive: {
                    return CouponToReceiveBinding.bind(view, bindingComponent);
                  }
                  // As with the arbitrate pair, the layout spelling electorn and the class
                  // spelling Electron differ, so renaming either side means matching it here by
                  // hand.
                  case com.tortevio.R.layout.activity_electorn_refund_detail: {
                    return ElectronRefundDetailBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_find_pwd: {
                    return FindPwdBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_invite_friends: {
                    return InviteFriendsBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_know_detail: {
                    return ActivityKnowDetailBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_label_custom: {
                    return ActivityLabelCustomBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_master_detail: {
                    return ActivityMasterDetailBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_master_list: {
                    return ActivityMasterListBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_account_dml: {
                    return MerchantAccountDmlBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_account_manager: {
                    return MerchantAccountManagerBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_account_setting: {
                    return MerchantAccountSettingBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_home: {
                    return MerchantHomeBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_login: {
                    return MerchantLoginBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_refund_detail: {
                    return MerchantRefundDetailBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_merchant_refuse_refund_apply: {
                    return MerchantRefuseRefundApplyBinding.bind(view, bindingComponent);
                  }
                  // The layout writes paytype as one word while the class splits it into PayType;
                  // the lookup works only by the R constant, so the spelling gap has no runtime
                  // effect.
                  case com.tortevio.R.layout.activity_paytype_choose: {
                    return PayTypeChooseBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_product_album: {
                    return ProductAlbumBinding.bind(view, bindingComponent);
                  }
                  // The activity_ prefix becomes an Activity suffix on the class name, and the
                  // same happens for refund_flow_list below.
                  case com.tortevio.R.layout.activity_product_detail: {
                    return ProductDetailActivityBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.activity_refund_flow_list: {
                    return RefundFlowListActivityBinding.bind(view, bindingComponent);
                  }
                  // This screen-level layout maps to ShoppingCarBinding, while the
                  // item_shopping_car layout further down maps to ItemShoppingCarBinding. Swapping
                  // the two would bind one view tree with the other layout's class.
                  case com.tortevio.R.layout.activity_shopping_car: {
                    return ShoppingCarBinding.bind(view, bindingComponent);
                  }
                  // The view_ prefix is dropped for this binding. The similarly named
                  // item_logistics_into layout binds through LogisticsIntoItemBinding instead.
                  case com.tortevio.R.layout.activity_view_logistics_info: {
                    return LogisticsInfoBinding.bind(view, bindingComponent);
                  }
                  // The three databind_ layouts take the same path as every other layout; the
                  // prefix gets no special handling in this method.
                  case com.tortevio.R.layout.databind_continue_to_pay_abmoral_sku: {
                    return ContinueToPayAbmoralSkuBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.databind_continue_to_pay_sku: {
                    return ContinueToPaySkuBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.databind_order_buy_normal_sku: {
                    return DatabindOrderBuyNormalSkuBinding.bind(view, bindingComponent);
                  }
                  // Fragment layouts are bound the same way as activity layouts; this method only
                  // sees the layout id and the view.
                  case com.tortevio.R.layout.fragment_know_list: {
                    return FragmentKnowListBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.fragment_mine: {
                    return FragmentMineBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.fragment_splash: {
                    return FragmentSplashBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_clean_invalide_shopping_car: {
                    return ItemCleanInvalideShoppingCarBinding.bind(view, bindingComponent);
                  }
                  // The _view_model suffix of the layout name does not appear in
                  // ItemGridProductBlockBinding. The horizonbal block layout below is handled the
                  // same way.
                  case com.tortevio.R.layout.item_grid_product_block_view_model: {
                    return ItemGridProductBlockBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_home_celebrity: {
                    return ItemHomeCelebrityBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_img_circle_point: {
                    return ItemImgCirclePointBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_logistics_into: {
                    return LogisticsIntoItemBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_master_introduct: {
                    return MasterIntroductItemBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_merchant_employee_account: {
                    return MerchantEmployeeAccountItemBinding.bind(view, bindingComponent);
                  }
                  // Under the mine prefix, the celebrity item binds through CelebrityItemBinding
                  // and the coupon item through CouponItemBinding. By contrast,
                  // item_home_celebrity above keeps its full name as ItemHomeCelebrityBinding.
                  case com.tortevio.R.layout.item_mine_celebrity: {
                    return CelebrityItemBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_mine_coupon: {
                    return CouponItemBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_mine_product: {
                    return MineProductItemBinding.bind(view, bindingComponent);
                  }
                  // The single attribute item binds through ProductAttributeBinding; the list
                  // container, layout_product_attribute_list, binds through
                  // ProductAttributeListBinding further down.
                  case com.tortevio.R.layout.item_product_attribute: {
                    return ProductAttributeBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_product_content_block: {
                    return ProductContentBlockBinding.bind(view, bindingComponent);
                  }
                  // The _list suffix of the layout is dropped here, giving ProductGridBinding.
                  case com.tortevio.R.layout.item_product_grid_list: {
                    return ProductGridBinding.bind(view, bindingComponent);
                  }
                  // The class is spelled Horizontal while the layout constant keeps horizonbal. A
                  // layout rename must change this case label and the tag string in getLayoutId
                  // together.
                  case com.tortevio.R.layout.item_product_horizonbal_block_view_model: {
                    return ProductHorizontalBlockBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_product_img: {
                    return ProductImgBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_product_recommend: {
                    return ProductRecommendBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_refund_flow: {
                    return ItemRefundFlowBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_select_coupon: {
                    return ItemSelectCouponBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_shopping_car: {
                    return ItemShoppingCarBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_sku: {
                    return ItemSkuBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_subject: {
                    return ItemSubjectBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_subject_product_block: {
                    return ItemSubjectProductBlockBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_tag: {
                    return ItemTagBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.item_to_receive_coupon: {
                    return ItemToReceiveCouponBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_attention: {
                    return LayoutAttentionBinding.bind(view, bindingComponent);
                  }
                  // This is the widest gap between layout name and class name in the table. Only
                  // this case links the scroll-with-circle-point layout to
                  // CarouselWithPointBinding.
                  case com.tortevio.R.layout.layout_img_horizontal_sroll_with_circle_point: {
                    return CarouselWithPointBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_originator_info: {
                    return LayoutOriginatorInfoBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_product_attribute_list: {
                    return ProductAttributeListBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_product_basic_info: {
                    return ProductBasicInfoBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_product_content_list: {
                    return ProductContentListBinding.bind(view, bindingComponent);
                  }
                  case com.tortevio.R.layout.layout_product_sku_list: {
                    return ProductSkuListBinding.bind(view, bindingComponent);
                  }
      }
    // Reached for any layoutId not listed above; callers receive null and must handle it.
    return null;
  }
  /**
   * Returns null for every layoutId and every views array. No layout here is bound from more than
   * one root view.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
          int layoutId) {
      return null;
  }
  /**
   * Works as the reverse of the getDataBinder switch, keyed by tag text instead of by id.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 without entering the String switch, which would otherwise throw a
    // NullPointerException when it calls hashCode on a null value.
    if (tag == null) {
      return 0;
    }
    // The tag must match exactly, including the layout/ prefix and the _0 suffix. For example,
    // "layout/item_sku_0" returns R.layout.item_sku, while "layout/item_sku_1" or "item_sku_0"
    // both reach the final return 0. A String switch compares by equals, so the order of the cases
    // has no effect.
    switch(tag) {
            // Each tag string embeds the same layout name as its R constant. When a layout is
            // renamed, this literal and the constant must change together.
            case "layout/item_to_receive_coupon_0": {
                return com.tortevio.R.layout.item_to_receive_coupon;
            }
            case "layout/activity_shopping_car_0": {
                return com.tortevio.R.layout.activity_shopping_car;
            }
            // This tag keeps the spelling abmoral, the same spelling as the layout constant and
            // the ContinueToPayAbmoralSkuBinding class.
            case "layout/databind_continue_to_pay_abmoral_sku_0": {
                return com.tortevio.R.layout.databind_continue_to_pay_abmoral_sku;
            }
            case "layout/activity_know_detail_0": {
                return com.tortevio.R.layout.activity_know_detail;
            }
            case "layout/item_master_introduct_0": {
                return com.tortevio.R.layout.item_master_introduct;
            }
            case "layout/activity_merchant_refuse_refund_apply_0": {
                return com.tortevio.R.layout.activity_merchant_refuse_refund_apply;
            }
            case "layout/activity_coupon_select_0": {
                return com.tortevio.R.layout.activity_coupon_select;
            }
            case "layout/item_product_attribute_0": {
                return com.tortevio.R.layout.item_product_attribute;
            }
            case "layout/item_shopping_car_0": {
                return com.tortevio.R.layout.item_shopping_car;
            }
            case "layout/activity_merchant_refund_detail_0": {
                return com.tortevio.R.layout.activity_merchant_refund_detail;
            }
            case "layout/activity_agree_return_goods_addr_0": {
                return com.tortevio.R.layout.activity_agree_return_goods_addr;
            }
            case "layout/item_product_img_0": {
                return com.tortevio.R.layout.item_product_img;
            }
            case "layout/databind_order_buy_normal_sku_0": {
                return com.tortevio.R.layout.databind_order_buy_normal_sku;
            }
            // This tag keeps the horizonbal spelling, matching the resource name rather than the
            // binding class.
            case "layout/item_product_horizonbal_block_view_model_0": {
                return com.tortevio.R.layout.item_product_horizonbal_block_view_model;
            }
            case "layout/fragment_mine_0": {
                return com.tortevio.R.layout.fragment_mine;
            }
            case "layout/activity_merchant_login_0": {
                return com.tortevio.R.layout.activity_merchant_login;
            }
            case "layout/activity_invite_friends_0": {
                return com.tortevio.R.layout.activity_invite_friends;
            }
            case "layout/activity_merchant_account_setting_0": {
                return com.tortevio.R.layout.activity_merchant_account_setting;
            }
            case "layout/item_grid_product_block_view_model_0": {
                return com.tortevio.R.layout.item_grid_product_block_view_model;
            }
            case "layout/layout_product_content_list_0": {
                return com.tortevio.R.layout.layout_product_content_list;
            }
            case "layout/activity_master_detail_0": {
                return com.tortevio.R.layout.activity_master_detail;
            }
            case "layout/activity_bill_info_0": {
                return com.tortevio.R.layout.activity_bill_info;
            }
            case "layout/item_select_coupon_0": {
                return com.tortevio.R.layout.item_select_coupon;
            }
            case "layout/item_subject_0": {
                return com.tortevio.R.layout.item_subject;
            }
            case "layout/item_mine_product_0": {
                return com.tortevio.R.layout.item_mine_product;
            }
            case "layout/fragment_splash_0": {
                return com.tortevio.R.layout.fragment_splash;
            }
            case "layout/activity_label_custom_0": {
                return com.tortevio.R.layout.activity_label_custom;
            }
            case "layout/item_product_recommend_0": {
                return com.tortevio.R.layout.item_product_recommend;
            }
            case "layout/activity_product_album_0": {
                return com.tortevio.R.layout.activity_product_album;
            }
            case "layout/activity_find_pwd_0": {
                return com.tortevio.R.layout.activity_find_pwd;
            }
            case "layout/activity_product_detail_0": {
                return com.tortevio.R.layout.activity_product_detail;
            }
            case "layout/activity_merchant_account_dml_0": {
                return com.tortevio.R.layout.activity_merchant_account_dml;
            }
            case "layout/layout_originator_info_0": {
                return com.tortevio.R.layout.layout_originator_info;
            }
            case "layout/item_product_grid_list_0": {
                return com.tortevio.R.layout.item_product_grid_list;
            }
            case "layout/activity_apply_arbirate_0": {
                return com.tortevio.R.layout.activity_apply_arbirate;
            }
            case "layout/layout_product_basic_info_0": {
                return com.tortevio.R.layout.layout_product_basic_info;
            }
            case "layout/item_home_celebrity_0": {
                return com.tortevio.R.layout.item_home_celebrity;
            }
            case "layout/layout_product_attribute_list_0": {
                return com.tortevio.R.layout.layout_product_attribute_list;
            }
            case "layout/activity_coupon_to_receive_0": {
                return com.tortevio.R.layout.activity_coupon_to_receive;
            }
            case "layout/item_merchant_employee_account_0": {
                return com.tortevio.R.layout.item_merchant_employee_account;
            }
            case "layout/layout_attention_0": {
                return com.tortevio.R.layout.layout_attention;
            }
            case "layout/item_img_circle_point_0": {
                return com.tortevio.R.layout.item_img_circle_point;
            }
            case "layout/activity_view_logistics_info_0": {
                return com.tortevio.R.layout.activity_view_logistics_info;
            }
            case "layout/item_logistics_into_0": {
                return com.tortevio.R.layout.item_logistics_into;
            }
            case "layout/item_refund_flow_0": {
                return com.tortevio.R.layout.item_refund_flow;
            }
            case "layout/fragment_know_list_0": {
                return com.tortevio.R.layout.fragment_know_list;
            }
            case "layout/activity_electorn_refund_detail_0": {
                return com.tortevio.R.layout.activity_electorn_refund_detail;
            }
            case "layout/layout_product_sku_list_0": {
                return com.tortevio.R.layout.layout_product_sku_list;
            }
            case "layout/activity_buyer_product_refund_detail_0": {
                return com.tortevio.R.layout.activity_buyer_product_refund_detail;
            }
            case "layout/item_sku_0": {
                return com.tortevio.R.layout.item_sku;
            }
            case "layout/item_tag_0": {
                return com.tortevio.R.layout.item_tag;
            }
            case "layout/activity_master_list_0": {
                return com.tortevio.R.layout.activity_master_list;
            }
            case "layout/item_mine_celebrity_0": {
                return com.tortevio.R.layout.item_mine_celebrity;
            }
            case "layout/activity_continue_to_pay_0": {
                return com.tortevio.R.layout.activity_continue_to_pay;
            }
            case "layout/item_subject_product_block_0": {
                return com.tortevio.R.layout.item_subject_product_block;
            }
            case "layout/activity_paytype_choose_0": {
                return com.tortevio.R.layout.activity_paytype_choose;
            }
            case "layout/layout_img_horizontal_sroll_with_circle_point_0": {
                return com.tortevio.R.layout.layout_img_horizontal_sroll_with_circle_point;
            }
            case "layout/item_mine_coupon_0": {
                return com.tortevio.R.layout.item_mine_coupon;
            }
            case "layout/activity_merchant_home_0": {
                return com.tortevio.R.layout.activity_merchant_home;
            }
            case "layout/item_clean_invalide_shopping_car_0": {
                return com.tortevio.R.layout.item_clean_invalide_shopping_car;
            }
            case "layout/activity_add_left_message_0": {
                return com.tortevio.R.layout.activity_add_left_message;
            }
            case "layout/databind_continue_to_pay_sku_0": {
                return com.tortevio.R.layout.databind_continue_to_pay_sku;
            }
            case "layout/activity_merchant_account_manager_0": {
                return com.tortevio.R.layout.activity_merchant_account_manager;
            }
            case "layout/activity_refund_flow_list_0": {
                return com.tortevio.R.layout.activity_refund_flow_list;
            }
            case "layout/item_product_content_block_0": {
                return com.tortevio.R.layout.item_product_content_block;
            }
        }
    // Unknown tags return 0. Passed on to getDataBinder, that id matches no case, so the chain
    // ends in null.
    return 0;
  }
  /**
   * Looks up a name by position in the InnerBrLookup table; the id is used directly as the array
   * index.
   */
  String convertBrIdToString(int id) {
    // The bounds check makes out-of-range ids return null instead of throwing. With 60 entries, id
    // 59 returns "viewModel", while id 60 and id -1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Index 0 always gives "_all", index 1 gives "applyArbirate" and index 2 gives
    // "attentoinInfoViewModel", following the array order exactly.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Nested static holder for the table; it is loaded only on first access to sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Position is the meaning of each entry: an id converts to the name at that index.
         * Inserting, removing or reordering an entry shifts every later name, so any numeric id
         * elsewhere that expects the old position will read the wrong name. After "_all", the
         * entries run in alphabetical order.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"applyArbirate"
            ,"attentoinInfoViewModel"
            ,"billPayModel"
            ,"billPayPhysicalTotalModel"
            ,"celebrityConcernItemModel"
            ,"celebrityConcernItemTagModel"
            ,"cleanInvalideShoppingCarViewModel"
            ,"continueToPayModel"
            ,"couponMineItemModel"
            ,"couponReceiveModel"
            ,"couponSelectItemModel"
            ,"couponSelectModel"
            ,"couponToReceiveItemModel"
            ,"employeeAccountItem"
            ,"findPwd"
            ,"goodsAddrViewModel"
            ,"homeMineModel"
            ,"homeProductItemModel"
            ,"horizontableScrollPicViewModel"
            ,"imgCircle"
            ,"inviteFriendsModel"
            ,"itemProductViewModel"
            ,"knowDetailViewModel"
            ,"labelCustomViewModel"
            ,"loginViewModel"
            ,"logisticsItemViewModel"
            ,"masterDetailViewModel"
            ,"masterListViewModel"
            ,"merchantAccountDML"
            ,"merchantAccountManager"
            ,"merchantAccountSetting"
            ,"merchantHomeViewModel"
            ,"originatorViewModel"
            ,"prePayAbnormalSkuModel"
            ,"prePaySkuModel"
            ,"productAlbumViewModel"
            ,"productAttributeListViewModel"
            ,"productBasicInfo"
            ,"productConcernItemModel"
            ,"productContent"
            ,"productContentList"
            ,"productDetail"
            ,"productDetailViewModel"
            ,"productItem"
            ,"productItemImg"
            ,"productSKUItem"
            ,"refundDetailViewModel"
            ,"refundFlowItemViewModel"
            ,"refundFlowListViewModel"
            ,"shoppingCarItemViewModel"
            ,"shoppingCarViewModel"
            ,"skuViewModel"
            ,"splashViewModel"
            ,"subjectItemViewModel"
            ,"subjectListViewModel"
            ,"subjectProduct"
            ,"typeChooseModel"
            ,"viewLogicsViewModel"
            ,"viewModel"
        };
    }
}
