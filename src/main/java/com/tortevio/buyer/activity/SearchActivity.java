/*
 * Shows the search layout and binds it with ButterKnife; the class declares no bound fields or
 * click handlers of its own.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }
}
