/*
 * Product detail screen: it loads a product, its SKU list and its recommendations by the id in the
 * launch URI, then drives buying, adding to the cart, liking and sharing. onCreate binds the
 * layout to a ProductDetailViewModel, hides part of the screen, starts the loads, wires the views
 * and measures the layout once. productListener receives the detail, which is kept in
 * productDetail and read by the like and share handlers. Every SKU action goes through
 * dispatchSkuAction, which loads the SKUs first if needed and reports back through skuListener.
 * When an add-to-cart needs a login, the login screen is opened for a result and onActivityResult
 * replays the pending action.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.LoginRedirectCallback;
import app.integration.callback.ResultCallback;
import detail.CountdownSection;
import app.databinding.ProductDetailActivityBinding;
import app.image.ScreenUtil;
import app.listener.OnScrollChangedListener;
import app.listener.SwipeGestureListener;
import app.refundmodel.OrderSkuViewModel;
import app.util.FileLogger;
import app.util.NetUtil;
import app.viewmodel.ProductDetailViewModel;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.base.ui.widget.viewgroup.PhoneCallDialogs;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.product.BasicInfoDTO;
import com.tortevio.eden.common.dto.product.PicInfoDTO;
import com.tortevio.eden.common.dto.product.ProductDetailDTO;
import com.tortevio.eden.common.dto.product.StatusInfoDTO;
import com.tortevio.eden.common.dto.sku.SkuDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import com.tortevio.sdk.timer.TorteVioCounter;

public class ProductDetailActivity extends BaseActivity {

	private final String logTag = ProductDetailActivity.class.getSimpleName();

	RelativeLayout bottomBar, buyBar;
	/**
	 * headerHeight, screenHeight and pictureHeight stay 0 until the first global layout pass fills
	 * them in measureLayout.
	 */
	int headerHeight = 0;

	View headerSpace;
	int screenHeight = 0;
	int pictureHeight = 0;

	RelativeLayout sideBar;
	TorteVioScrollView scrollView;

	ImageView headerImage;
	TextView titleText;
	View footerView;

	private ProductDetailViewModel productPresenter;
	private TorteVioCounter timerCounter;

	private ProductDetailDTO productDetail;
	private ProductDetailActivityBinding binding = null;

	/**
	 * -1 until a numeric product_id is parsed; load, refresh and resume calls check it before
	 * using it.
	 */
	private long productId = -1;
	private int scrollDistance = 0;
	CountdownSection seckillHelper = new CountdownSection();

	/**
	 * Set when a logged-out user taps add-to-cart, so the login request code tells
	 * onActivityResult to replay add-to-cart rather than only showing the SKU popup;
	 * onActivityResult clears it.
	 */
	private boolean loginPendingAddCar = false;
	private String fromSource = null; // 外部信息来源字段

	// ------------------------start---onCreate----------------------------

	@Override protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );

		// init data binding
		initDataBinding();

		// hide screen
		hideBars();

		// get intent from activity
		loadProductFromIntent();

		// 初始化 view 事件
		initViews();

		measureLayout();

		// 初始化事件监听
		initScrollListeners();

		// 统计页面进入
		StatisticsEvents.trackProductDetailEnter();
	}

	private void hideBars() {

		setScreenVisible( View.GONE );
	}

	private void initViews() {

		findViewById( R.id.selectSpecs ).setOnClickListener( new View.OnClickListener() {
			@Override public void onClick( View v ) {

				onClickSelectSpecs( v );
			}
		} );

		// likeIcon and attentionText are first assigned here, after the product request has
		// started; productListener and onClickLike use them without a null check.
		likeIcon = ((ImageView) findViewById( R.id.like ));

		attentionText = (TextView) findViewById( R.id.attentionTxt );

		((TextView) findViewById( R.id.discount )).getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );
	}

	private ImageView likeIcon;

	private TextView attentionText;

	// init view data bind
	private void initDataBinding() {

		binding = (ProductDetailActivityBinding) setDataBindingContentView( R.layout.activity_product_detail );
		productPresenter = new ProductDetailViewModel( this );
		binding.setViewModel( productPresenter );
		// The SKU listener and loading listener are set before loadProductFromIntent starts any
		// request, so early results already have somewhere to go.
		productPresenter.registerBinders( binding );
		productPresenter.setSkuListener( skuListener );
		productPresenter.setLoadingListener( visibilityListener );
		bottomBar = binding.footer;
		buyBar = binding.titleBar;

		headerSpace = binding.rootContainer;
		sideBar = binding.rootLayout;

		scrollView = binding.productDetailScrollView;

		titleText = binding.activityTitle;
		headerImage = binding.backIcon;
		footerView = binding.topLayout;
	}

	// get product info from intent
	private void loadProductFromIntent() {

		Intent intent = getIntent();

		if ( intent != null ) {

			// 初始化
			timerCounter = new TorteVioCounter( this, false );

			Uri data = intent.getData();

			if ( data != null ) {

				// Only the URI is read: unlike a plain extra, a product_id passed as an Intent
				// extra is ignored, and productId stays -1.
				fromSource = data.getQueryParameter( "_fm_from" );

				String productIdString = data.getQueryParameter( "product_id" );

				productIdString = productIdString == null ? null : productIdString.trim();

				if ( (!TextUtils.isEmpty( productIdString )) && TextUtils.isDigitsOnly( productIdString ) ) {

					productId = Long.parseLong( productIdString );

					// A parsed 0 passes this check and is loaded here, but onResume and
					// onRefreshView only act on ids above 0.
					if ( productId >= 0 ) {

						showProgressDialog();

						productPresenter.loadProductDetail( productId, fromSource, productListener );

						// This first SKU load passes no listener and every flag false, so it only
						// fetches the list and opens no popup.
						productPresenter.loadSkuList( productId, false, null, false, false, false, false );

						productPresenter.loadRecommendList( productId );
					}
				}
			}
		}
	}

	/**
	 * Ignores the tap while the SKU popup is already open, which keeps a second popup from
	 * stacking.
	 */
	public void onClickSelectSpecs( View sender ) {

		if ( productPresenter == null || false == productPresenter.isSkuPopupShowing() ) {

			//just show sku list popup
			dispatchSkuAction( skuListener, false, true, false, false );
		}
	}

	public void onClickImmediatelyBuy( View sender ) {

		if ( productPresenter == null || false == productPresenter.isSkuPopupShowing() ) {

			//show sku list
			dispatchSkuAction( skuListener, false, false, true, false );
		}
	}

	/**
	 * The four flags say why the SKUs are wanted (login needed, just show, buy now, add to cart)
	 * and are passed unchanged to the view model in both branches.
	 */
	private void dispatchSkuAction( OrderSkuViewModel.SkuActionListener skuListener, boolean needLogin, boolean isForShowing,
			boolean isForImmediateBuy, boolean isForAddShoppingCar ) {

		// With no SKUs cached yet, the flags and listener go with the load request instead of
		// opening the popup at once.
		if ( productPresenter.getSkus() == null ) {
			//show progress dialog
			showProgressDialog();

			//load sku list
			productPresenter.loadSkuList( productId, true, skuListener, needLogin, isForShowing, isForImmediateBuy, isForAddShoppingCar );
		} else {
			//show sku list
			productPresenter.showSkuPopup( ProductDetailActivity.this, skuListener, needLogin, isForShowing, isForImmediateBuy,
					isForAddShoppingCar );
		}
	}

	// onResume
	@Override protected void onResume() {

		super.onResume();

		// SKUs are fetched again on each resume, and the countdown is refreshed, so stock and
		// timing are current after returning from another screen.
		if ( productId > 0 ) {

			productPresenter.loadSkuList( productId, false, null, false, false, false, false );
		}

		if ( seckillHelper != null ) {
			seckillHelper.refreshCountdown();
		}
	}

	/**
	 * Reads sizes once after the first layout, since heights are 0 before views are measured.
	 */
	private void measureLayout() {

		ViewTreeObserver vto = buyBar.getViewTreeObserver();

		ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override public void onGlobalLayout() {

				pictureHeight = headerSpace.getHeight();
				headerHeight = buyBar.getHeight();
				// Derived from the screen width, not its height: a 1080-pixel-wide screen gives
				// 1080 * 3 / 4 = 810.
				screenHeight = ScreenUtil.getScreenWidth( ProductDetailActivity.this ) * 3 / 4;

				// Removing the listener here keeps later layout passes from recomputing the sizes.
				buyBar.getViewTreeObserver().removeGlobalOnLayoutListener( this );
			}
		};

		vto.addOnGlobalLayoutListener( globalLayoutListener );
	}

	private void initScrollListeners() {

		OnScrollChangedListener scrollChangedListener = new OnScrollChangedListener() {
			@Override public void onScrollChanged( TorteVioScrollView who, int l, int t, int oldl, int oldt ) {

				// For t = 1000, screenHeight 810 and headerHeight 120, scrollDistance = 1000 - 810
				// + 120 = 310.
				scrollDistance = t - screenHeight + headerHeight;

				// The footer view appears only once the scroll offset passes one full screen
				// height, for example beyond 1920 on a 1920-pixel-tall screen.
				if ( t > ScreenUtil.getScreenHeight( ProductDetailActivity.this ) ) {
					footerView.setVisibility( View.VISIBLE );
				} else {
					footerView.setVisibility( View.GONE );
				}
			}
		};

		class SGL extends SwipeGestureListener {

			public SGL( Context context ) {

				super( context );
			}

			@Override public void onSwipeLeft() {

			}

			@Override public void onSwipeRight() {

			}

			@Override public void onSingleTap() {
			}

			@Override public void onSwipeUp() {

			}

			@Override public void onSwipeDown() {

			}
		}

		SGL sgl = new SGL( this );

		scrollView.setOnTouchListener( sgl );

		scrollView.setScrollListener( scrollChangedListener );
	}

	/**
	 * Slides the top and bottom bars in from off-screen (VISIBLE) or out (GONE); any other value
	 * takes the slide-out path.
	 */
	private void animateBars( final int visivility ) {

		Animation.AnimationListener animaListener = new Animation.AnimationListener() {

			@Override public void onAnimationStart( Animation arg0 ) {

				// Bars are made visible when the slide-in starts and hidden when the slide-out
				// ends, so they are on screen for the whole animation; both animations share this
				// listener, so each step runs twice with the same result.
				if ( visivility == View.VISIBLE ) {
					bottomBar.setVisibility( visivility );
					buyBar.setVisibility( visivility );
				}
			}

			@Override public void onAnimationRepeat( Animation animation ) {

			}

			@Override public void onAnimationEnd( Animation animation ) {

				if ( visivility == View.GONE ) {
					bottomBar.setVisibility( visivility );
					buyBar.setVisibility( visivility );
				}
			}
		};

		int heightFooter = bottomBar.getHeight();
		int heightHeader = buyBar.getHeight();

		TranslateAnimation animationHeader;
		TranslateAnimation animationFooter;

		if ( visivility == View.VISIBLE ) {
			animationHeader = new TranslateAnimation( 0, 0, -heightHeader, 0 );
			animationFooter = new TranslateAnimation( 0, 0, heightFooter, 0 );
		} else {
			animationHeader = new TranslateAnimation( 0, 0, 0, -heightHeader );
			// The footer slide-out starts from its current Y and moves down by its own height, for
			// example from 1800 to 1920 for a 120-pixel footer.
			animationFooter = new TranslateAnimation( 0, 0, bottomBar.getY(), heightFooter + bottomBar.getY() );
		}

		animationHeader.setDuration( 180 );
		// setFillAfter keeps each bar at its end position after the 180 ms animation instead of
		// snapping back.
		animationHeader.setFillAfter( true );
		animationHeader.setAnimationListener( animaListener );

		animationFooter.setDuration( 180 );
		animationFooter.setFillAfter( true );
		animationFooter.setAnimationListener( animaListener );

		// Only the top bar's visibility is compared, so nothing is animated when it is already in
		// the requested state.
		if ( buyBar.getVisibility() != visivility ) {
			buyBar.clearAnimation();
			buyBar.startAnimation( animationHeader );

			bottomBar.clearAnimation();
			bottomBar.startAnimation( animationFooter );
		}
	}

	@Override public void onBackPressed() {

		super.onBackPressed();
	}

	//error refresh

	@Override protected void onRefreshView() {

		// Hides the screen again and reloads the detail and SKUs; recommendations are not reloaded
		// here.
		if ( productId > 0 ) {

			showProgressDialog();
			setScreenVisible( View.GONE );

			productPresenter.loadProductDetail( productId, fromSource, productListener );

			productPresenter.loadSkuList( productId, false, null, false, false, false, false );
		}
	}

	@Override protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

		super.onActivityResult( requestCode, resultCode, data );

		// Only this result code replays an action; any other result, such as leaving the login
		// screen, drops the pending action and keeps loginPendingAddCar set.
		if ( 256 == resultCode ) {

			switch ( requestCode ) {
				// This request code comes from a login started while loginPendingAddCar was set,
				// so add-to-cart is dispatched again.
				case 35: {
					dispatchSkuAction( skuListener, false, false, false, true );
					break;
				}
				// This request code comes from a login started without a pending cart action, so
				// only the SKU popup is reopened.
				case 70: {
					dispatchSkuAction( skuListener, false, true, false, false );
					break;
				}
			}

			loginPendingAddCar = false;
		}
	}

	//---------------------- product listener----------------------------

	OrderSkuViewModel.SkuActionListener skuListener = new OrderSkuViewModel.SkuActionListener() {
		// Opens checkout with the chosen SKU and a buy_from marker; SkuDTO must be serializable or
		// parcelable to travel as an extra.
		@Override public void onSkuSelected( SkuDTO sku ) {

			//到结算页面
			Intent intent = new Intent( ProductDetailActivity.this, BillPayActivity.class );
			intent.putExtra( "buy_from", 1 );
			intent.putExtra( "select_sku", sku );
			ProductDetailActivity.this.startActivity( intent );
		}

		// A logged-out user is sent to login for a result, and loginPendingAddCar picks the
		// request code that onActivityResult later uses.
		@Override public void onClickAddShoppingCar( SkuDTO sku ) {

			if ( false == UserModule.getInstance().isLogin() ) {
				Intent intent = new Intent( ProductDetailActivity.this, SmsLoginActivity.class );

				//从购物车登录返回
				if ( loginPendingAddCar ) {
					startActivityForResult( intent, 35 );
				} else {
					startActivityForResult( intent, 70 );
				}

				overridePendingTransition( R.anim.base_slide_bottom_in, R.anim.base_slide_remain );
			} else {
				//添加购物车
				LoginRedirectCallback shoppingListener = new LoginRedirectCallback(
						ProductDetailActivity.this ) {

					@Override protected void onSuccess( Object result ) {

						ProductDetailActivity.this.showMessage( "成功加入购物车" );
					}
				};

				showProgressDialog();

				// The SKU's id and selected quantity are sent; the progress dialog is shown before
				// the call.
				ShoppingCarModule.getInstance().addShoppingCar( sku.getId(), sku.getHasSelectBuyNum(), shoppingListener );
			}
		}
	};

	ProductDetailViewModel.ProductDetailCallback productListener = new ProductDetailViewModel.ProductDetailCallback() {

		// The detail is stored even when null, so the like and share handlers see the latest
		// response.
		@Override public void onSuccess( ProductDetailDTO productDetailDTO ) {

			ProductDetailActivity.this.productDetail = productDetailDTO;

			if ( productDetailDTO != null ) {
				StatusInfoDTO statusInfo = productDetailDTO.getStatusInfo();
				BasicInfoDTO basicInfo = productDetailDTO.getBasicInfo();

				if ( statusInfo != null && basicInfo != null ) {

					//prepare sekill
					{
						// 秒杀时间到了 预定变购买
						if ( NetUtil.isNetworkAvailable() ) {
							seckillHelper.startCountdown( timerCounter, statusInfo.isCanBuy(), statusInfo.getCode(), basicInfo.getBeginBuyTime(),
									(Button) findViewById( R.id.reserve_now ), findViewById( R.id.seckillingViewGroup ),
									productPresenter.canBuy );
						}
					}

					//attention status
					if ( productDetailDTO.isHasPaidAttention() ) {

						likeIcon.setImageResource( R.drawable.like_on );

						attentionText.setTextColor( Color.parseColor( "#e03335" ) );
					} else {

						likeIcon.setImageResource( R.drawable.like );

						attentionText.setTextColor( Color.parseColor( "#8a8a8a" ) );
					}
				}
			}
		}

		// Makes visible what hideBars and onRefreshView set to GONE.
		@Override public void onFailure() {

			setScreenVisible( View.VISIBLE );
		}
	};

	/**
	 * The view model is released before super.onDestroy().
	 */
	@Override public void onDestroy() {

		//free value
		productPresenter.release();

		super.onDestroy();
	}

	/**
	 * Shares only when the detail has both basic info and pictures; otherwise it logs the detail
	 * value.
	 */
	public void showShareBoard( View v ) {

		ProductDetailDTO detail = productPresenter.getProductDetail( );

		BasicInfoDTO basicInfo = detail == null ? null : detail.getBasicInfo();
		PicInfoDTO picInfo = detail == null ? null : detail.getPics();

		if ( basicInfo != null && picInfo != null ) {

			String shareUrl = basicInfo.getShareUrl();
			final String shareCommment = basicInfo.getShareComment();
			final String shareTitle = basicInfo.getTitle();

			String[] picArray = picInfo.getPicList();
			int picCount = picArray == null ? 0 : picArray.length;
			// Prefers the dedicated share picture, then the first product picture, then null; with
			// no share picture and pictures {"a.jpg"}, the result is "a.jpg@!400wp".
			String picUrl = basicInfo.getSharePic() == null ? (picCount > 0 ? picArray[0] + "@!400wp" : null)
					: basicInfo.getSharePic() + "@!400wp";

			ResultCallback resultCallback = new ResultCallback() {

				@Override public void onComplete( int platformId ) {

					Toast.makeText( ProductDetailActivity.this, "分享成功", Toast.LENGTH_SHORT ).show();
				}

				@Override public void onError( int platformId, Throwable error ) {

					Toast.makeText( ProductDetailActivity.this, "分享失败", Toast.LENGTH_SHORT ).show();
				}

				@Override public void onCancel( int platformId ) {

					Toast.makeText( ProductDetailActivity.this, "分享取消", Toast.LENGTH_SHORT ).show();
				}
			};

			// Final copies give the anonymous listener fixed values to capture.
			final String thumb = picUrl;
			final String shareWebUrl = shareUrl;

			View.OnClickListener clickListener = new View.OnClickListener() {

				@Override public void onClick( View sender ) {

					switch ( sender.getId() ) {
						case R.id.shareFriendCircle:
							ServiceProvider.getShareService( ProductDetailActivity.this )
									.share( ProductDetailActivity.this, (shareTitle == null ? "分享于好物街" : shareTitle), 3,
											thumb,
											shareCommment, shareWebUrl, resultCallback );
							break;
						case R.id.shareWeichat:
							ServiceProvider.getShareService( ProductDetailActivity.this )
									.share( ProductDetailActivity.this, (shareTitle == null ? "分享于好物街" : shareTitle), 1, thumb,
											shareCommment, shareWebUrl, resultCallback );
							break;
						case R.id.shareQQ:
							ServiceProvider.getShareService( ProductDetailActivity.this )
									.share( ProductDetailActivity.this, (shareTitle == null ? "分享于好物街" : shareTitle), 0, thumb,
											shareCommment, shareWebUrl, resultCallback );
							break;
						// The Weibo branch passes a null title and a single-space comment instead
						// of the product title and comment.
						case R.id.shareSinaWeibo:
							ServiceProvider.getShareService( ProductDetailActivity.this )
									.share( ProductDetailActivity.this, null, 2, thumb, " ", shareWebUrl, resultCallback );
							break;
					}
				}
			};

			ShareBoardDialog shareBoard = new ShareBoardDialog( this );

			shareBoard.showShareBoard( clickListener );
		} else {
			FileLogger.getInstance().logError( logTag, "活动详情：" + detail );
		}
	}

	public void onBack( View sender ) {

		this.finish();
	}

	public void onClickContactCustomer( View v ) {

		PhoneCallDialogs.showCallDialog( this, Config.ServerConfig.getInstance().getFanTel() );
	}

	/**
	 * Shows the bars before scrolling to the top; animateBars does nothing if they are already
	 * visible.
	 */
	public void toTop( View v ) {

		animateBars( View.VISIBLE );
		scrollView.smoothScrollTo( 0, 0 );
	}

	/**
	 * A logged-out user goes to login without a result request, so no cart visit follows
	 * automatically after logging in.
	 */
	public void onClickGoShoppingCar( View sender ) {

		//TODO 是否需要登录才能进入到购物车
		if ( UserModule.getInstance().isLogin() ) {
			Intent intent = new Intent( this, ShoppingCarActivity.class );
			intent.putExtra( "from", "shopping_car" );

			startActivity( intent );
		} else {
			Intent intent = new Intent( this, SmsLoginActivity.class );

			startActivity( intent );

			overridePendingTransition( R.anim.base_slide_bottom_in, R.anim.base_slide_remain );
		}
	}

	/**
	 * Marking the pending cart action before dispatching lets skuListener choose the request code
	 * that replays add-to-cart after login.
	 */
	public void onClickAddShoppingCar( View sender ) {

		// 购物车方式登录返回
		if ( false == UserModule.getInstance().isLogin() ) {
			loginPendingAddCar = true;
		}

		dispatchSkuAction( skuListener, false, false, false, true );
	}

	/**
	 * The icon and colour are flipped at once, before the server replies; each callback confirms
	 * the new state on success and restores the old state in handleErrorCode.
	 */
	public void onClickLike( View sender ) {

		LoginRedirectCallback<Boolean> concernListener = new LoginRedirectCallback<Boolean>( ProductDetailActivity.this ) {

			@Override protected void onSuccess( Boolean result ) {

				if ( ProductDetailActivity.this.productDetail != null ) {

					ProductDetailActivity.this.likeIcon.setImageResource( R.drawable.like_on );
					ProductDetailActivity.this.productDetail.setHasPaidAttention( true );

					ProductDetailActivity.this.attentionText.setTextColor( Color.parseColor( "#e03335" ) );
				}
			}

			@Override protected void handleErrorCode( ErrorCode errorCode ) {

				super.handleErrorCode( errorCode );

				if ( ProductDetailActivity.this.productDetail != null ) {

					ProductDetailActivity.this.productDetail.setHasPaidAttention( false );
					ProductDetailActivity.this.likeIcon.setImageResource( R.drawable.like );

					ProductDetailActivity.this.attentionText.setTextColor( Color.parseColor( "#8a8a8a" ) );
				}
			}
		};

		LoginRedirectCallback<Boolean> unconcernListener = new LoginRedirectCallback<Boolean>( ProductDetailActivity.this ) {

			@Override protected void onSuccess( Boolean result ) {

				if ( ProductDetailActivity.this.productDetail != null ) {

					ProductDetailActivity.this.likeIcon.setImageResource( R.drawable.like );
					ProductDetailActivity.this.attentionText.setTextColor( Color.parseColor( "#8a8a8a" ) );

					ProductDetailActivity.this.productDetail.setHasPaidAttention( false );
				}
			}

			@Override protected void handleErrorCode( ErrorCode errorCode ) {

				super.handleErrorCode( errorCode );

				if ( ProductDetailActivity.this.productDetail != null ) {

					ProductDetailActivity.this.likeIcon.setImageResource( R.drawable.like_on );
					ProductDetailActivity.this.attentionText.setTextColor( Color.parseColor( "#e03335" ) );

					ProductDetailActivity.this.productDetail.setHasPaidAttention( true );
				}
			}
		};

		// The stored attention flag chooses the direction and is changed only in the callbacks, so
		// a second tap before a reply repeats the same request.
		if ( productDetail != null ) {
			if ( productDetail.isHasPaidAttention() ) {

				// Removing a like sends a different first code from adding one; the other
				// arguments are the same.
				ConcernModule.getInstance().attentionProduct( productDetail.getBasicInfo().getId(),
						2, 1, unconcernListener );

				likeIcon.setImageResource( R.drawable.like );
				attentionText.setTextColor( Color.parseColor( "#8a8a8a" ) );
			} else {

				likeIcon.setImageResource( R.drawable.like_on );
				attentionText.setTextColor( Color.parseColor( "#e03335" ) );

				ConcernModule.getInstance().attentionProduct( productDetail.getBasicInfo().getId(), 1,
						1, concernListener );
			}
		}
	}

	/**
	 * Does nothing, so a click routed here changes no state.
	 */
	public void forbidenClickfooterSpace( View v ) {

		return;
	}
}
