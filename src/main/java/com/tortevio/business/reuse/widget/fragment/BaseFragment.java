/*
 * Base fragment that keeps its host activity in the protected activity field once the view is
 * created or the fragment starts, holds a Bundle set from outside, and shows long toasts on the
 * host's UI thread. Subclasses read activity and bundle directly. ToastRunnable wraps showToast so
 * that a message can be passed on as a Runnable.
 */
package com.tortevio.business.reuse.widget.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();
    protected Context activity;
    protected Context context;
    private String className;
    protected Bundle bundle;

    @Override
    public void onStart() {
        super.onStart();
        // The field is filled only while it is null, so a value stored earlier in onViewCreated or
        // by a subclass is kept.
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // getClass returns the runtime type, so a subclass records its own simple name here, not
        // BaseFragment.
        className = this.getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    protected void showToast(final String msg) {
        final Activity host = getActivity();
        // Going through runOnUiThread lets callers on any thread show the toast, as long as the
        // fragment is attached so that host is not null.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(host, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public class ToastRunnable implements Runnable {
        private String message;

        public ToastRunnable(String msg) {
            message = msg;
        }

        @Override
        public void run() {
            showToast(message);
        }
    }
}
