/*
 * Loads a product album from ProductModule and renders its blocks into a LinearLayout as a
 * vertical stack of block views. loadAlbum stores the container and issues the request. On success
 * it stops the loading indicator through the optional ActionCallback, passes the DTO to the
 * optional AlbumListener, and then calls renderBlocks. On error it tells the loading callback to
 * show its action state instead. The listener and loading callback must be set before the response
 * arrives to take effect.
 */
package app.viewmodel;

import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.product.ContentBlockDTO;
import com.tortevio.eden.common.dto.product.album.Block;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.module.consumer.product.ProductModule;

import java.util.ArrayList;
import java.util.List;

import app.binders.ContentBlockView;
import app.binders.HorizontalBlockView;
import app.binders.ProductGridListView;
import app.binders.SubjectBlockInflater;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;

public class ProductAlbumLoader {
	private BaseActivity activity;

	private ActionCallback loadingCallback;

	private LinearLayout container;

	private AlbumListener albumListener = null;

	public interface AlbumListener {
		void onGetProductAlbum(SubjectDetailDTO subjectDetail);
	}

	public ProductAlbumLoader(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the container before the request starts, because renderBlocks attaches its views to
	 * this stored field rather than to its own parameter.
	 */
	public void loadAlbum(long productId, String source, LinearLayout container) {
		ForceLogoutCallback<SubjectDetailDTO> callback = new ForceLogoutCallback<SubjectDetailDTO>(activity) {

			@Override
			protected void onSuccess(SubjectDetailDTO dto) {
				// The loading callback is stopped and the listener notified before any block view
				// is built, so a listener sees the DTO before the views exist.
				if (loadingCallback != null) {
					loadingCallback.onCancel();
				}
				if (albumListener != null) {
					albumListener.onGetProductAlbum(dto);
				}
				renderBlocks(container, dto);
			}

			@Override
			protected void handleErrorCode(ErrorCode errorCode) {
				if (loadingCallback != null) {
					loadingCallback.onAction();
				}
			}
		};
		this.container = container;
		ProductModule.getInstance().getProductAlbum(productId, source, callback);
	}

	/**
	 * Nothing is rendered unless both the container argument and the DTO are non-null. A null
	 * block array renders nothing. Block types outside the four handled ones add no view, and an
	 * item list that is null is passed on as null.
	 */
	public void renderBlocks(LinearLayout container, SubjectDetailDTO subjectDetailDto) {
		if (container != null && subjectDetailDto != null) {
			final List<HorizontalBlockView> itemViews = new ArrayList<HorizontalBlockView>();
			boolean lastBlockTypeItems = false;

			Block[] blockList = subjectDetailDto.getBlocks();
			int blockCnt = blockList == null ? 0 : blockList.length;

			// Views attach themselves to the container given to loadAlbum
			for (int i = 0; i < blockCnt; i++) {
				if (Block.BlockType.from(blockList[i].getType()) == Block.BlockType.ITEM) {
					new HorizontalBlockView(this.container, activity, blockList[i].getDataItem());
				} else if (Block.BlockType.from(blockList[i].getType()) == Block.BlockType.ITEM_LIST) {
					new ProductGridListView(this.container, activity,
							blockList[i].getDataItemList() == null ? null : blockList[i].getDataItemList().getItems());
				} else if (Block.BlockType.from(blockList[i].getType()) == Block.BlockType.NORMAL) {
					// A normal block directly after an item-list block gets a top spacing of 0.
					// Any other normal block gets pic_txt_list_margin. For the sequence ITEM_LIST,
					// NORMAL, NORMAL, the first normal block gets 0 and the second gets the
					// margin.
					new ContentBlockView(this.container, activity, ContentBlockDTO.copy(blockList[i].getDataNormal()),
							lastBlockTypeItems ? 0 : AppInfoUtils.appContext.getResources().getDimensionPixelSize(R.dimen.pic_txt_list_margin));
				} else if (Block.BlockType.from(blockList[i].getType()) == Block.BlockType.SUBJECT_ITEM_BLOCK) {
					new SubjectBlockInflater(this.container, activity, blockList[i].getDataItem());
				}
				// Recomputed after every block, including unhandled types, so only the immediately
				// preceding block decides the spacing.
				lastBlockTypeItems = Block.BlockType.from(blockList[i].getType()) == Block.BlockType.ITEM_LIST;
			}
		}
	}

	public void setLoadingCallback(ActionCallback callback) {
		this.loadingCallback = callback;
	}

	public void setAlbumListener(AlbumListener albumListener) {
		this.albumListener = albumListener;
	}

}
