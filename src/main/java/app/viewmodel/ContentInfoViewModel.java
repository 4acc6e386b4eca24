/*
 * Expands a ContentInfoDTO into a title plus one inflated content-block view per block, appended
 * to the given container. Each block is bound by its own ContentBlockViewModel.
 */
package app.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.ContentBlockDTO;
import com.tortevio.eden.common.dto.product.ContentInfoDTO;

import app.databinding.ProductContentBlockBinding;
import app.util.AppInfoUtils;

public class ContentInfoViewModel {
	public ObservableField<String> title = new ObservableField<>();

	public void bind(LinearLayout container, ContentInfoDTO contentInfo) {
		if (contentInfo != null) {
			title.set(contentInfo.getTitle());

			ContentBlockDTO[] blocks = contentInfo.getBlocks();
			int blocksLen = blocks == null ? 0 : blocks.length;

			// A null block array inflates nothing. Only the block at index 0 is bound with showTop
			// set to true.
			for (int i = 0; i < blocksLen; i++) {
				ProductContentBlockBinding viewBindy = DataBindingUtil.inflate(LayoutInflater.from(AppInfoUtils.appContext),
						R.layout.item_product_content_block, container, true);
				ContentBlockViewModel viewModel = new ContentBlockViewModel();
				// The block's picture container is looked up by id inside the row just inflated,
				// so each block's images land in its own row.
				viewModel.bind(blocks[i], i == 0, (LinearLayout) viewBindy.getRoot().findViewById(R.id.productBlcokImgList));
				viewBindy.setItem(viewModel);
			}
		}
	}
}
