/*
 * Declares a support-library Fragment subclass that adds no members.
 */
package com.tortevio.widget.fragment;

import android.support.v4.app.Fragment;

public class HomeBannerFragment extends Fragment {

}
