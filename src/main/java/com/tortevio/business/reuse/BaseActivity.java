/*
 * Base activity that sets the shared layout activity_base as every screen's window content. That
 * layout holds a header (title, back area, right button), a refresh view and a background screen
 * view. Once onCreate has found parent_layout, each setContentView overload adds the subclass's
 * content inside that container. For this to work, subclasses must call super.onCreate before
 * setting their own content. The class locks the screen to portrait and keeps the activity in the
 * application's activity list until onDestroy. It reports visibility to BackgrounManager and page
 * start and end to MobclickAgent. Toast and loading-dialog helpers post their work to the UI
 * thread.
 */
package com.tortevio.business.reuse;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ActionCallback;

import app.util.FileLogger;
import app.util.PhoneValidator;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.ActionBarButton;
import com.tortevio.base.ui.widget.view.CustomToast;
import com.tortevio.base.ui.widget.viewgroup.ConfirmDialog;
import com.tortevio.sdk.common.BackgrounManager;
import com.umeng.analytics.MobclickAgent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 所有Activity的基类
 */
public class BaseActivity extends FragmentActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Built in onCreate by createLoadingDialog. It is shown and dismissed only through the
     * runOnUiThread helpers below.
     */
    Dialog loadingDialog = null;
    protected View refreshView;
    /**
     * Tip label inside the loading dialog. It is assigned as a side effect of createLoadingDialog
     * and written by showProgressDialog(String).
     */
    private TextView tipTextView;
    /**
     * Created in onCreate on the main thread, so delayTaskOnUiThread posts its runnables to the
     * main looper.
     */
    private Handler handler;

    @Override
    public void setContentView(int layoutResID) {
        // parentLayout stays null until onCreate has inflated activity_base. The base layout
        // therefore goes through the platform method. Later calls add the new content as another
        // child of parent_layout.
        if (parentLayout == null) {
            super.setContentView(layoutResID);
        } else {
            getLayoutInflater().inflate(layoutResID, parentLayout, true);
        }
    }

    @Override
    public void setContentView(View view) {
        if (parentLayout == null) {
            super.setContentView(view);
        } else {
            parentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Attaches the binding's root to parentLayout. That field is set only after onCreate has
     * inflated the base layout.
     */
    public ViewDataBinding setDataBindingContentView(int layoutResID) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, parentLayout, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so BackgrounManager is told each time this activity becomes visible
        // and each time it stops.
        BackgrounManager.getInstance().onInForeground();
    }

    @Override
    public void onStop() {
        super.onStop();
        BackgrounManager.getInstance().onInBackground();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (parentLayout == null) {
            super.setContentView(view, params);
        } else {
            parentLayout.addView(view, params);
        }
    }

    protected void clearFullscreenFlags() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Masks FLAG_FULLSCREEN out of the current window attributes, then also clears
        // FLAG_LAYOUT_NO_LIMITS.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private TextView headCenterText;
    private ImageView headLeftButton;
    private LinearLayout leftLayout;
    private ActionBarButton rightButton;
    private ViewGroup parentLayout;
    private View headerDivider;
    private View screen;
    private Dialog confirmDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        clearFullscreenFlags();
        handler = new Handler();
        // Creating the dialog here also sets tipTextView. A touch outside the dialog dismisses it.
        loadingDialog = createLoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(true);
        TorteVioApplication.appContext.addActivity(this);
        // Runs while parentLayout is still null, so activity_base becomes the window content. The
        // findViewById lookups below depend on this.
        setContentView(R.layout.activity_base);
        parentLayout = (ViewGroup) findViewById(R.id.parent_layout);
        headCenterText = (TextView) findViewById(R.id.head_center_text);
        headLeftButton = (ImageView) findViewById(R.id.head_left_button);
        leftLayout = (LinearLayout) findViewById(R.id.left_layout);
        rightButton = (ActionBarButton) findViewById(R.id.head_right_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRightButton(v);
            }
        });
        headerDivider = findViewById(R.id.header_divider);
        // A click on refreshView calls onRefreshView, which does nothing unless a subclass
        // overrides it. visibilityListener shows and hides this view.
        refreshView = findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshView();
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area hides the keyboard before running normal back handling.
                hideSoftInputFromWindow(v);
                onBackPressed();
            }
        });
        screen = findViewById(R.id.screen);
    }

    protected void onRefreshView() {

    }

    protected void onClickRightButton(View v) {

    }

    public void onRightClickEvent(View v) {
        finish();
    }

    /**
     * 将输入键盘隐藏
     */
    public void hideSoftInputFromWindow(View view) {
        // Hides the keyboard using the window token of the view that was passed in.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    /**
     * These header setters do nothing if called before onCreate has looked up the views. setTitle,
     * setStyledTitle, showRightButton, setRightButtonText and setHeaderDividerVisible have no such
     * check and need onCreate to have run.
     */
    protected void setLeftButtonImage(int imageId) {
        if (headLeftButton != null) {
            headLeftButton.setImageResource(imageId);
        }
    }

    protected void setLeftLayoutVisible(int visibility) {
        if (leftLayout != null) {
            leftLayout.setVisibility(visibility);
        }
    }

    protected void setScreenBackground(int imageId) {
        if (screen != null) {
            screen.setBackgroundResource(imageId);
        }
    }

    protected void setRightButtonImage(int imageId) {
        if (rightButton != null) {
            rightButton.setIconResource(imageId);
        }
    }

    protected void setRightButtonLabel(int labelId) {
        if (rightButton != null) {
            rightButton.setButtonText(getString(labelId));
        }
    }

    protected void setRightButtonBackground(int imageId) {
        if (rightButton != null) {
            rightButton.setBackgroundResource(imageId);
        }
    }

    /**
     * 弹出键盘
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no show flags and HIDE_NOT_ALWAYS, this shows the keyboard when it is hidden. It
        // hides the keyboard when it was not shown with SHOW_ALWAYS.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name sent to MobclickAgent is the concrete subclass's simple name. onPageEnd
        // comes before onPause, mirroring onPageStart before onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void setTitle(String title) {
        headCenterText.setText(title);
    }

    protected void setHeadTitleColor(int color) {
        if (headCenterText != null) {
            headCenterText.setTextColor(color);
        }
    }

    protected void setStyledTitle(SpannableString spannableString) {
        headCenterText.setText(spannableString);
    }

    public ActionBarButton getRightButton() {
        return rightButton;
    }

    public void setHeaderDividerVisible(int visible) {
        headerDivider.setVisibility(visible);
    }

    public void showRightButton(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setRightButtonText(String text) {
        rightButton.setButtonText(text);
    }

    /**
     * Both toast helpers can be called from any thread because they post to the UI thread. Each
     * passes 2400 as the CustomToast duration argument.
     */
    public void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.makeText(BaseActivity.this, message, 2400).show();
            }
        });
    }

    public void showMessageWithIcon(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.makeTextWithIcon(BaseActivity.this, message, 2400).show();
            }
        });
    }

    /**
     * Does not show the dialog again if it is already showing, so repeated calls do not open extra
     * dialogs. Unlike the overload below, it does not check isFinishing.
     */
    public void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public void showProgressDialog(final String tip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog for a finishing activity can fail, so the request is dropped. A
                // null or empty tip leaves the previous tip text in place.
                if (BaseActivity.this.isFinishing()) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                if (!TextUtils.isEmpty(tip)) {
                    tipTextView.setText(tip);
                }
            }
        });
    }

    public void delayTaskOnUiThread(long timeout, Runnable runnable) {
        // Posts only when called on the main thread with a non-null runnable. Otherwise, including
        // a null runnable on the main thread, it shows the "调用线程非主线程" toast and nothing is
        // scheduled.
        if (PhoneValidator.isMainThread() && runnable != null) {
            handler.postDelayed(runnable, timeout);
        } else {
            showMessage("调用线程非主线程");
        }
    }

    public void showConfirmDialog(String message, String o,
                                  String t, View.OnClickListener listener) {
        ConfirmDialog.show(this, null, message, o, t, listener, null);
    }

    public void showConfirmDialog(String message, String o,
                                  String t, View.OnClickListener listener, boolean fl) {
        ConfirmDialog.show(this, null, message, o, t, listener, null, fl);
    }

    public void cancelProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // dismiss can throw once the activity's window is gone. The failure is only
                // logged.
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    FileLogger.getInstance().logInfo(TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TorteVioApplication.appContext.removeActivity(this);
        // The dismissal is posted to the UI thread, so it runs after onDestroy has returned.
        cancelProgressDialog();
    }

    /**
     * 设置背景视图的可见性
     */
    protected void setScreenVisible(int isShow) {
        // Looks up the same view that the screen field caches. It needs onCreate to have run, or
        // findViewById finds nothing.
        findViewById(R.id.screen).setVisibility(isShow);
    }

    /**
     * OK dismisses the confirmDialog field and then forwards the click to the wrapped listener.
     * Cancel only dismisses, and any other view ID is ignored.
     */
    class DialogClickListener implements android.view.View.OnClickListener {
        private View.OnClickListener listener = null;

        public DialogClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dialog_ok) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            } else if (id == R.id.dialog_cancel) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        }
    }

    /**
     * Calling this again points tipTextView at the new dialog's label. The loading animation
     * starts on the image while the dialog is being built, before it is shown.
     */
    public Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);

        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Back is disabled here, but onCreate then calls setCanceledOnTouchOutside(true) on the
        // returned dialog.
        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        return loadingDialog;

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Callback for other components. onAction shows the refresh view, and onCancel hides it only
     * when it is currently visible.
     */
    protected ActionCallback visibilityListener = new ActionCallback() {
        @Override
        public void onAction() {
            showRefreshView();
        }

        @Override
        public void onCancel() {
            if (refreshView != null && refreshView.getVisibility() == View.VISIBLE)
                hideRefreshView();
        }
    };

    /**
     * refreshView is null before onCreate, so both calls then do nothing.
     */
    protected void showRefreshView() {
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRefreshView() {
        if (refreshView != null) {
            refreshView.setVisibility(View.GONE);
        }
    }

    protected View getTitleView() {
        return headCenterText;
    }
}
