/*
 * Shows one product album (a "subject") whose id comes from the launch Intent, and offers a share
 * board once the album has loaded. onCreate builds the data binding and a ProductAlbumLoader, then
 * reads the id and starts the load. The loader reports back through onGetProductAlbum, which keeps
 * the album's ShareInfo and reveals the title-bar share button. Tapping that button opens a
 * ShareBoardDialog that forwards the chosen platform to the share service. onRefreshView repeats
 * the same load with the stored id and source.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.integration.callback.ResultCallback;
import app.databinding.ProductAlbumBinding;
import app.util.FileLogger;
import app.viewmodel.ProductAlbumLoader;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ShareInfo;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

public class ProductAlbumActivity extends BaseActivity implements ProductAlbumLoader.AlbumListener {

	private String logTag = ProductAlbumActivity.class.getSimpleName();

	private final String tag = BuyerProductRefundDetailActivity.class.getSimpleName();

	ProductAlbumLoader albumPresenter;
	ProductAlbumBinding binding = null;

	/**
	 * -1 means no id was found yet; loadSubjectFromIntent only falls back to the Intent extra
	 * while the value is still -1.
	 */
	private long subjectId = -1;
	private String fromSource;

	private ShareInfo shareInfo;

	/**
	 * initDataBinding must run before loadSubjectFromIntent, because the load uses albumPresenter
	 * and binding.scrollBody, which are both null until then.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//set content layout file
		initDataBinding();

		initPlaceholder();

		loadSubjectFromIntent();
	}

	private void initPlaceholder() {

		// TODO: 初始化没有内容时候的 placeholder
	}

	@Override public void onClickRightButton( View v ) {

		showShareBoard( shareInfo );
	}

	//load subject detail
	private void loadSubjectFromIntent() {

		Intent intent = getIntent();

		if ( intent != null ) {

			Uri data = intent.getData();

			if ( data != null ) {

				// A deep-link URI takes priority; for "?subject_id= 42 " the value is trimmed to
				// "42" and parsed to 42.
				String productId = data.getQueryParameter( "subject_id" );

				fromSource = data.getQueryParameter( "_fm_from" );

				productId = productId == null ? null : productId.trim();

				// isDigitsOnly rejects signs and other characters, so "-5" or "abc" leaves
				// subjectId at -1 and the extra is tried instead.
				if ( (!TextUtils.isEmpty( productId )) && TextUtils.isDigitsOnly( productId ) ) {

					subjectId = Long.parseLong( productId );
				}
			}

			// A URI value of "0" sets subjectId to 0, not -1, so the extra is skipped and the
			// positive-id check below starts no load.
			if ( subjectId == -1 ) {

				subjectId = intent.getLongExtra( "subject_id", -1 );
			}

			if ( subjectId > 0 ) {

				// The progress dialog is shown before the request; the loading callback set in
				// initDataBinding is passed to the loader at that point.
				showProgressDialog();

				albumPresenter.setAlbumListener( this );
				albumPresenter.loadAlbum( subjectId, fromSource, binding.scrollBody );
			}
		}
	}

	// bind data view model
	private void initDataBinding() {

		//set content layout
		binding = (ProductAlbumBinding) setDataBindingContentView( R.layout.activity_product_album );
		albumPresenter = new ProductAlbumLoader( this );
		albumPresenter.setLoadingCallback( visibilityListener );

		//bind data model to view
		binding.setViewModel( albumPresenter );
	}

	/**
	 * Opens the board only when there is ShareInfo with a non-empty URL; otherwise, for example
	 * before the album has loaded, it just logs the ShareInfo value.
	 */
	private void showShareBoard( ShareInfo mShareInfo ) {

		if ( mShareInfo != null && !TextUtils.isEmpty( mShareInfo.getShareUrl() ) ) {

			String shareUrl = mShareInfo.getShareUrl();
			final String shareCommment = mShareInfo.getShareComment();
			final String shareTitle = mShareInfo.getShareTitle();
			// The same suffix is appended to the picture URL for every platform.
			final String sharePic = mShareInfo.getSharePic() + "@!400wp";

			ResultCallback resultCallback = new ResultCallback() {

				@Override public void onComplete( int platformId ) {

					Toast.makeText( ProductAlbumActivity.this, "分享成功", Toast.LENGTH_SHORT ).show();
				}

				@Override public void onError( int platformId, Throwable error ) {

					Toast.makeText( ProductAlbumActivity.this, "分享失败", Toast.LENGTH_SHORT ).show();
				}

				@Override public void onCancel( int platformId ) {

					Toast.makeText( ProductAlbumActivity.this, "分享取消", Toast.LENGTH_SHORT ).show();
				}
			};

			View.OnClickListener clickListener = new View.OnClickListener() {

				@Override public void onClick( View sender ) {

					switch ( sender.getId() ) {
						case R.id.shareFriendCircle:
							ServiceProvider.getShareService( ProductAlbumActivity.this ).share( ProductAlbumActivity.this,
									(shareTitle == null ? "分享于好物街" : shareTitle),
									3,
									sharePic,
									shareCommment, shareUrl, resultCallback );
							break;
						case R.id.shareWeichat:
							ServiceProvider.getShareService( ProductAlbumActivity.this )
									.share( ProductAlbumActivity.this, (shareTitle == null ? "分享于好物街" : shareTitle), 1, sharePic,
											shareCommment, shareUrl, resultCallback );
							break;
						case R.id.shareSinaWeibo:
							// This branch, unlike the others, sends a null title and a
							// single-space comment.
							ServiceProvider.getShareService( ProductAlbumActivity.this ).share( ProductAlbumActivity.this, null,
									2,
									sharePic, " ", shareUrl, resultCallback );
							break;
						case R.id.shareQQ:
							ServiceProvider.getShareService( ProductAlbumActivity.this )
									.share( ProductAlbumActivity.this, (shareTitle == null ? "分享于好物街" : shareTitle), 0, sharePic,
											shareCommment, shareUrl, resultCallback );
					}
				}
			};

			ShareBoardDialog shareBoard = new ShareBoardDialog( this );
			shareBoard.showShareBoard( clickListener );
		} else {
			FileLogger.getInstance().logError( logTag, "商品合辑：" + mShareInfo );
		}
	}

	/**
	 * A null result leaves the title unchanged, the share button hidden and shareInfo as before.
	 */
	@Override public void onGetProductAlbum(final SubjectDetailDTO data ) {

		if ( null != data ) {

			shareInfo = data.getShareInfo();

			// show title and share button
			setTitle( data.getTitle() );
			showRightButton( View.VISIBLE );
			setRightButtonImage( R.drawable.detail_nav_share_icon );
			setRightButtonBackground( R.drawable.left_btn_bg );
		}
	}

	/**
	 * Reuses the subjectId and fromSource captured at startup; the Intent is not read again.
	 */
	@Override protected void onRefreshView() {

		showProgressDialog();

		albumPresenter.loadAlbum( subjectId, fromSource, binding.scrollBody );
	}
}
