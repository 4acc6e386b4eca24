/*
 * Shows the "mine" page through data binding. The view is bound in onCreateView, a MineViewModel
 * for the HomeActivity host is attached in onActivityCreated, and each onResume refreshes it with
 * the guide flag and either the logged-in buyer or cleared user info. onResume relies on
 * presenter, which exists only after onActivityCreated has run.
 */
package com.tortevio.buyer.widget.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.MineViewModel;

import app.databinding.FragmentMineBinding;

import app.util.PrefsUtil;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;

public class MineFragment extends BaseFragment {

	private MineViewModel presenter;
	private FragmentMineBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
		// The binding is kept so onActivityCreated can attach the view model to it.
		binding = DataBindingUtil.bind(rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast ties this fragment to a HomeActivity host; any other host throws
		// ClassCastException here.
		presenter = new MineViewModel((HomeActivity) getActivity());
		binding.setViewModel(presenter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The guide flag is re-read from preferences on every resume, so a change made elsewhere
		// shows on return.
		presenter.setGuideVisible(PrefsUtil.getBoolean("show_server_choose"));
		UserDTO user = UserModule.getInstance().getLoginUser();
		// Only a BuyerDTO login fills the view model; no login, or any other UserDTO type, clears
		// it.
		if (user != null && user instanceof BuyerDTO) {
			presenter.bindUserInfo((BuyerDTO) user);
		} else {
			presenter.clearUserInfo();
		}
	}
}
