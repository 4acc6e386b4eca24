/*
 * Fetches one subject's detail by id and scene and renders its blocks into a LinearLayout. On
 * success it calls the loading callback's onCancel, passes the DTO to the album listener and then
 * builds the block views. On error it calls onAction instead. renderBlocks picks a view class for
 * each block type. A NORMAL block gets the pic_txt_list_margin dimension as its last argument, or
 * 0 when it directly follows an ITEM_LIST block.
 */
package app.viewmodel;

import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.product.ContentBlockDTO;
import com.tortevio.eden.common.dto.product.album.Block;
import com.tortevio.eden.common.dto.product.album.SubjectDetailDTO;
import com.tortevio.sdk.module.subject.SubjectModule;
import app.binders.ContentBlockView;
import app.binders.HorizontalBlockView;
import app.binders.ProductGridListView;
import app.binders.SubjectBlockInflater;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;
import app.util.AppInfoUtils;

import java.util.ArrayList;

public class SubjectDetailPresenter {
    /**
     * Set by loadSubject before the request is sent, and used by renderBlocks as the target for
     * every block view.
     */
    private LinearLayout container;
    private ProductAlbumLoader.AlbumListener albumListener = null;
    private ActionCallback loadingCallback;
    private BaseActivity activity;

    public SubjectDetailPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The container is stored in the field before the request, so renderBlocks can use it when the
     * callback fires.
     */
    public void loadSubject(long subjectId, String scene, final LinearLayout container) {
        ForceLogoutCallback<SubjectDetailDTO> callback = new ForceLogoutCallback<SubjectDetailDTO>(activity) {
            @Override
            protected void onSuccess(SubjectDetailDTO data) {
                // Both listeners are read when the response arrives, so setting them any time
                // before then is enough.
                if (loadingCallback != null)
                    loadingCallback.onCancel();

                if (albumListener != null)
                    albumListener.onGetProductAlbum(data);

                renderBlocks(container, data);
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                if (loadingCallback != null)
                    loadingCallback.onAction();
            }
        };
        this.container = container;
        SubjectModule.getInstance().getSubjectDetail(subjectId, scene, callback);
    }

    /**
     * The null check applies to the container parameter, but the views are built into the
     * container field.
     */
    public void renderBlocks(LinearLayout container, SubjectDetailDTO subjectDetail) {
        if (container == null || subjectDetail == null) {
            return;
        }

        new ArrayList<>();
        Block[] blocks = subjectDetail.getBlocks();
        // A null blocks array counts as 0, so nothing is rendered.
        int count = blocks == null ? 0 : blocks.length;

        // 刚刚加过列表block的标识位
        boolean addedItemListBlock = false;
        for (int idx = 0; idx < count; idx++) {
            // blocks are added to the container set by loadSubject
            if (Block.BlockType.from(blocks[idx].getType()) == Block.BlockType.ITEM) {
                new HorizontalBlockView(this.container, activity, blocks[idx].getDataItem());
            } else if (Block.BlockType.from(blocks[idx].getType()) == Block.BlockType.ITEM_LIST) {
                // A null item list is passed on as null rather than skipped.
                new ProductGridListView(this.container, activity, blocks[idx].getDataItemList() == null ? null : blocks[idx].getDataItemList().getItems());
            } else if (Block.BlockType.from(blocks[idx].getType()) == Block.BlockType.NORMAL) {
                new ContentBlockView(this.container, activity, ContentBlockDTO.copy(blocks[idx].getDataNormal()),
                        addedItemListBlock ? 0 : AppInfoUtils.appContext.getResources().getDimensionPixelSize(R.dimen.pic_txt_list_margin));
            } else if (Block.BlockType.from(blocks[idx].getType()) == Block.BlockType.SUBJECT_ITEM_BLOCK) {
                new SubjectBlockInflater(this.container, activity, blocks[idx].getDataItem());
            }

            // For example, blocks ITEM_LIST, NORMAL, NORMAL give the first NORMAL 0 and the second
            // the margin dimension.
            addedItemListBlock = Block.BlockType.from(blocks[idx].getType()) == Block.BlockType.ITEM_LIST;
        }
    }


    /**
     * Pass null to stop the success and error hooks from firing.
     */
    public void setLoadingCallback(ActionCallback callback) {
        loadingCallback = callback;
    }

    /**
     * Takes ProductAlbumLoader.AlbumListener, not the AlbumListener interface declared
     * below.
     */
    public void setAlbumListener(ProductAlbumLoader.AlbumListener productAlbumListener) {
        this.albumListener = productAlbumListener;
    }

    public interface AlbumListener {
        void onAlbumLoaded(SubjectDetailDTO subjectDetail);
    }
}
