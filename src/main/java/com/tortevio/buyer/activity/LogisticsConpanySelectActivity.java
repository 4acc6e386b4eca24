/*
 * Lets the user pick a logistics company from a list and returns it to the caller. MyAdapter fills
 * itself from NetParams.getSupportLogisticsConpany when onReset runs, and a row tap puts that
 * row's item into the launching intent as the "company_select" extra, sets result 256 with it and
 * finishes.
 */
package com.tortevio.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.ui.adapter.ListAdapter2;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.sdk.common.NetParams;

import java.util.List;

public class LogisticsConpanySelectActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    @Bind(R.id.listview)
    ListView listview;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_select);
        // Must follow setContentView, or the listview id cannot be found.
        ButterKnife.bind(this);
        setTitle("选择物流公司");
        initList();

    }

    private void initList() {
        adapter = new MyAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the intent that started this activity as the result intent, so its
                // original extras travel back along with the selection.
                Intent intent = LogisticsConpanySelectActivity.this.getIntent();
                intent.putExtra("company_select", adapter.getItem(position));
                LogisticsConpanySelectActivity.this.setResult(256 , intent);
                finish();
            }
        });
        // Triggers the first load; MyAdapter.onReset calls loadCompanies.
        adapter.onReset();
    }

    private void loadCompanies() {
        // Replaces all adapter items in one step with the company list from NetParams.
        adapter.replaceAll(NetParams.getSupportLogisticsConpany());
    }

    class MyAdapter extends ListAdapter2<NetParams.LogisticsCompany> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public void onReset() {
            loadCompanies();
        }

        /**
         * Returns the adapter's items field itself, not a copy.
         */
        public List<NetParams.LogisticsCompany> getItems() {
            return items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NetParams.LogisticsCompany company = items.get(position);
            View v = null;
            ViewHolder viewHolder = null;
            // Inflates and tags a new row only when no recycled view is offered; otherwise the
            // holder stored in the recycled view's tag is reused.
            if (convertView == null) {
                v = inflateView(R.layout.item_company_dto);
                viewHolder = new ViewHolder(v);
                v.setTag(viewHolder);
            } else {
                v = convertView;
                viewHolder = (ViewHolder) v.getTag();
            }

            bindViewHolder(viewHolder, company);
            return v;
        }

        private void bindViewHolder(ViewHolder holder, NetParams.LogisticsCompany company) {
            // A null company skips setText, so the row keeps whatever text it already had.
            if (company != null) {
                holder.company.setText(company.getName());
            }
        }

        class ViewHolder {
            @Bind(R.id.company)
            TextView company;

            ViewHolder(View view) {
                // Binds the company TextView from the inflated row view.
                ButterKnife.bind(this, view);
            }
        }

    }
}
