/*
 * Lists the user's saved addresses so they can be managed, or, when started with mode 2, so one
 * can be picked and returned to the caller. loadAddresses fetches the list into MyAdapter. Swiping
 * a row and choosing delete calls deleteAddress, which reloads on success. The add and edit
 * actions open AddressEditActivity for a result and reload when it returns 256. The header's right
 * button toggles editMode, which both the row-click listener and the adapter read. When a fetch
 * fails, the reload view is shown so the user can retry.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.AddressDTO;
import com.tortevio.sdk.module.consumer.address.AddressModule;
import app.base.LoginRedirectCallback;
import app.ui.adapter.ListAdapter2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 地址管理/选择页面
 */
public class AddressManageActivity extends BaseActivity {

    private static final String TAG = AddressManageActivity.class.getSimpleName();

    @Bind(R.id.add_new_address)
    TextView addNewAddress;
    @Bind(R.id.listView)
    SwipeMenuListView mListView;
    @Bind(R.id.reload)
    LinearLayout reload;

    private MyAdapter adapter;

    // 地址的选择模式还是管理模式
    private int addressMode = 1;

    /**
     * Passed in by the caller. bindItemView compares its id with each row's id to show the check
     * mark, and it stays null when the caller passed none.
     */
    private AddressDTO selectedAddress;

    /**
     * Shared between the right-button handler, which flips it, and the item-click listener and
     * adapter, which read it on every tap and redraw.
     */
    private AtomicBoolean editMode = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_address);

        // Must come after setContentView, because ButterKnife looks the views up in the layout
        // that has just been set.
        ButterKnife.bind(this);

        setHeaderDividerVisible(View.GONE);

        initView();

        // Runs after initView because the load callbacks use the adapter and the right button that
        // initView prepares.
        loadAddresses();

    }


    private void initView() {

        // 配置地址的模式
        addressMode = getIntent().getIntExtra("address_manage", 1);
        selectedAddress = (AddressDTO) getIntent().getSerializableExtra("has_select_address");

        if (2 == addressMode) {
            setTitle("选择地址");
        } else {
            setTitle("地址管理");
        }

        // The edit button stays hidden until a load returns at least one address, since there is
        // nothing to edit in an empty list.
        showRightButton(View.GONE);
        setRightButtonText("编辑");

        adapter = new MyAdapter(this);

        mListView = (SwipeMenuListView) findViewById(R.id.listView);

        mListView.setAdapter(adapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row's swipe menu holds exactly one item, the delete entry, so it always
                // reaches the click listener below as index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.b(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.g(dpToPx(94));
                deleteItem.setTitle("删除");
                deleteItem.b(14);
                deleteItem.c(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(menuCreator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only index 0 exists, so any other index is ignored.
                switch (index) {
                    case 0:
                        // 删除
                        deleteAddress(position);
                        break;
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItem can return null, so a tap on a position with no address does nothing.
                AddressDTO address = adapter.getItem(position);

                if (null != address) {
                    // Edit mode wins over selection mode: in selection mode with editing on, a tap
                    // opens the editor instead of returning the address.
                    if (editMode.get()) {
                        Intent intent = new Intent(AddressManageActivity.this, AddressEditActivity.class);
                        intent.putExtra("address_detail", address);
                        // Request code 50 is matched in onActivityResult, which reloads the list
                        // only when the editor answers 256.
                        startActivityForResult(intent, 50);
                    } else {
                        if (2 == addressMode) { // 选择地址模式
                            // Puts the address into the launching intent under select_address and
                            // returns it with result 256. BillPayActivity reads it back under
                            // request 55. In management mode, a tap outside edit mode does
                            // nothing.
                            AddressManageActivity.this.setResult(256, getIntent().putExtra("select_address", address));
                            finish();
                        }
                    }
                }
            }
        });

        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle goes by the button text, not by editMode: 编辑 switches to 保存 with
                // editing on, and any other non-empty text switches back with editing off. Empty
                // text leaves the mode unchanged but still redraws.
                if (!TextUtils.isEmpty(getRightButton().getButtonText())) {
                    if ("编辑".equals(getRightButton().getButtonText())) {
                        setRightButtonText("保存");
                        editMode.set(true);
                    } else {
                        setRightButtonText("编辑");
                        editMode.set(false);
                    }
                }

                if (null != adapter) {
                    // Redrawing makes every visible row re-run bindItemView, so the edit icons and
                    // the check mark follow the new mode.
                    adapter.notifyDataSetChanged();
                }
                mListView.a(editMode.get());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 56 is the add request and 50 the edit request. Both reload only on 256, so a cancelled
        // editor leaves the list as it was.
        switch (requestCode) {
            case 56: {
                if (256 == resultCode) { // 新增地址成功
                    loadAddresses();
                }
            }
            break;

            case 50: {
                if (256 == resultCode) { // 编辑地址成功
                    loadAddresses();
                }
            }
            break;
        }
    }

    @OnClick({R.id.reload, R.id.add_new_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_address: // 新增地址
                // Opens the editor with no address_detail extra, which is how adding a new address
                // differs from editing one.
                startActivityForResult(new Intent(AddressManageActivity.this, AddressEditActivity.class), 56);
                break;
            case R.id.reload: // 加载失败的重新加载按钮
                loadAddresses();
                break;
        }
    }

    /**
     * 拉取地址列表信息
     */
    private void loadAddresses() {

        // On success it hides the reload view and refills the adapter. On a failure reported
        // through handleErrorCode it shows the reload view instead. A null list only shows a
        // message and keeps the old rows.
        LoginRedirectCallback<List<AddressDTO>> getAddressCb = new LoginRedirectCallback<List<AddressDTO>>(this) {
            @Override
            protected void onSuccess(List<AddressDTO> addressDTOs) {
                if (reload.getVisibility() == View.VISIBLE) {
                    reload.setVisibility(View.GONE);
                }

                if (null == addressDTOs) {
                    showMessage("获取地址数据异常");
                } else {
                    // Clearing first is what empties the screen when the last address has been
                    // deleted and the server returns an empty list.
                    adapter.clear();

                    if (addressDTOs.size() > 0) {
                        showRightButton(View.VISIBLE);
                        adapter.replaceAll(addressDTOs);
                    } else {
                        showRightButton(View.GONE);
                    }
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode rde) {
                super.handleErrorCode(rde);
                // Showing the reload view lets the user retry through onClick with R.id.reload.
                if (View.GONE == reload.getVisibility()) {
                    reload.setVisibility(View.VISIBLE);
                }
            }
        };

        AddressModule.getInstance().getAddressList(getAddressCb);
    }

    /**
     * 删除地址
     */
    private void deleteAddress(final int position) {
        // The delete counts as successful only when a non-null ActionDTO comes back with null
        // data. For example, a response whose data is set still shows the failure message.
        LoginRedirectCallback<ActionDTO<Void>> deleteCb = new LoginRedirectCallback<ActionDTO<Void>>(this) {
            @Override
            protected void onSuccess(ActionDTO<Void> anBoolean) {
                if (null != anBoolean && null == anBoolean.getData()) {
                    loadAddresses(); // 删除成功刷新地址数据
                } else {
                    showMessage("地址数据删除异常");
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode rde) {
                super.handleErrorCode(rde);
                showMessage(rde.message);
            }
        };

        // The address is looked up by position when the menu is tapped. If the adapter has no item
        // there, no request is sent and the callback never fires.
        if (null != adapter && null != adapter.getItem(position)) {
            AddressModule.getInstance().deleteAddress(deleteCb, adapter.getItem(position).getId());
        }
    }

    /**
     * Converts density-independent pixels for the current screen and drops the fraction on the
     * cast. For example, 94dp at density 2.0 gives 188px, and at 1.5 gives 141px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Row adapter over the items list it inherits from ListAdapter2. Each row reads the activity's
     * selectedAddress and editMode, so a change to either shows after notifyDataSetChanged.
     */
    class MyAdapter extends ListAdapter2<AddressDTO> {

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Indexes at or past the end of the list, or a null list, are ignored without a redraw.
         */
        public void removeItem(int index) {
            if (null != items && index < items.size()) {
                items.remove(index);
                notifyDataSetChanged();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            AddressDTO address = items.get(position);

            // A recycled row already carries its ViewHolder in its tag, so only a fresh row is
            // inflated and bound by ButterKnife.
            if (null == convertView) { // 不复用情况的处理
                convertView = inflateView(R.layout.item_list_address);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            bindItemView(viewHolder, address, position);

            return convertView;
        }

        private void bindItemView(ViewHolder viewHolder, AddressDTO address, int position) {

            // A null address returns before any view is set, apart from showing a toast.
            if (null == address) {
                showMessage("服务端数据错误");
                return;
            }

            viewHolder.tv_name.setText(address.getName());
            viewHolder.tv_phone.setText(address.getPhone());

            // Builds region then street. For example, region " A;B " and address "Road 1" give "A
            // B Road 1". An empty region with the same address gives " Road 1", with a leading
            // space.
            StringBuffer detailAddr = new StringBuffer();

            if (!TextUtils.isEmpty(address.getRegion())) {
                detailAddr.append(address.getRegion().trim().replace(";", " "));
            }

            if (!TextUtils.isEmpty(address.getAddress())) {
                detailAddr.append(" " + address.getAddress());
            }


            viewHolder.tv_detail_address.setText(detailAddr.toString());

            // 已选中的地址在非编辑状态下显示选中标记
            if (null != selectedAddress && selectedAddress.getId() == address.getId() && !editMode.get()) {
                viewHolder.iv_address_select.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_address_select.setVisibility(View.GONE);
            }

            // 可修编的处理
            if (editMode.get()) {
                viewHolder.iv_address_edit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_address_edit.setVisibility(View.GONE);
            }

            // 配置是否是默认地址
            if (address.isDefault()) {
                viewHolder.tv_default.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_default.setVisibility(View.GONE);
            }
        }

        /**
         * Holds one row's views. The constructor fills them through the generated ViewHolder
         * binder.
         */
        class ViewHolder {

            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_phone)
            TextView tv_phone;
            @Bind(R.id.tv_default)
            TextView tv_default;
            @Bind(R.id.tv_detail_address)
            TextView tv_detail_address;
            @Bind(R.id.iv_address_select)
            ImageView iv_address_select;
            @Bind(R.id.iv_address_edit)
            ImageView iv_address_edit;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so a caller in selection mode gets the default cancelled
        // result and no select_address.
        finish();
    }
}
