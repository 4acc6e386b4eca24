/*
 * Fetches a master's detail through MasterModule and turns it into binders for a BinderAdapter: an
 * intro binder, then one horizontal block per item, or an empty-state binder when there are no
 * items. The fetched DTO is kept in masterDetail for getMasterDetail and for building the binders.
 * The listener gets onAction after an error code and onCancel after a successful build.
 * setListener and setCallback both set the same listener.
 */
package app.viewmodel;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.MasterDetailDTO;
import com.tortevio.eden.common.dto.product.album.BlockItem;
import com.tortevio.sdk.module.master.MasterModule;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;
import app.base.LoginRedirectCallback;
import app.binders.HorizontalBlockBinder;
import app.binders.MasterEmptyProductBinder;
import app.binders.MasterIntroBinder;
import app.net.callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class MasterDetailLoader {

    BaseActivity activity;
    MasterDetailDTO masterDetail;

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    private ActionCallback listener;

    public MasterDetailLoader(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the asynchronous request. All later work happens in the callback, so getMasterDetail
     * stays null until a response arrives.
     */
    public void loadMasterDetail(long masterId, final XRecyclerView itemList, final BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        LoginRedirectCallback<MasterDetailDTO> masterDetailCallback = new LoginRedirectCallback<MasterDetailDTO>(activity) {
            @Override
            protected void handleErrorCode(ErrorCode errorInfo) {
                // 网络不给力，刷新界面
                if(listener != null) {
                    listener.onAction();
                }

            }

            @Override
            protected void onSuccess(MasterDetailDTO detail) {

                // Stored before dispatching because buildBinders reads the masterDetail field, not
                // its arguments, for the intro and empty-state binders.
                masterDetail = detail;

                dispatchMasterDetail(detail, adapter);


            }
        };

        MasterModule.getInstance().getMasterDetail(masterId, masterDetailCallback);
    }


    /**
     * A null detail builds nothing and skips the listener, so onCancel is not called.
     */
    private synchronized void dispatchMasterDetail(MasterDetailDTO detail, BinderAdapter<BinderSectionType, BinderViewType> adapter) {

        if(detail != null) {
            List<BlockItem> products = detail.getItems();

            buildBinders(products, adapter);

            if(listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * With 3 items the list holds the intro plus 3 horizontal blocks, 4 binders in all. With a
     * null or empty list it holds the intro plus the empty-state binder, 2 in all. With a null
     * adapter the list is built and then dropped.
     */
    private synchronized void buildBinders(List<BlockItem> products, BinderAdapter<BinderSectionType, BinderViewType> adapter) {
        int size = products == null ? 0 : products.size();

        List binders = new ArrayList<>();

        binders.add(new MasterIntroBinder(activity, masterDetail));

        for(int i=0; i< size; i++) {
            BlockItem product = products.get(i);
            binders.add(new HorizontalBlockBinder(activity, product));
        }

        if(size == 0) {
            binders.add(new MasterEmptyProductBinder(activity, masterDetail));
        }

        if(adapter != null) {
            adapter.setSectionItems(BinderSectionType.LIST_ITEM, binders);
        }
    }

    public void setCallback(ActionCallback callback) {
        this.listener = callback;
    }

    public MasterDetailDTO getMasterDetail() {
        return masterDetail;
    }
}
