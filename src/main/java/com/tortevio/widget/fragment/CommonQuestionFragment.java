/*
 * Fragment for the common-questions menu. It inflates its layout without attaching it to the
 * container, and once the view exists it loads a fixed web page into the layout's WebView.
 */
package com.tortevio.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tortevio.R;

/**
 * 常见问题菜单的fragment
 */
public class CommonQuestionFragment extends BaseFragment {

    private static final String TAG = CommonQuestionFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_question, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This repeats the base class check, because super.onViewCreated has already set the field
        // whenever getActivity returned a value there.
        if (activity == null) {
            activity = getActivity();
        }

        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.loadUrl("http://www.baidu.com");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
