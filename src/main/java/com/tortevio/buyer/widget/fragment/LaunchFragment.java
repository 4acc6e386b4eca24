/*
 * Shows the launch layout and fades its content view out after a delay. When goNext is called, it
 * starts the home screen that matches the logged-in user's type and finishes the launch activity.
 */
package com.tortevio.buyer.widget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.merchant.activity.MerchantHomeActivity;
import com.tortevio.sdk.module.user.UserModule;

public class LaunchFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launch, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps an existing context and falls back to the host activity only when none is set.
        if (context == null) {
            context = getActivity();
        }

        startFadeAnimation(view);
    }

    private void startFadeAnimation(View view){
        View content = view.findViewById(R.id.content);
        // Keeps the content fully visible for 2000 ms, then fades it to transparent over 3500 ms,
        // ending 5500 ms after the start; setFillAfter holds it transparent afterward.
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(3500);
        animation.setStartOffset(2000);
        animation.setFillAfter(true);
        content.setAnimation(animation);
    }

    /**
     *从外部直接跳转到首页
     */
    public void goNext() {
        redirectByUserType();
    }

    private void redirectByUserType() {
        Activity activity = getActivity();
        // Does nothing when the fragment is not attached to an activity.
        if (activity != null) {
            UserDTO userDTO = UserModule.getInstance().getLoginUser();
            int type = -1;
            if (userDTO != null) {
                type = userDTO.getUserType();
            }
            Intent intent = new Intent();
            // Type 2 opens MerchantHomeActivity. Type 1, any other value, and -1 when no user is
            // logged in all open HomeActivity.
            if (type == 2) {
                intent.setClass(activity, MerchantHomeActivity.class);
            } else if (type == 1) {
                intent.setClass(activity, HomeActivity.class);
            } else {
                intent.setClass(activity, HomeActivity.class);
            }
            activity.startActivity(intent);
            // Finishing the launch activity means back does not return to it.
            activity.finish();
        }
    }
}
