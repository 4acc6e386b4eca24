/*
 * Keeps the shopping cart screen's state for data binding. loadCart fetches the cart list, and
 * refreshView rebuilds the row sections and recomputes the selection, total and button flags; the
 * public listeners and click handlers then change the loaded list and the selection in place. The
 * loaded cartList and the selectedItems list are shared by most methods, and selectedItems is
 * meant to hold only buyable items so the total and buttons agree. Deletions remove items from the
 * local list and redraw first, then send the SKU ids to the cart module, whose success only shows
 * a toast.
 */
package app.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.BillPayActivity;
import com.tortevio.buyer.activity.ShoppingCarActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.eden.common.dto.shoppingcar.CartItemGroup;
import com.tortevio.eden.common.dto.shoppingcar.CartItemStatus;
import com.tortevio.eden.common.dto.shoppingcar.ShoppingCarList;
import com.tortevio.eden.common.dto.shoppingcar.SkuInfo;
import com.tortevio.sdk.module.shoppingcar.ShoppingCarModule;
import com.tortevio.buyer.binder.type.BinderSectionType;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BinderAdapter;
import app.base.LoginRedirectCallback;
import app.binders.InvalidCartItemBinder;
import app.binders.ShoppingCartAdapter;
import app.net.callback.ActionCallback;
import app.util.AppInfoUtils;
import app.util.PriceFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ShoppingCar View Model
 * 购物车管理ViewModel
 */
public class CartViewModel {


    /**
     * Host screen, used for the login-redirect callbacks, the row binders and the title-bar right
     * button.
     */
    BaseActivity activity;
    /**
     * Adapter last passed to loadCart; click handlers and listeners redraw through it and skip the
     * redraw while it is null.
     */
    private BinderAdapter<BinderSectionType, BinderViewType> sectionAdapter;
    /**
     * Cart returned by the last successful load; removeItems and the abnormal-clear listener edit
     * it in place, so later redraws show local deletions without a new request.
     */
    private ShoppingCarList cartList;
    private ActionCallback loadListener;
    /**
     * Called on a failed refresh load without a null check, so setErrorListener must run before
     * loadCart(true, ...).
     */
    private ShoppingCarActivity.RefreshListener errorListener;

    /**
     * Select-all drawable, starting unchecked to match allSelected being false.
     */
    public ObservableField<Drawable> allCheckIcon = new ObservableField<>(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
    /**
     * Together with priceDecimal, holds the total split at the decimal point by showTotal, for
     * example "12" and ".50".
     */
    public ObservableField<CharSequence> priceInteger = new ObservableField<>();
    public ObservableField<String> priceDecimal = new ObservableField<>();
    public ObservableInt totalVisibility = new ObservableInt(View.GONE);
    public ObservableInt editVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt finishVisibility = new ObservableInt(View.GONE);
    /**
     * Toggled by onClickSelectAll, set true whenever isAllSelected reports every buyable item
     * flagged, and set false by a reset refresh or any deselect.
     */
    private boolean allSelected = false;
    /**
     * Normal-group items that are buyable or have label type 2, rebuilt on every buildSectionList;
     * setEditMode pushes the edit flag to exactly these items.
     */
    private List<CartItem> validItems = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Items counted by updateButtons for the settle and delete buttons, and the source list for
     * totalPriceCent.
     */
    private List<CartItem> selectedItems = new ArrayList<>();

    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableBoolean settleEnabled = new ObservableBoolean(false);
    public ObservableBoolean deleteEnabled = new ObservableBoolean(false);

    public CartViewModel(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Shares the loadListener field with setRefreshListener, so whichever is called last wins.
     */
    public void setLoadListener(ActionCallback listener) {
        this.loadListener = listener;
    }

    /**
     * 加入采购清单
     *
     * @param item
     */
    private synchronized void addSelected(CartItem item) {
        // Duplicates, null items and items whose status is missing or not buyable are ignored, so
        // the list holds each buyable item at most once.
        if (selectedItems != null && !selectedItems.contains(item) && item != null) {
            CartItemStatus cartItemStatus = item.getStatus();
            if (cartItemStatus != null && cartItemStatus.isCanBuy()) {
                selectedItems.add(item);
            }
        }

    }

    /**
     * 从采购清单中删除
     *
     * @param item
     */
    private synchronized void removeSelected(CartItem item) {
        if (selectedItems != null) {
            selectedItems.remove(item);
        }

    }

    /**
     * With true, adds each buyable normal item not yet listed and flags every normal item
     * selected, buyable or not. With false, unflags them all and empties the list. Either way, the
     * icon, total and buttons are then recomputed from selectedItems. Abnormal items are not
     * touched.
     */
    private synchronized void setAllSelected(ShoppingCarList cartList, boolean isAllSelected) {

        if (cartList != null) {
            CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();
            int groupCount = null == normalItemGroupList ? 0 : normalItemGroupList.length;
            for (int i = 0; i < groupCount; i++) {
                CartItemGroup group = normalItemGroupList[i];
                if (normalItemGroupList != null) {

                    CartItem[] cartItemList = group.getCartItemList();
                    int childCount = null == cartItemList ? 0 : cartItemList.length;

                    for (int j = 0; j < childCount; j++) {

                        if (cartItemList[j] != null && cartItemList[j].getStatus() != null
                                && cartItemList[j].getStatus().isCanBuy() && !selectedItems.contains(cartItemList[j])) {
                            selectedItems.add(cartItemList[j]);
                        }
                        cartItemList[j].setSelected(isAllSelected);
                    }

                }

            }
        }

        //更新全选
        if (isAllSelected) {
            allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_checked));
        } else {
            if (selectedItems != null) {
                // Runs after the loop, so a deselect-all leaves the list empty even though the
                // loop may have added buyable items to it.
                selectedItems.clear();
            }

            allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
        }
        //更新总价
        int totalPrice = totalPriceCent(selectedItems);
        showTotal(totalPrice);

        //更新购物车按钮
        updateButtons();


    }

    /**
     * Empties the selection and resets the icon only; the total and buttons keep their last
     * values.
     */
    private synchronized void clearSelected() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
    }

    /**
     * 加载购物车 http
     *
     * @param sectionAdapter
     */
    public void loadCart(final boolean refresh, BinderAdapter<BinderSectionType, BinderViewType> sectionAdapter) {

        // Stored before the request so later clicks and listener callbacks redraw the same
        // adapter.
        this.sectionAdapter = sectionAdapter;
        LoginRedirectCallback<ShoppingCarList> callback = new LoginRedirectCallback<ShoppingCarList>(activity) {
            @Override
            protected void onSuccess(ShoppingCarList data) {

                // Replaces cartList before refreshView so the selection sync and isAllSelected
                // read the new data.
                cartList = data;
                refreshView(refresh, data, sectionAdapter);
            }

            @Override
            protected void handleErrorCode(ErrorCode errorCode) {
                // A failed non-refresh load reports through loadListener.onAction; a failed
                // refresh load reports through errorListener instead.
                if (loadListener != null && !refresh) {
                    loadListener.onAction();
                }

                if (refresh) {
                    errorListener.onRefresh();
                }

            }
        };

        ShoppingCarModule.getInstance().getShoppingCarList(callback);
    }

    /**
     * Rebuilds the selection from the new cart by matching each previously selected item's item id
     * and SKU id, so selections survive a reload that returns new CartItem objects. Each match is
     * flagged selected and collected. The edit flag is reset on every normal item, but only when
     * the old selection is non-empty. The field is replaced inside the loop, while iteration keeps
     * reading the parameter list to its end. Example: an old selection holding SKU 7 of item 3
     * becomes the one reloaded item with that pair.
     */
    private void syncSkuSelection(List<CartItem> selectedItems, ShoppingCarList cartList) {
        List<CartItem> list = new ArrayList<CartItem>();
        int count = null == selectedItems ? 0 : selectedItems.size();
        CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();

        for (int i = 0; i < count; i++) {

            CartItem selectedItem = selectedItems.get(i);
            SkuInfo skuInfo = selectedItem.getSkuInfo();

            for (CartItemGroup group : null == normalItemGroupList ? new CartItemGroup[0] : normalItemGroupList) {
                if (group != null) {
                    CartItem[] cartItemList = group.getCartItemList();
                    int childCount = null == cartItemList ? 0 : cartItemList.length;

                    for (int j = 0; j < childCount; j++) {
                        if (cartItemList[j] != null) {
                            cartItemList[j].setEdit(editMode);
                            SkuInfo si = cartItemList[j].getSkuInfo();

                            if (si != null && si.getItemId() == skuInfo.getItemId() && si.getSkuId() == skuInfo.getSkuId()) {
                                cartItemList[j].setSelected(true);
                                list.add(cartItemList[j]);
                            }

                        }
                    }
                }

            }

            this.selectedItems = list;

        }
    }

    /**
     * 刷新页面
     */
    private synchronized void refreshView(boolean refresh, ShoppingCarList cartList, BinderAdapter<BinderSectionType, BinderViewType> sectionAdapter) {
        // Drops all sections before rebuilding. With refresh true, edit mode and the selection are
        // reset; otherwise the old selection is mapped onto cartList by syncSkuSelection. After
        // the sections are rebuilt, loadListener.onCancel runs and the total and buttons are
        // recomputed from the resulting selection.
        if (null != sectionAdapter) {
            sectionAdapter.clearSections();
        }
        //如果清空了购物车，则不选中全选
        if (refresh) {
            allSelected = false;
            editMode = false;
            editVisibility.set(View.VISIBLE);
            finishVisibility.set(View.GONE);
            allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
            selectedItems.clear();
        } else {
            syncSkuSelection(selectedItems, cartList);
        }

        // Can only switch the all-check on; it is switched off by the refresh reset above or by a
        // deselect.
        if (isAllSelected()) {
            allSelected = true;
            allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_checked));
        }

        // A cart with no item slots in any normal group and no abnormal items shows the empty view
        // and hides the title-bar button.
        if (isCartEmpty(cartList)) {
            emptyVisibility.set(View.VISIBLE);
            contentVisibility.set(View.GONE);
            activity.showRightButton(View.GONE);
        } else {
            emptyVisibility.set(View.GONE);
            contentVisibility.set(View.VISIBLE);
            if (activity != null) {
                activity.showRightButton(View.VISIBLE);
            }
            // The button text follows editMode, showing finish while editing and edit otherwise.
            if (editMode) {
                activity.setRightButtonText("完成");
            } else {
                activity.setRightButtonText("编辑");
            }

        }
        buildSectionList(cartList, sectionAdapter);

        if (loadListener != null) {
            loadListener.onCancel();
        }

        int totalPrice = totalPriceCent(selectedItems);
        showTotal(totalPrice);
        updateButtons();
    }

    /**
     * Counts array slots, null entries included, across all non-null normal groups plus the
     * abnormal list. For example, two groups with 0 and 1 slots and no abnormal items give 1, so
     * the cart is not empty. Requires a non-null cartList.
     */
    private boolean isCartEmpty(ShoppingCarList cartList) {
        CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();
        CartItem[] abnormalItemList = cartList.getAbnormalItemList();
        int groupCount = null == normalItemGroupList ? 0 : normalItemGroupList.length;
        int totalCount = 0;
        for (int i = 0; i < groupCount; i++) {
            CartItemGroup group = normalItemGroupList[i];
            if (null != group) {
                CartItem[] ci = group.getCartItemList();
                totalCount += null == ci ? 0 : ci.length;
            }
        }
        totalCount += null == abnormalItemList ? 0 : abnormalItemList.length;
        return totalCount <= 0;
    }

    /**
     * 根据购物车数据创建section
     *
     * @param cartList
     */
    private synchronized void buildSectionList(ShoppingCarList cartList, BinderAdapter<BinderSectionType, BinderViewType> sectionAdapter) {
        // Every normal item gets a row bound to itemSelectListener and itemCountListener. After
        // those rows, if abnormal items exist, a header binder with the clear listener comes
        // before one row per abnormal item, and those rows get no itemCountListener. The whole
        // list replaces the LIST_ITEM section.
        List sLisst = new ArrayList<>();
        CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();
        CartItem[] abnormalItemList = cartList.getAbnormalItemList();
        int groupCount = null == normalItemGroupList ? 0 : normalItemGroupList.length;
        validItems.clear();
        for (int i = 0; i < groupCount; i++) {
            CartItemGroup group = normalItemGroupList[i];
            if (group != null) {
                CartItem[] cartItemList = group.getCartItemList();
                if (null != cartItemList) {

                    for (int j = 0; j < cartItemList.length; j++) {
                        CartItem item = cartItemList[j];
                        ShoppingCartAdapter shoppingCarAdapter = new ShoppingCartAdapter(activity, item, itemSelectListener);
                        shoppingCarAdapter.setItemSelectListener(itemCountListener);
                        sLisst.add(shoppingCarAdapter);

                        // Only items added here take part in edit mode; other items keep whatever
                        // edit flag they had.
                        if (item != null && item.getStatus() != null &&
                                (item.getStatus().isCanBuy() || item.getStatus().getLabelType() == 2))
                        {
                            validItems.add(item);
                            item.setEdit(editMode);
                        }

                    }

                }

            }

        }

        int abnormalCount = null == abnormalItemList ? 0 : abnormalItemList.length;
        if (abnormalCount != 0) {
            sLisst.add(new InvalidCartItemBinder(activity, abnormalItemList, abnormalClearListener));
        }
        for (int i = 0; i < abnormalCount; i++) {
            CartItem item = abnormalItemList[i];
            ShoppingCartAdapter shoppingCarAdapter = new ShoppingCartAdapter(activity, item, itemSelectListener);
            sLisst.add(shoppingCarAdapter);
        }
        if (null != sectionAdapter) {
            sectionAdapter.setSectionData(BinderSectionType.LIST_ITEM, sLisst);
        }

    }

    /**
     * Same field as setLoadListener; the later call replaces the earlier listener.
     */
    public void setRefreshListener(ActionCallback listener) {
        this.loadListener = listener;
    }

    /**
     * 全选
     */
    public void onClickSelectAll(View view) {
        // Toggles from the stored flag rather than from the icon, applies the result to every
        // normal item, then notifies count + 1 positions so every row's checkbox is redrawn.
        allSelected = !allSelected;
        setAllSelected(cartList, allSelected);

        if (null != sectionAdapter) {
            sectionAdapter.notifyRangeChanged(0, sectionAdapter.getCount() + 1);
        }
    }

    /**
     * Hides the total in edit mode or when the sum is 0, and shows it otherwise. The formatted
     * price is split at its first dot, so "12.50" becomes "12" and ".50", while text without a dot
     * gets ".00" as its decimal part. A sum of 0 clears both parts.
     */
    private void showTotal(int priceCent) {
        if (!editMode)
        {
            totalVisibility.set(View.VISIBLE);
        }

        if (editMode || priceCent == 0) // 编辑模式或无金额时隐藏合计
        {
            totalVisibility.set(View.GONE);
        }

        if (priceCent == 0) {
            priceInteger.set("");
            priceDecimal.set("");
        } else {
            String totalText = PriceFormatter.formatCents(priceCent);
            int dot = 0;
            if (totalText != null && (dot = totalText.indexOf(".")) == -1) {
                priceInteger.set(totalText);
                priceDecimal.set(".00");
                return;
            }
            priceInteger.set(totalText.substring(0, dot));
            priceDecimal.set(totalText.substring(dot));

        }

    }

    /**
     * Sums unit price in cents times buy count over listed items that are still flagged selected
     * and buyable; a missing SKU counts as 0. Example: 1250 cents times 3 plus 499 cents times 1
     * gives 4249.
     */
    private int totalPriceCent(List<CartItem> selectedItems) {
        int totalPriceCent = 0;
        if (selectedItems != null) {
            int count = selectedItems.size();
            for (int i = 0; i < count; i++) {
                CartItem item = selectedItems.get(i);
                if (item != null && item.isSelected()) {
                    if (item.getStatus() != null && item.getStatus().isCanBuy()) {
                        SkuInfo skuInfo = item.getSkuInfo();
                        int priceCent = null == skuInfo ? 0 : skuInfo.getPriceCent();
                        int buyNum = item.getBuyNum();
                        int total = priceCent * buyNum;
                        totalPriceCent += total;
                    }

                }
            }
        }

        return totalPriceCent;
    }

    /**
     * Both buttons follow the list size alone, so they are enabled whenever any item is listed,
     * whatever its selected flag.
     */
    private void updateButtons() {
        int count = null == selectedItems ? 0 : selectedItems.size();

        if (count > 0) {
            settleEnabled.set(true);
            deleteEnabled.set(true);
        } else {
            settleEnabled.set(false);
            deleteEnabled.set(false);
        }
    }

    //全选状态
    private boolean isAllSelected() {

        // True only when at least one normal group exists and every non-null buyable item in those
        // groups is flagged selected. Non-buyable and abnormal items are ignored, so groups
        // holding only non-buyable items still give true. A null cartList gives false.
        if (null != cartList) {
            CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();
            int groupCount = null == normalItemGroupList ? 0 : normalItemGroupList.length;
            if (groupCount == 0) {
                return false;
            }
            for (int i = 0; i < groupCount; i++) {
                if (normalItemGroupList[i] != null) {

                    CartItemGroup group = normalItemGroupList[i];
                    if (group != null) {
                        CartItem[] cartItemList = group.getCartItemList();
                        int childCount = null == cartItemList ? 0 : cartItemList.length;
                        for (int j = 0; j < childCount; j++) {
                            if (cartItemList[j] != null
                                    && cartItemList[j].getStatus() != null
                                    && cartItemList[j].getStatus().isCanBuy()
                                    && !cartItemList[j].isSelected()) {
                                return false;
                            }
                        }

                    }

                }

            }
            return true;
        }

        return false;
    }

    public boolean isEditMode() {

        return editMode;
    }

    /**
     * Pushes the flag to validItems, so rows already built switch in place. Entering edit mode
     * hides the total. Leaving it recomputes the total, which showTotal hides again when it is 0.
     */
    public synchronized void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (validItems != null) {
            for (int i = 0, count = validItems.size(); i < count; i++) {
                CartItem item = validItems.get(i);
                if (item != null) {
                    item.setEdit(editMode);
                }
            }
        }


        if (editMode) {
            finishVisibility.set(View.VISIBLE);
            editVisibility.set(View.GONE);
            totalVisibility.set(View.GONE);
        } else {
            editVisibility.set(View.VISIBLE);
            finishVisibility.set(View.GONE);
            totalVisibility.set(View.VISIBLE);
            int priceCent = totalPriceCent(selectedItems);
            showTotal(priceCent);
        }
    }


    /**
     * 从购物车中删除商品
     */
    private void deleteItems(CartItem[] cartItems) {

        // Sends one request with the SKU id of each given item under "skuIds", in the given order;
        // a null array sends nothing. Only success is handled, with a toast, and the local list is
        // not changed here.
        if (null != cartItems) {
            int length = cartItems.length;

            long skuIdArray[] = new long[length];

            for (int i = 0; i < length; i++) {
                if (cartItems[i] != null) {
                    SkuInfo skuInfo = cartItems[i].getSkuInfo();
                    if (skuInfo != null) {
                        skuIdArray[i] = skuInfo.getSkuId();
                    }

                }
            }

            Map<String, Object> params = new HashMap<>();
            params.put("skuIds", skuIdArray);
            LoginRedirectCallback callback = new LoginRedirectCallback<Object>(activity) {

                @Override
                protected void onSuccess(Object data) {
                    Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show();
                }


            };
            ShoppingCarModule.getInstance().deleteShoppingCar(params, callback);

        }


    }


    /**
     * 立即购买
     */
    public void onClickImmediatelyBuy(View view) {
        // Started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK. The selected items are passed in cart order.
        Intent intent = new Intent(AppInfoUtils.appContext, BillPayActivity.class);
        intent.putExtra("data_from_car", (Serializable) filterInCart(selectedItems));
        intent.putExtra("buy_from", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppInfoUtils.appContext.startActivity(intent);
    }

    //返回正常分组中包含在items里的商品
    private List<CartItem> filterInCart(List<CartItem> items) {
        // Walks the normal groups, so the result follows cart order and leaves out abnormal items.
        // A match is decided by contains, so CartItem equality counts. Null inputs give an empty
        // list.
        List<CartItem> arrayList = new ArrayList<>();

        if (cartList != null && items != null) {
            CartItemGroup[] normalItemGroupList = cartList.getNormalItemGroupList();
            if (normalItemGroupList != null) {

                for (CartItemGroup group : normalItemGroupList) {
                    if (group != null) {

                        CartItem[] cartItemList = group.getCartItemList();
                        int childCount = null == cartItemList ? 0 : cartItemList.length;

                        for (int i = 0; i < childCount; i++) {

                            if (items.contains(cartItemList[i])) {
                                arrayList.add(cartItemList[i]);
                            }

                        }

                    }

                }

            }
        }

        return arrayList;
    }


    /**
     * 删除 购物车商品
     *
     * @param view
     */
    public void onClickDelete(View view) {
        // The order matters. The selection is copied and cleared before the local removal, so
        // refreshView has nothing to sync and the total and buttons drop to 0. The server request
        // is sent last, with the copied items.
        CartItem[] deleteArray = new CartItem[selectedItems.size()];
        selectedItems.toArray(deleteArray);
        selectedItems.clear();
        removeItems(deleteArray);
        refreshView(false, cartList, sectionAdapter);
        deleteItems(deleteArray);
    }

    /**
     * Rebuilds each normal group's array and the abnormal array without the given items. It
     * compares with contains and remove, which drop the first equal entry for each given item. It
     * works only on the local cartList, which must be non-null, and sends nothing to the server.
     */
    public void removeItems(CartItem[] items) {

        if (items != null) {

            CartItemGroup[] normalItemGroupList = this.cartList.getNormalItemGroupList();

            //移除正常的产品
            int itemCount = items.length;
            int groupCount = null == normalItemGroupList ? 0 : normalItemGroupList.length;
            for (int i = 0; i < groupCount; i++) {
                CartItemGroup cartItemGroup = normalItemGroupList[i];

                ArrayList<CartItem> nList = toArrayList(cartItemGroup.getCartItemList());
                for (int j = 0; j < itemCount; j++) {
                    if (nList.contains(items[j])) {
                        nList.remove(items[j]);
                    }
                }

                cartItemGroup.setCartItemList(nList.toArray(new CartItem[nList.size()]));
            }

            this.cartList.setNormalItemGroupList(normalItemGroupList);


            //移除异常的产品

            ArrayList<CartItem> aList = toArrayList(this.cartList.getAbnormalItemList());

            for (int i = 0; i < itemCount; i++) {
                if (aList.contains(items[i])) {
                    aList.remove(items[i]);
                }
            }

            CartItem[] cartItems = new CartItem[aList.size()];
            aList.toArray(cartItems);
            this.cartList.setAbnormalItemList(cartItems);

        }

    }


    /**
     * A null array gives an empty, modifiable list, which removeItems relies on when it removes
     * entries.
     */
    public ArrayList<CartItem> toArrayList(CartItem[] cartItemList) {
        int count = null == cartItemList ? 0 : cartItemList.length;
        ArrayList<CartItem> arrayList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            arrayList.add(cartItemList[i]);
        }

        return arrayList;
    }


    /**
     * Callbacks from item rows. Selecting turns the all-check on only when every buyable item is
     * flagged, while deselecting always turns it off. onNumChanged recomputes only the total.
     */
    public CartActionListener itemSelectListener = new CartActionListener() {

        @Override
        public void onSelected(CartItem item) {
            // addSelected may refuse the item, but the total is recomputed either way.
            addSelected(item);
            int priceCent = totalPriceCent(selectedItems);
            showTotal(priceCent);

            if (isAllSelected()) {
                allSelected = true;
                allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_checked));
            }

            updateButtons();
        }

        @Override
        public void onDeselected(CartItem item) {
            removeSelected(item);
            int priceCent = totalPriceCent(selectedItems);
            showTotal(priceCent);

            allCheckIcon.set(AppInfoUtils.appContext.getResources().getDrawable(R.drawable.radio_butto_unchecked));
            allSelected = false;
            updateButtons();
        }

        @Override
        public void onNumChanged(CartItem item) {
            int priceCent = totalPriceCent(selectedItems);
            showTotal(priceCent);
        }

    };

    /**
     * Row callback used to remove one item from the cart view.
     */
    public interface CartItemListener {
        void onDeleted(CartItem item);
    }

    public CartItemListener itemCountListener = new CartItemListener() {


        @Override
        public void onDeleted(CartItem item) {

            // Removes the item locally, then redraws; nothing happens before loadCart has set an
            // adapter.
            if (null != sectionAdapter) {
                removeItems(new CartItem[]{item});
                refreshView(false, cartList, sectionAdapter);
                sectionAdapter.notifyRangeChanged(0, sectionAdapter.getCount() + 1);
            }
        }
    };

    public interface CartActionListener {
        void onSelected(CartItem item);

        void onDeselected(CartItem item);

        void onNumChanged(CartItem item);
    }

    public interface AbnormalClearListener {
        void onClear();
    }

    public void setErrorListener(ShoppingCarActivity.RefreshListener errorCallback) {
        this.errorListener = errorCallback;
    }

    public AbnormalClearListener abnormalClearListener = new AbnormalClearListener() {
        @Override
        public void onClear() {
            // Sends every abnormal SKU id for deletion, drops the abnormal list locally and
            // rebuilds the sections; with no cart or adapter yet, nothing happens.
            if (cartList != null && null != sectionAdapter) {

                CartItem[] aList = cartList.getAbnormalItemList();
                deleteItems(aList);
                cartList.setAbnormalItemList(null);
                sectionAdapter.notifyRangeChanged(0, sectionAdapter.getCount() + 1);
                refreshView(false, cartList, sectionAdapter);
            }
        }
    };


}
