/*
 * Inflates the launch layout and fades its content view out. skip opens HomeActivity and finishes
 * the host activity.
 */
package com.tortevio.widget.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.tortevio.R;
import com.tortevio.activity.HomeActivity;

public class LaunchFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_launch, root, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the inherited activity field from the host when it is still null.
        if (activity == null) {
            activity = getActivity();
        }
        fadeContent(view);
    }

    /**
     * 渐隐动画
     */
    private void fadeContent(View root) {
        final View content = root.findViewById(R.id.content);
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        // The content stays fully opaque for 2000 ms, then fades over 3500 ms, so it is
        // transparent about 5.5 s in. setFillAfter keeps it at alpha 0 afterwards.
        animation.setDuration(3500);
        animation.setStartOffset(2000);
        animation.setFillAfter(true);
        content.setAnimation(animation);
    }

    public void skip() {
        goHome();
    }

    private void goHome() {
        // A detached fragment has no activity to start from or finish, so nothing happens.
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }
}
