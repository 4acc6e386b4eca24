/*
 * Shows splash content from a SplashDTO through a data-bound view model, then fades the content
 * out. setSplash must be called before the view is created, because onCreateView passes the stored
 * DTO to the view model at that point. setSplash also records the current time in preferences
 * under show_splash_time.
 */
package com.tortevio.buyer.widget.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import app.viewmodel.SplashViewModel;

import app.databinding.FragmentSplashBinding;

import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.eden.common.dto.SplashDTO;

public class SplashFragment extends BaseFragment {
    SplashViewModel viewModel = null;
    SplashDTO splash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when the fragment has no activity, so no view is created in that case.
        View root = null;
        if (getActivity() != null) {
            FragmentSplashBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()),
                    R.layout.fragment_splash,
                    container,
                    false);

            viewModel = new SplashViewModel(getActivity());
            viewModel.showSplash(splash);
            binding.setViewModel(viewModel);

            root = binding.getRoot();
        }
        return root;
    }

    public void setSplash(SplashDTO splash) {
        this.splash = splash;
        PrefsUtil.putLong("show_splash_time", System.currentTimeMillis());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is inherited from BaseFragment and is filled here only if it is still unset.
        if (context == null) {
            context = getActivity();
        }

        fadeOutContent(view);
    }

    private void fadeOutContent(View v) {
        View contentView = v.findViewById(R.id.content);

        // Goes from fully opaque to invisible over 3.5 s, starting 2 s after the animation begins.
        // Fill-after keeps the content invisible once it ends.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(3500);
        animation.setStartOffset(2000);
        animation.setFillAfter(true);
        contentView.setAnimation(animation);
    }
}
