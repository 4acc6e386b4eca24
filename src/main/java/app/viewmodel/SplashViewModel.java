/*
 * Drives the splash screen: showSplash shows the image and starts a one-second ticker on a Handler
 * that counts down from three, updating the skip label, and moves to the home screen at zero. A
 * skip click or a finishing activity ends the ticker through the shared skipped flag. enterHome
 * picks the merchant home for user type 2 and the buyer home otherwise, then finishes the splash
 * activity and records whether the user skipped.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.view.View;

import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.SplashDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.merchant.activity.MerchantHomeActivity;
import com.tortevio.sdk.module.user.UserModule;

import app.util.AppInfoUtils;

public class SplashViewModel {

    /**
     * Seconds left: the label shows 3s, then 2s and 1s, and home opens on the third tick when the
     * count reaches 0.
     */
    private long countdown = 3;

    private boolean skipped = false;

    public ObservableInt visibility = new ObservableInt(View.VISIBLE);
    Handler handler = new Handler();

    public ObservableField<String> imageUrl = new ObservableField<String>();
    public ObservableField<String> skipText = new ObservableField<String>();

    private Activity activity;

    public SplashViewModel(Activity activity) {
        this.activity = activity;
    }

    public void showSplash(SplashDTO dto) {
        if (dto != null) {
            imageUrl.set(dto.getSplashDefault().getPicUrl());
            // ticks once per second until the countdown ends or the user skips
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (skipped || (activity != null && activity.isFinishing())) {
                        // The ticker is not re-posted on this branch, which is how a skip or a
                        // closing activity ends the loop.
                        handler.removeCallbacks(this);
                    } else {
                        countdown--;
                        if (countdown > 0) {
                            skipText.set(countdown + "s | 跳过");
                        }
                        if (countdown <= 0) {
                            enterHome();
                            // Set after enterHome so the tracking event records 0 for a timed
                            // exit, against 1 from onSkipClick.
                            skipped = true;
                        }
                        // Re-posted even after reaching zero; the next run sees skipped and stops.
                        handler.postDelayed(this, 1000);
                    }

                }
            }, 1000);
            skipText.set(countdown + "s | 跳过");
        }
    }

    public void onSkipClick(View v) {
        // Set before enterHome so tracking reports a skip and the pending tick stops on its next
        // run.
        skipped = true;
        enterHome();
    }

    private void enterHome()
    {
        UserDTO user = UserModule.getInstance().getLoginUser();
        // -1 stands for no logged-in user and leads to the buyer home.
        int userType = -1;
        if(user != null)
        {
            userType = user.getUserType();
        }

        Intent intent = new Intent();
        if(userType == 2)
        {
            intent.setClass(AppInfoUtils.appContext, MerchantHomeActivity.class);
        }
        else
        {
            intent.setClass(AppInfoUtils.appContext, HomeActivity.class);
        }


        if (activity != null) {
            activity.startActivity(intent);
            activity.finish();
        }

        StatisticsEvents.trackSkipSplash(skipped ? 1 : 0, 1);

    }
}
