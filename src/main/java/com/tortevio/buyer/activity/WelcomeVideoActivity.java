/*
 * Shows the onboarding screen: the header is hidden and a LeaderFragment is placed in the
 * container. The fragment is added only on a fresh start. When the activity is recreated with
 * saved state, the fragment manager restores the earlier fragment, so only the header is hidden
 * again and no duplicate is stacked.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.widget.fragment.LeaderFragment;

/**
 * 新手引导
 */
public class WelcomeVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_video);
        if (savedInstanceState == null) {
            initViews();
        } else {
            hideHeader();
        }
    }

    private void initViews() {
        hideHeader();
        setupContent();
    }

    private void hideHeader() {
        setScreenVisible(View.GONE);
    }

    private void setupContent() {
        showWelcomeVideoPage();
    }

    /**
     * Either null check just skips the add. The transaction is committed right after adding, with
     * no back-stack entry.
     */
    public void showWelcomeVideoPage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.add(R.id.container, new LeaderFragment());
                fragmentTransaction.commit();
            }
        }
    }
}
