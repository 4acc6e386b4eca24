/*
 * Plays a video packaged with the app on a surface and sends the user on to login, home, or out of
 * the screen. onViewCreated sets up the buttons and registers the fragment as the surface holder's
 * callback. surfaceCreated builds and prepares a MediaPlayer for that surface, onPrepared starts
 * it, and surfaceDestroyed releases it, so the player lasts only as long as the surface. Under
 * WelcomeVideoActivity only the close control shows; under any other host, skip and login scale in
 * after a delay. Login is started for a result with request code 34, and that result leads to
 * HomeActivity.
 */
package com.tortevio.buyer.widget.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.FileLogger;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.business.reuse.widget.fragment.BaseFragment;
import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.activity.SmsLoginActivity;
import com.tortevio.buyer.activity.WelcomeVideoActivity;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.sdk.module.user.UserModule;

public class LeaderFragment extends BaseFragment implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback {

	private static final String TAG = LeaderFragment.class.getSimpleName();

	@Bind(R.id.skip_to_main_view)
	TextView skip;
	@Bind(R.id.login_tv)
	TextView login;
	@Bind(R.id.surface)
	SurfaceView surfaceView;
	@Bind(R.id.closeVideo)
	View closeVideo;
	/**
	 * Set in startVideo and set back to null in releasePlayer; null means no player is held.
	 */
	private MediaPlayer mediaPlayer;
	private SurfaceHolder surfaceHolder;
	/**
	 * Bound to the thread that constructs the fragment; used to delay the button animations.
	 */
	private Handler handler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_leader, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// context comes from BaseFragment; it is filled from the host activity when unset, because
		// startVideo passes it to setDataSource.
		if (context == null) {
			context = getActivity();
		}
		refreshButtons();
		// Registering the callback here means playback can only begin once surfaceCreated fires.
		setupSurface();
	}

	private void setupSurface() {
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// The push-buffers type lets the player draw into this surface; newer platform versions
		// ignore the setting.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * 设置各按钮动画效果
	 * 
	 */
	public void refreshButtons() {
		FragmentActivity activity = getActivity();
		// Any other host, including a null activity, takes the else branch and gets the animated
		// skip and login buttons.
		if (activity != null && activity instanceof WelcomeVideoActivity) {
			login.setVisibility(View.GONE);
			skip.setVisibility(View.GONE);
			closeVideo.setVisibility(View.VISIBLE);
		} else {
			animateIn(skip);
			animateIn(login);
		}
	}

	private void animateIn(final View view) {
		// Scales from 0 to full size on both axes, pivoting at half the view's width (0.5) and at
		// its bottom edge (1.0), so the button grows upward from its bottom middle over 300 ms.
		final ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f,
				1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		scaleAnim.setDuration(300);
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Clearing at the end leaves the view at its full-size final state with no
				// animation attached.
				view.clearAnimation();
			}
		});
		// The view becomes visible only when this runnable fires. For example, skip and login both
		// appear 1500 ms after refreshButtons and each takes 300 ms to grow.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				view.setVisibility(View.VISIBLE);
				view.startAnimation(scaleAnim);
			}
		}, 1500);
	}

	@OnClick(R.id.login_tv)
	public void onClickLogin() {
		if (getActivity() != null) {
			Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
			// The key is matched as an exact string, so any reader of this extra needs this
			// spelling.
			intent.putExtra("frist_time_login", true);
			// onActivityResult matches request code 34 to move on to HomeActivity after login
			// returns.
			startActivityForResult(intent, 34);
			getActivity().overridePendingTransition(R.anim.base_slide_bottom_in,R.anim.base_slide_remain);
			StatisticsEvents.trackVideoLaunchLogin();
			// Login and skip both record the watch state through UserModule; close does not.
			UserModule.getInstance().saveWatchVidoState();
		}
	}

	@OnClick(R.id.skip_to_main_view)
	public void onClickSkip() {
		skipToHome();
		StatisticsEvents.trackVideoLaunchSkip();
		UserModule.getInstance().saveWatchVidoState();
	}
	
	@OnClick(R.id.closeVideo)
	public void onClickCloseVideo() {
		// Close only finishes the host activity; unlike skip and login, it records no statistics
		// event and no watch state.
		closeActivity();
	}
	
	private void closeActivity() {
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 34 goes home whatever resultCode is, so a login that returns without success
		// also lands on HomeActivity.
		switch (requestCode) {
		case 34:
			startActivity(new Intent(getActivity(), HomeActivity.class));
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs the view binder's unbind, which nulls skip, login, surfaceView and closeVideo.
		ButterKnife.unbind(this);
	}

	/**
	 * 跳转到首页main页
	 */
	private void skipToHome() {
		if (getActivity() != null) {
			getActivity()
					.startActivity(
							new Intent(getActivity(), HomeActivity.class));
			getActivity().overridePendingTransition(R.anim.translate_to_top,
					R.anim.translate_to_top_hide);
			getActivity().finish();
		}
	}

	private void startVideo() {
		try {
			mediaPlayer = new MediaPlayer();

			// Builds an android.resource URI from the package name and the raw resource id, which
			// addresses the video packaged in the app.
			Uri uri = Uri.parse("android.resource://"
					+ TorteVioApplication.appContext.getPackageName() + "/"
					+ R.raw.video);
			mediaPlayer.setDataSource(context, uri);
			// 设置视频的播放显示
			mediaPlayer.setDisplay(surfaceHolder);
			// prepare() blocks until the player is ready and throws on a missing or unreadable
			// source; the catch below logs that failure.
			mediaPlayer.prepare();
			// 监听缓冲刷新
			mediaPlayer.setOnBufferingUpdateListener(this);
			// 准备完成后开始播放
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// When playback completes, it is restarted and looping is switched on, so the video
			// repeats after the first full play; the fragment's own empty onCompletion is not the
			// one registered.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					if (mp != null) {
						mp.start();
						mp.setLooping(true);
					}
				}
			});
		} catch (Exception e) {
			// After a failure, mediaPlayer may still reference a player that never became ready;
			// releasePlayer still releases it.
			FileLogger.getInstance().logException(TAG, e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			startVideo();
		} catch (Exception e) {
			FileLogger.getInstance().logException(TAG, e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// A new player is built by startVideo if the surface is created again, for example when
		// the view returns.
		releasePlayer();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The field and mp refer to the same player, the one registered in startVideo.
		mediaPlayer.start();
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			try {
				// pause and stop throw IllegalStateException when the player's state does not
				// allow them; the exception is logged so release and nulling still run.
				mediaPlayer.pause();
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				FileLogger.getInstance().logException(TAG, e);
			}
			mediaPlayer.release();
			// Nulling the field makes a second call to releasePlayer do nothing.
			mediaPlayer = null;
		}
	}

}
