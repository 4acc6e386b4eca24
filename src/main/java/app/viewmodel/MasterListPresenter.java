/*
 * Loads pages of masters through MasterModule and shows each one as a MasterAttentionBinder in a
 * list section of the given adapter. A refresh clears the adapter before the new page is added.
 * Tapping a master opens MasterDetailActivity with its id. The optional loading callback is
 * cancelled after a successful page and triggered on an error during a non-refresh load. The last
 * page received is kept in masterPage.
 */
package app.viewmodel;

import android.content.Intent;

import app.adapter.BinderAdapter;
import app.binders.MasterAttentionBinder;
import app.callback.ItemSelectListener;
import app.net.callback.ActionCallback;
import app.session.ForceLogoutCallback;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.MasterDetailActivity;
import com.tortevio.eden.common.Page;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.MasterDTO;
import com.tortevio.sdk.module.master.MasterModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import java.util.ArrayList;
import java.util.List;

public class MasterListPresenter {

    BaseActivity activity;
    ActionCallback loadingCallback;
    Page<MasterDTO> masterPage;

    public MasterListPresenter(BaseActivity context) {
        this.activity = context;
    }

    /**
     * isRefresh decides whether existing rows are dropped; adapter and recyclerView are captured
     * by the callback and used when the response arrives.
     */
    public void loadMasters(final boolean isRefresh, int pageNum, String queryStr, final BinderAdapter<BinderSectionType, BinderViewType> adapter, final XRecyclerView recyclerView) {
        ForceLogoutCallback<Page<MasterDTO>> callback = new ForceLogoutCallback<Page<MasterDTO>>(activity) {
            @Override
            protected void onSuccess(Page<MasterDTO> masterDTOPage) {

                // The raw page, null or not, is stored before binding, so getMasterPage reflects
                // the latest response.
                masterPage = masterDTOPage;
                onMastersLoaded(isRefresh, masterDTOPage, adapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode code) {
                // Only a failed load-more notifies the loading callback; a failed refresh reports
                // nothing through it.
                if (loadingCallback != null && !isRefresh) {
                    loadingCallback.onAction();
                }
                recyclerView.J();
            }
        };
        MasterModule.getInstance().getMasterList(pageNum, queryStr, callback);
    }

    private synchronized void onMastersLoaded(boolean isRefresh, Page<MasterDTO> dayMasters,
                                              BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        // Clearing happens even when the page is null, so a refresh with no data leaves the list
        // empty.
        if (isRefresh && adapter != null) {
            adapter.clear();
        }
        if (dayMasters != null) {
            bindMasterItems(dayMasters.getValues(), adapter);

            // The loading callback is cancelled only when a page actually arrived.
            if (loadingCallback != null) {
                loadingCallback.onCancel();
            }
        }
    }

    private synchronized void bindMasterItems(List<MasterDTO> masters,
                                              BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        List masterBinderList = new ArrayList<>();
        // A null list counts as zero items, so an empty section is still added.
        int count = masters == null ? 0 : masters.size();
        for (int i = 0; i < count; i++) {
            MasterDTO master = masters.get(i);
            MasterAttentionBinder masterBinder = new MasterAttentionBinder(activity, master);
            masterBinder.setClickListener(new ItemSelectListener<MasterDTO>() {
                @Override
                public void onSelect(MasterDTO masterDTO) {
                    Intent intent = new Intent(activity, MasterDetailActivity.class);
                    // The detail screen reads the id under the "masterId" extra key.
                    intent.putExtra("masterId", masterDTO.getId());
                    activity.startActivity(intent);
                }
            });
            masterBinderList.add(masterBinder);
        }

        if (adapter != null) {
            // All binders of one page go into a single LIST_ITEM section, added after any earlier
            // pages.
            adapter.addSection(BinderSectionType.LIST_ITEM, masterBinderList);
        }
    }


    public void setLoadingCallback(ActionCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public Page<MasterDTO> getMasterPage() {
        return masterPage;
    }

    public void setMasterPage(Page<MasterDTO> masterPage) {
        this.masterPage = masterPage;
    }
}
