/*
 * Gathers the string keys and integer codes the app passes between components and stores values
 * under, grouped into nested classes by subject. Most fields are compile-time constants, so their
 * values are copied into the code that uses them; the few non-final fields and arrays are shared
 * mutable state that any code can change at run time. Within a nested class the names, not the
 * numbers, carry the meaning, and many groups reuse the same small integers, so a value only means
 * something together with the group it came from.
 */
package app.util;

import java.util.ArrayList;

public class AppConstants {

	/**
	 * Final and so inlined where used, unlike the three top-level fields after it, which any code
	 * can reassign at run time.
	 */
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	/**
	 * Not final: a reassignment changes the page size for every later reader, and because it is
	 * not a compile-time constant each read sees the current value.
	 */
	public static int PAGE_SIZE = 20;

	/**
	 * Not final, so any code can replace it, and readers see whatever value was set last.
	 */
	public static String APP_PACKAGE = "com.tortevio";

	/**
	 * Also reassignable; every use reads its current value rather than a copy fixed at compile
	 * time.
	 */
	public static String SEPARATOR = "_";

	/**
	 * Four codes numbered from 0, unlike most groups here, which start at 1.
	 */
	public static final class SelectModes{
		public static final int MODE_0 = 0;
		public static final int MODE_1 = 1;
		public static final int MODE_2 = 2;
		public static final int MODE_3 = 3;
	}

	public static final class TabTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}
	
	
	public static final class ImageTypes{

		public static final int TYPE_1 = 1;

		public static final int TYPE_2 = 2;

		public static final int TYPE_3 = 3;
	}
	
	public static final class ProductTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
		public static final int TYPE_3 = 3;
		public static final int TYPE_4 = 4;
		public static final int TYPE_5 = 5;
	}

	/**
	 * Fragments for building and matching in-app links: scheme prefix, then host, then a path;
	 * each path ending in '?' is followed by its matching parameter name ending in '=' and then
	 * the id, while MASTER_LIST_PATH takes no parameter.
	 */
	public static final class UrlScheme{
		/**
		 * Plain scheme name without any separator, unlike APP_SCHEME_PREFIX, which already carries
		 * the colon and slashes.
		 */
		public static final String HTTPS_SCHEME = "https";
		public static final String APP_SCHEME_PREFIX = "exampleapp://";
        public static final String APP_HOST_PREFIX = "app.example/";
        public static final String ACTIVITY_DETAIL_PATH = "activity_detail?";
        public static final String ACTIVITY_ID_PARAM = "activity_id=";
        public static final String PRODUCT_DETAIL_PATH = "product_detail?";
        public static final String PRODUCT_ID_PARAM = "product_id=";
        public static final String MASTER_DETAIL_PATH = "master_detail?";
        public static final String MASTER_ID_PARAM = "master_id=";
        public static final String MASTER_LIST_PATH = "master_list";
	}

    /**
     * SPACE is the same character formatCardNumber inserts between digit groups, though that
     * method writes it as a literal.
     */
    public static final class Separators{
        public static final String SPACE = " ";
        public static final String SEMICOLON = ";";
    }

	public static final class CommentTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
		public static final int TYPE_3 = 3;
	}

	public static final class ShareTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}

	public static final class RefundTypes{
		public static final int REFUND_TYPE_1 = 1;
		public static final int REFUND_TYPE_2 = 2;

		/**
		 * Not final: the array reference and its elements can be replaced by any code, and every
		 * reader sees the change. It holds two labels, matching the two REFUND_TYPE constants in
		 * count.
		 */
		public static String[] REFUND_TYPE_NAMES = {"仅退款","退货退款"};
	}

	public static final class DialogTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}

	public static final class BrandNames{
		/**
		 * One string of five entries joined by the ideographic comma, so callers must split on
		 * that character or search within it; the entries mix scripts and letter case, and plain
		 * string matching is case sensitive.
		 */
		public static final String ALL = "Xiaomi、小米、xiaomi、Meizu、魅族";
	}

	public static final class PayChannels{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}

	public static final class AddressTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
		public static final int TYPE_3 = 3;
	}

    public static final class LoadTypes {
        public static final int TYPE_1 = 1;
    }

    public static final class HomeTypes{
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
    }

    public static final class PayStatuses{
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
    }

	public static final class LoginTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}

	/**
	 * Only 3 and 5 are defined; other numbers in the same field have no name here.
	 */
	public static final class DeliveryTypes{
		public static final int TYPE_3 = 3;
		public static final int TYPE_5 = 5;
	}

    /**
     * Declared long, unlike the int codes elsewhere, so comparing with an int works by widening,
     * but storing one in an int needs a cast.
     */
    public static final class TimeLimits{
        public static final long TYPE_1 = 1;
        public static final long TYPE_2 = 2;
    }

	/**
	 * The numbering skips 4 and 5; the three lowest values equal those in
	 * ActivityStatesPlaceholder.
	 */
	public static final class ActivityStates {
		public static final int STATE_0 = 0;
		public static final int STATE_1 = 1;
		public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_6 = 6;
        public static final int STATE_7 = 7;
	}

    /**
     * Not final, like several groups below, which only means the class could be subclassed; its
     * fields are still constants.
     */
    public static class ListTypes{
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
    }

	public static final class ValueTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
	}

    public static class ResultCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    /**
     * Seven consecutive codes, 1 to 7, with no gaps, unlike ActivityStates.
     */
    public static final class OrderStatuses {
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int STATUS_7 = 7;
    }

	public static final class PriceFeeTypes{
		public static final int TYPE_1 = 1;
		public static final int TYPE_2 = 2;
		public static final int TYPE_3 = 3;
	}

	/**
	 * The key string must stay exactly as spelled, since stored data is looked up by this exact
	 * text.
	 */
	public static final class CartKeys{
		public static final String SHOPPING_CAR = "shopping_car";
	}
	
	/**
	 * Keys for values handed from one component to another; a reader and a writer agree only if
	 * both use the same string, so the values, not the field names, must stay unchanged.
	 */
	public static final class ExtraKeys {

		public static final String ORDER_KEY = "order";

        public static final String ORDER_ID_KEY = "order_id";

        /**
         * Camel case, unlike most keys here, which use underscores; the text is compared exactly,
         * so the case matters.
         */
        public static final String ORDER_DETAIL_KEY = "orderDetail";

        public static final String REFUND_RULES_KEY = "refund_rules";

        /* 预约须知  */
        public static final String BOOK_NOTICE_KEY = "book_notice";

        public static final String SEX_KEY = "sex";

        /*绑定手机前置标识*/
        public static final String PHONE_BIND_KEY = "phone_bind";

        public static final String PWD_KEY = "pwd";

        /*pay_type*/
        public static final String PAY_TYPE_KEY = "pay_type";

        public static final String USER_KEY = "user";

        public static final String USER_PWD_KEY = "user_pwd";

        public static final String ACTIVITY_ID_KEY = "activity_id";

        public static final String MASTER_ID_KEY = "master_id";

        /**
         * The leading underscore is part of the key.
         */
        public static final String FM_FROM_KEY = "_fm_from";

        public static final String ACTIVITY_IMG_URL_LIST_KEY = "activity_img_url_list";

        public static final String ACTIVITY_DETAIL_SELECT_IMG_INDEX_KEY = "activity_detail_select_img_index";

        /**
         * The string is matched character for character, so it must keep exactly this spelling.
         */
        public static final String CATIVITY_DATE_SELECT_DTO_KEY = "cativity_date_select_dto";

        public static final String ACTIVITY_DETAIL_KEY = "activity_detail";

        public static final String ACTIVITY_ALL_SKU_KEY = "activity_all_sku";

        public static final String DEFAULT_SKU_ID_KEY = "default_sku_id";

        public static final String IS_NEED_LOAD_ACTIVITY_KEY = "is_need_load_activity";

        public static final String LAT_LON_LOCATION_KEY = "lat_lon_location";

        public static final String CITY_CODE_KEY = "city_code";

        public static final String CITY_CHOOSE_KEY = "city_choose";

        /**
         * Like the other keys, compared as the exact text, so leave its spelling as it is.
         */
        public static final String FIRST_TIME_LOGIN_KEY = "frist_time_login";

        public static final String IS_REFRESH_ACTIVITY_COMMENT_KEY = "is_refresh_activity_comment";

        public static final String NICK_KEY = "nick";

        public static final String ACTIVITY_NAME_KEY = "activity_name";

        public static final String ACTIVITY_ADDR_KEY = "activity_addr";

        /* 通用 url 跳转 */
        public static final String H5_URL_KEY = "h5_url";

        public static final String MSG_KEY = "msg";

        /*二维码*/
        public static final String QR_CODE_VALUE_KEY = "qr_code_value";

        public static final String CONSUME_CODE_KEY = "consume_code";

        public static final String CONSUME_CHECK_DTO_KEY = "consume_check_dto";

        public static final String CONSUME_CODE_TYPE_KEY = "consume_code_type";

        public static final String CONSUME_CODE_RECORD_ID_KEY = "consume_code_record_id";

        public static final String WX_ACCESS_TOKEN_KEY = "wx_access_token";

        public static final String WX_OPEN_ID_KEY = "wx_open_id";

        public static final String WX_UNION_ID_KEY = "wx_union_id";

        public static final String BIND_TYPE_KEY = "bind_type";

        /**
         * The value is used verbatim, so its spelling is part of the agreement with whatever reads
         * it.
         */
        public static final String REGISTER_WECHAT_USER_KEY = "register_wecaht_user";

        /* 是否显示webViwController title */
        public static final String SHOW_H5_WEBVIEW_TITLE_KEY = "show_h5_webview_title";

        /* 是否显示 webViewController 关闭按钮 */
        public static final String SHOW_H5_WEBVIEW_CLOSE_BTN_KEY = "show_h5_webivew_close_btn";

        public static final String ADDRESS_CHOOSE_KEY = "address_choose";

        /*显示省份标识*/
        public static final String LOCATION_PROVINCE_KEY = "location_province";

        public static final String ADDRESS_INDEX_KEY = "address_index";

        public static final String ADDRESS_MANAGE_KEY = "address_manage";

        public static final String ADDRESS_DETAIL_KEY = "address_detail";

        public static final String COMPANY_SELECT_KEY = "company_select";

        public static final String IS_CREATE_EMPLOYEE_ACCOUNT_KEY = "is_create_employee_account";

        public static final String EMPLOYEE_ACCOUNT_KEY = "employee_account";

        public static final String REFUND_ID_KEY = "refund_id";

        public static final String LABEL_CUSTOM_IMAGE_URL_KEY = "label_custom_image_url";

        public static final String REFUND_RECORD_DETAIL_DTO_KEY = "refund_record_detail_dto";

        public static final String MERCHANT_ORDER_ID_KEY = "merchant_order_id";

        public static final String APPLY_REFUND_ACTION_KEY = "apply_refund_action";

        public static final String REFUND_STATE_KEY = "refund_state";

        public static final String PRODUCT_DETAIL_KEY = "product_detail";

        public static final String PRODUCT_SKU_ID_KEY = "product_sku_id";

        public static final String PRODUCT_ID_KEY = "product_id";

        public static final String SELECT_ADDRESS_KEY = "select_address";

        public static final String HAS_SELECT_ADDRESS_KEY = "has_select_address";

        public static final String REFUND_RECORD_DTO_KEY = "refund_record_dto";

        public static final String PRICE_PAY_KEY = "price_pay";

        public static final String IS_OPENED_KEY = "is_opened";

        public static final String ADDR_EDIT_ID_KEY = "addr_edit_id";

        public static final String SUBJECT_ID_KEY = "subject_id";

        /**
         * Holds the same string as SUBJECT_ID_KEY, so a value written under either name is read
         * under both; the two cannot carry different values in one bundle or map.
         */
        public static final String SUBJECT_ID_ALT_KEY = "subject_id";

        public static final String SELECT_SKU_KEY = "select_sku";

        /* 购买来源 */
        public static final String BUY_FROM_KEY = "buy_from";

        public static final String CHOOSE_PAYTYPE_FROM_KEY = "choose_paytype_from";

        /* 数据交接 - car */
        public static final String DATA_FROM_CAR_KEY = "data_from_car";

        /* 数据交接 - billPay */
        public static final String DATA_FROM_BILL_PAY_KEY = "data_from_bill_pay";

        /*使用需要支付的总价*/
        public static final String PRICE_TOTAL_KEY = "price_total";

        public static final String MODIFY_PWD_KEY = "modify_pwd";

        /**
         * A bare "from" key; FM_FROM_KEY, BUY_FROM_KEY and CHOOSE_PAYTYPE_FROM_KEY are different
         * strings and do not collide with it.
         */
        public static final String FROM_KEY = "from";

        public static final String ORDER_SELECTED_KEY = "order_selected";

        public static final String COUPON_SELECTED_KEY = "coupon_selected";

        public static final String COUPON_SELECTED_TO_MARK_KEY = "coupon_selected_to_mark";
	}

	/**
	 * Integer codes in blocks (1–5, 22–25, 32–41, 48–57, 64–73, 80); each value appears once in
	 * this class, so a code identifies its request as long as new codes avoid these numbers.
	 */
	public static class RequestCodes {

		public static final int REQUEST_1 = 1;
		public static final int REQUEST_2 = 2;
		public static final int REQUEST_3 = 3;
		public static final int REQUEST_4 = 4;
		public static final int REQUEST_5 = 5;

		public static final int REQUEST_22 = 22;

        public static final int REQUEST_23 = 23;

        public static final int REQUEST_24 = 24;

        public static final int REQUEST_25 = 25;

		public static final int REQUEST_32 = 32;

		public static final int REQUEST_33 = 33;

		public static final int REQUEST_34 = 34;

		public static final int REQUEST_35 = 35;

		public static final int REQUEST_36 = 36;

		public static final int REQUEST_37 = 37;

        public static final int REQUEST_38 = 38;

        public static final int REQUEST_39 = 39;

        public static final int REQUEST_40 = 40;

        public static final int REQUEST_41 = 41;

		public static final int REQUEST_48 = 48;

		public static final int REQUEST_49 = 49;

        public static final int REQUEST_50 = 50;

        public static final int REQUEST_51 = 51;

        public static final int REQUEST_52 = 52;

        public static final int REQUEST_53 = 53;

        public static final int REQUEST_54 = 54;

        public static final int REQUEST_55 = 55;

        public static final int REQUEST_56 = 56;

        public static final int REQUEST_57 = 57;

        public static final int REQUEST_64 = 64;

        public static final int REQUEST_65 = 65;

        public static final int REQUEST_66 = 66;

        public static final int REQUEST_67 = 67;

        public static final int REQUEST_68 = 68;

        public static final int REQUEST_69 = 69;

        public static final int REQUEST_70 = 70;

        public static final int REQUEST_71 = 71;

        public static final int REQUEST_72 = 72;

        public static final int REQUEST_73 = 73;

        public static final int REQUEST_80 = 80;
	}

    /**
     * Several names share a value: 1 and 2 each belong to three names, and 3, 5 and 6 each belong
     * to two. A stored number therefore cannot tell which name produced it.
     */
    public static class RefundReasons {

        public static final int REASON_A = 1;
        public static final int REASON_B = 2;
        public static final int REASON_C = 1;
        public static final int REASON_D = 2;
        public static final int REASON_E = 3;
        public static final int REASON_F = 4;
        public static final int REASON_G = 5;
        public static final int REASON_H = 6;
        public static final int REASON_I = 1;
        public static final int REASON_J = 5;
        public static final int REASON_K = 6;
        public static final int REASON_L = 2;
        public static final int REASON_M = 3;
        public static final int REASON_N = 7;

        /**
         * Builds a new list on each call, so a caller may change it freely; the six labels come in
         * a fixed order, and this code ties no index to any REASON_ constant.
         */
        public static ArrayList<String> getRefundReasonList() {
            ArrayList<String> refundReasons = new ArrayList<>();
            refundReasons.add("未按时发货");
            refundReasons.add("收到商品外包装损坏、变形");
            refundReasons.add("商品质量有问题");
            refundReasons.add("主观意愿不喜欢");
            refundReasons.add("商品货物错发");
            refundReasons.add("其他");
            return refundReasons;
        }
    }

    /**
     * Keys for saved values; changing a string makes values saved under the old text unreachable,
     * and values such as "servier_config" must keep their exact spelling.
     */
    public static final class PrefKeys {

        public static final String PAY_SUCCESS_NEED_REFRESH_ORDERLIST_KEY = "pay_success_and_need_refresh_orderlist";

        public static final String SHOW_SERVER_CHOOSE_KEY = "show_server_choose";

        public static final String HAS_SHOW_COUPON_TO_RECEIVE_KEY = "has_show_coupon_to_receive";

        public static final String CITY_KEY = "city";

        public static final String LOCATION_CITY_KEY = "location_city";

        /* preference - user */
        public static final String USER_KEY = "user";

        public static final String ORDER_NOPAY_KEY = "order_nopay";

        public static final String MSG_UNREAD_KEY = "msg_unread";

        public static final String COUPON_RECEIVED_KEY = "coupon_received";

        public static final String UPDATE_LAST_NOTIFY_TIME_KEY = "update_last_notify_time";

        public static final String HOTFIX_VERSION_KEY = "hotfix_version";

        public static final String LATEST_VERSION_KEY = "latest_version";

        public static final String FM_SERVER_CHOOSE_KEY = "fm_server_choose";

        public static final String SERVER_CONFIG_KEY = "servier_config";

        public static final String HAS_START_KEY = "has_start";

        public static final String HAS_WATCH_VIDEO_KEY = "has_watch_video";

        public static final String DEVICE_ID_KEY = "device_id";

        public static final String LOGIN_SHOP_NAME_KEY = "login_shop_name";

        public static final String LOGIN_NAME_KEY = "login_name";

        /* 首页频道缓存key */
        public static final String HOME_ACTIVITY_CHANNEL_KEY = "home_activity_channel";
        public static final String HOME_PRODUCT_CHANNEL_KEY = "home_product_channel";

        /* 首页缓存key */
        public static final String HOME_BANNER_KEY = "home_banner";
        public static final String HOME_ACTLIST_KEY = "home_actlist";
        public static final String HOME_PRODUCT_BANNER_KEY = "home_product_banner";
        public static final String HOME_PRODUCT_LIST_KEY = "home_product_list";

        // 显示缓存数据时间
        public static final String HOME_NARROW_SHOW_DATE_KEY = "home_narrow_show_date";

        /* 缓存 splash 列表 */
        public static final String SPLASH_LIST_KEY = "splash_list";

        /* 缓存 splash 显示时间 */
        public static final String SHOW_SPLASH_TIME_KEY = "show_splash_time";

        /*debug调试页面标记*/
        public static final String SHOW_DEBUG_MARKING_KEY = "show_debug_marking";
    }

    /**
     * Three codes equal to ActivityStates.STATE_0 through STATE_2, so values from either class
     * compare equal.
     */
    public static class ActivityStatesPlaceholder {
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
    }

    public static class ErrorCodes {

        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_33 = 33;
        public static final int CODE_34 = 34;
        public static final int CODE_35 = 35;
        public static final int CODE_36 = 36;

        /**
         * The codes are distinct and fall in three runs: 17–19, 33–36 and 256–258. Writing "final
         * static" here means the same as "static final".
         */
        public final static int CODE_256 = 256;

        public final static int CODE_257 = 257;

        public final static int CODE_258 = 258;
    }

    /**
     * Action strings for broadcasts; a receiver only gets an event whose action equals the text
     * exactly, so senders and receivers should both refer to these fields.
     */
    public static class BroadcastActions {

        public static final String ACTION_USER_LOGIN = "com.tortevio.broadcast.action.USER_LOGIN";

        public static final String ACTION_USER_LOGOUT = "com.tortevio.broadcast.action.USER_LOGOUT";

        public static final String ACTION_MSG_ARRIVED = "com.tortevio.broadcast.action.MSG_ARRIVED";
    }



}
