/*
 * Plays a video from the app's raw resources on a surface as an intro screen, with skip and login
 * buttons, or with only a close control when the host is WelcomeVideoActivity. onViewCreated
 * registers the fragment as the surface callback and sets up the buttons; the MediaPlayer is built
 * only once the surface exists. The paused flag is shared by onPause, onResume and releasePlayer,
 * so onResume restarts only a player this fragment paused. Skip opens HomeActivity; login opens
 * SmsLoginActivity with request code 34, and coming back with that code opens HomeActivity and
 * finishes the host.
 */
package com.tortevio.widget.fragment;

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

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.activity.HomeActivity;
import com.tortevio.activity.SmsLoginActivity;
import com.tortevio.activity.WelcomeVideoActivity;
import com.tortevio.common.EventTracker;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.LogManager;

public class LeaderFragment extends BaseFragment implements SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = LeaderFragment.class.getSimpleName();

    @Bind(R.id.skip_to_main_view)
    TextView skip;
    @Bind(R.id.login_tv)
    TextView login;
    @Bind(R.id.surface)
    SurfaceView surfaceView;
    @Bind(R.id.closeVideo)
    View closeVideo;

    private MediaPlayer mediaPlayer;

    /**
     * Holder of surfaceView; the player draws into it, and the fragment gets the surface lifecycle
     * callbacks through it.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay the
     * button reveal.
     */
    private Handler handler = new Handler();
    /**
     * True when onPause paused the player or releasePlayer marked it; onResume restarts playback
     * only while it is true.
     */
    private boolean paused = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the activity field inherited from BaseFragment if it is still unset; prepareVideo
        // later uses it as the Context for the data source.
        if (activity == null) {
            activity = getActivity();
        }
        initSurface();
        updateButtons();
    }

    private void initSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are required for video output on older Android releases; newer ones ignore
        // this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Listeners are attached here, after ButterKnife.bind has filled the view fields; called
        // earlier, they would hit null fields.
        setClickListeners();
    }

    public void updateButtons() {
        FragmentActivity activity = LeaderFragment.this.getActivity();
        // Under WelcomeVideoActivity the screen offers only the close control; elsewhere skip and
        // login appear with a delayed scale-in.
        if (activity != null && activity instanceof WelcomeVideoActivity) {
            login.setVisibility(View.GONE);
            skip.setVisibility(View.GONE);
            closeVideo.setVisibility(View.VISIBLE);
        } else {
            showWithAnimation(skip);
            showWithAnimation(login);
        }
    }

    private void showWithAnimation(final View view) {
        // Grows the view from zero to full size in both axes, pivoting on its horizontal centre
        // (0.5) and bottom edge (1.0), so it rises upward from its bottom middle over 300 ms.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // After 1500 ms the view is made visible and the scale starts; skip and login are posted
        // with the same delay, so they appear together.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(scaleAnimation);
            }
        }, 1500);
    }

    public void setClickListeners() {
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
                EventTracker.trackSkipClick();
                UserModule.getInstance().saveWatchVidoState();
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
                    intent.putExtra("frist_time_login", true);
                    // Request code 34 is the one onActivityResult matches to continue to
                    // HomeActivity.
                    startActivityForResult(intent, 34);
                    getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
                    EventTracker.trackLoginClick();
                    UserModule.getInstance().saveWatchVidoState();

                    // Stops and frees the player so the video does not keep playing behind the
                    // login screen.
                    releasePlayer();
                }
            }
        });

        closeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void closeActivity() {
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34, sent by the login button, is handled; other codes fall through
        // with no action.
        switch (requestCode) {
            case 34:
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any view access after this point must be null-checked.
        ButterKnife.unbind(this);
    }


    private void goToHome() {
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
            // Sets the enter and exit animations for the switch to HomeActivity; the host is then
            // finished so back does not return to the intro.
            getActivity().overridePendingTransition(R.anim.translate_to_top, R.anim.translate_to_top_hide);
            getActivity().finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            prepareVideo();
        } catch (Exception e) {
            LogManager.getInstance().printErrorDetail(TAG, e);
        }
    }

    private void prepareVideo() {
        try {
            // A surface can be created again for the same fragment; the earlier player is released
            // first so only one player holds the display.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" + TorteVioApplication.appContext.getPackageName() + "/" + R.raw.video));
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepare();

            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // Restart the video and keep it looping once it has played through
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });
        } catch (Exception ex) {
            LogManager.getInstance().printErrorDetail(TAG, ex);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: the player must still exist (releasePlayer nulls it) and
        // must have been paused by onPause.
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying check keeps paused false when nothing was playing, so onResume will not
        // start a video that was never running.
        if (mediaPlayer != null && !paused && mediaPlayer.isPlaying()) {
            paused = true;
            mediaPlayer.pause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Set before stopping so the state reads paused even if pause or stop throws.
            paused = true;
            try {
                // pause and stop can throw IllegalStateException when the player's state does not
                // allow them; catching it lets release still run.
                mediaPlayer.pause();
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogManager.getInstance().printErrorDetail(TAG, e);
            }
            mediaPlayer.release();
            // With the field nulled, later onPause, onResume, prepareVideo and releasePlayer calls
            // skip the old player, so release is not repeated.
            mediaPlayer = null;
        }
    }
}
