/*
 * Shows a WebView that loads one fixed web address each time the fragment's view is created; the
 * URL is not set by the caller.
 */
package com.tortevio.buyer.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;

public class CommonQuestionFragment extends BaseFragment {

    private static final String TAG = CommonQuestionFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_common_question, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the inherited context field from the host activity only when BaseFragment has not
        // already set it.
        if (context == null) {
            context = getActivity();
        }
        WebView webView = (WebView)view.findViewById(R.id.webview);
        // Runs on every view creation, so each recreated view loads the page again from scratch.
        webView.loadUrl("http://www.baidu.com");


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
