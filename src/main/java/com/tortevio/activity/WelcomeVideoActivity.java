/*
 * Shows the welcome screen by putting a LeaderFragment into the layout's container once the
 * content view is set, after passing View.GONE to the inherited setScreenVisible.
 */
package com.tortevio.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tortevio.R;
import com.tortevio.widget.fragment.LeaderFragment;

public class WelcomeVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_video);
        initContent();
    }

    private void initContent() {
        setupWindow();
        showVideoPage();
    }

    private void setupWindow() {
        setScreenVisible(View.GONE);
    }


    private void showVideoPage() {
        // When the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so this check keeps a second LeaderFragment from being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showWelcomeVideoPage();
        }
    }

    /**
     * 在 container 中添加引导页 Fragment
     */
    public void showWelcomeVideoPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                ft.add(R.id.container, new LeaderFragment());
                // commit schedules the add rather than running it at once, so the fragment appears
                // after the current main-thread work finishes.
                ft.commit();
            }
        }
    }

}
