/*
 * Sets the activity_search layout and calls ButterKnife.bind, adding no behavior of its own on top
 * of BaseActivity.
 */
package com.tortevio.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tortevio.R;

public class SearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }
}
