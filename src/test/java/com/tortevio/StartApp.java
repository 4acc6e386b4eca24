/*
 * Launches the app under Robolectric and keeps the activity currently in front in controller. open
 * replaces that activity, and follow opens whatever the front activity started. settle runs the
 * looper and calls follow, so redirects such as a splash leading to home are followed until the
 * screen's texts stop changing. show and screenTexts read the front activity plus any showing
 * dialogs. call drives one module request to completion on the main looper, which signInMerchant
 * uses before launch. In start, the sign-in and the watched-video flag are both stored before the
 * launcher activity is built.
 */
package com.tortevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.NetUtil;

import com.tortevio.buyer.activity.HomeActivity;
import com.tortevio.buyer.widget.fragment.LeaderFragment;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.merchant.activity.MerchantHomeActivity;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start command: starts the API server stand-in and the program under Robolectric from the
 * manifest's launcher, lets the main looper run until the first screen settles, prints the texts
 * the screen shows and writes a PNG of it. {@code -Dstart.user=merchant} starts with a signed-in
 * merchant user, {@code -Dstart.fresh=true} as a first run (intro video, then its skip);
 * {@code -Dstart.png=<file>} names the picture (default target/start-screen.png; the home reached by
 * the intro's skip goes to <file>-after-skip.png).
 * It asserts the screen reached, so it is also the test of the way home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The activity in front. Each open replaces it, so settle, show and leader always act on the
     * newest screen.
     */
    private ActivityController<? extends Activity> controller;

    /**
     * Starts ApiServer once before the test, so requests made while the app starts have a server
     * to reach.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void start() throws Exception {
        boolean merchant = "merchant".equals(System.getProperty("start.user"));
        // Boolean.getBoolean is true only when the system property is exactly "true" (case
        // ignored).
        boolean fresh = Boolean.getBoolean("start.fresh");
        if (merchant) {
            signInMerchant("xihu", "admin", "13900000001");
        }
        if (!fresh) {
            // Storing the watched state avoids the intro video on a normal start; a fresh start
            // leaves it unset, so the intro is shown.
            UserModule.getInstance().saveWatchVidoState();
        }

        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity that the manifest declares for this package, so the test
        // starts where a real launch would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("the manifest names no launcher", launcher);
        launch.setClassName(app, launcher.activityInfo.name);
        // Made absolute so that getParentFile in show never returns null, even for a bare file
        // name.
        File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
        open(launch);
        settle();
        show(png);

        if (fresh) {
            assertNotNull("the intro video is not shown", leader());
            // Clicks the intro's skip; follow then opens the activity the click started.
            leader().getView().findViewById(R.id.skip_to_main_view).performClick();
            follow();
            settle();
            // For example, target/start-screen.png becomes target/start-screen-after-skip.png; a
            // name not ending in .png just gets the suffix appended.
            show(new File(png.getPath().replaceFirst("\\.png$", "") + "-after-skip.png"));
        }
        // The screen that settled last is the one the final assertions check.
        Activity screen = controller.get();
        if (merchant) {
            assertEquals(MerchantHomeActivity.class, screen.getClass());
            assertTrue("the shop is not shown", texts(screen.getWindow().getDecorView()).contains("西湖食坊"));
        } else {
            assertEquals(HomeActivity.class, screen.getClass());
            assertTrue("no product of the API server is shown", texts(screen.getWindow().getDecorView()).contains("明前龙井 手工炒制"));
        }
    }

    /**
     * Builds and sets up the intent's activity, then pauses and stops the previous one. The
     * previous activity is destroyed only if it is finishing, so an unfinished screen stays behind
     * as on a real back stack.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> previous = controller;
        // The class comes from the intent's component name, so an intent without a component
        // cannot be opened here; follow filters those out.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("== opened: " + type.getName() + " " + texts(controller.get().getWindow().getDecorView()));
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    /** Opens the activity the current one started, if any. */
    private boolean follow() throws ClassNotFoundException {
        // getNextStartedActivity pops the intent, so each started activity is opened only once.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return false;
        }
        open(next);
        return true;
    }

    /**
     * Runs the main looper (its clock in 100 ms steps) until the screen's texts have stayed the
     * same for 2 s and no other activity is started, or 30 s have passed.
     */
    private void settle() throws Exception {
        // The wall-clock bounds are 30 s overall and more than 2 s of unchanged texts to finish;
        // each pass moves the looper clock by 100 ms.
        long end = System.currentTimeMillis() + 30000;
        long stableSince = System.currentTimeMillis();
        List<String> last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real 20 ms sleep gives background threads time to post their results to the
            // looper.
            Thread.sleep(20);
            if (follow()) {
                // A newly opened screen resets the comparison, so its stability is measured on
                // that screen alone.
                last = null;
                continue;
            }
            List<String> now = screenTexts();
            // Lists compare element by element, so a reordering of texts also counts as a change.
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2000) {
                return;
            }
        }
    }

    /**
     * Returns the visible LeaderFragment of the front activity. It is null when the activity is
     * not a FragmentActivity or when no such fragment is visible.
     */
    private LeaderFragment leader() {
        Activity activity = controller.get();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof LeaderFragment && f.isVisible()) {
                return (LeaderFragment) f;
            }
        }
        return null;
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        // getShownDialogs lists dialogs that have been shown; only those still showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    private List<String> screenTexts() {
        // The activity's texts come first and then each showing dialog's, in the order show prints
        // them.
        List<String> out = texts(controller.get().getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }

    /** The texts of the visible TextViews under a view, in tree order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, which prunes whole
        // hidden subtrees.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            // Trims the text and collapses whitespace runs to one space; empty results are left
            // out.
            String text = String.valueOf(((TextView) view).getText()).trim().replaceAll("\\s+", " ");
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Prints the screen's texts (dialogs last) and draws it, dialogs over a dimmed activity, into a PNG. */
    private void show(File png) throws Exception {
        Activity activity = controller.get();
        System.out.println("== screen: " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        for (Dialog d : dialogs()) {
            System.out.println("== dialog");
            for (String text : texts(d.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        // The display size comes from the @Config qualifiers: 360x640 dp at xhdpi (2x) gives a
        // 720x1280 pixel bitmap.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity is measured with EXACTLY, so it fills the whole bitmap.
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY, width, height);
        for (Dialog d : dialogs()) {
            // Before each dialog is drawn, everything drawn so far is dimmed with black at alpha
            // 0x99.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // AT_MOST lets the dialog take its own size, up to the screen, and draw then centres
            // it.
            draw(d.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST, width, height);
        }
        // Creates the output folder if needed; the path was made absolute, so the parent is never
        // null.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png);
    }

    private static void draw(View view, Canvas canvas, int mode, int width, int height) {
        // Lays the view out at its measured size from the origin before drawing; without this a
        // detached dialog window would have no size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restoreToCount undo the translation, so the next draw starts again at the
        // origin.
        int save = canvas.save();
        // Centres the view. For example, a 600 px wide dialog on a 720 px bitmap shifts (720 -
        // 600) / 2 = 60 px right, while an exactly sized view shifts 0.
        canvas.translate((width - view.getMeasuredWidth()) / 2f, (height - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Signs a shop's main account in as MerchantLoginActivity does and saves it as the login user:
     * the account first sets its password with the SMS code that the server stand-in logs.
     */
    private static void signInMerchant(String shop, String name, String phone) throws Exception {
        // The password is derived from the phone; for example 13900000001 gives pw-13900000001.
        String password = "pw-" + phone;
        // the application's start hands the network to NetUtil in the background
        long ready = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for NetUtil to report a network. If none is reported, the requests
        // still go ahead and call reports any failure.
        while (!NetUtil.isNetworkAvailable() && System.currentTimeMillis() < ready) {
            Thread.sleep(20);
        }
        // The order is required: request an SMS code, set the password with the code ApiServer
        // recorded for the phone, then log in with that password.
        StartApp.<String>call(cb -> MerchantModule.getInstance().getMerchantVerifyCode(phone, null, 5, cb));
        StartApp.<Boolean>call(cb -> MerchantModule.getInstance().findMerchantPassword(phone, ApiServer.lastSmsCode(phone), password, cb));
        MerchantUserDTO user = StartApp.<MerchantUserDTO>call(cb -> MerchantModule.getInstance().merchantLogin(shop, name, password, cb));
        // Saved as the login user before the launch, so the app starts signed in as this merchant.
        UserModule.getInstance().saveLatestLoginUser(user);
    }

    /** Runs one request of an app module and waits for its answer on the main looper. */
    static <T> T call(Consumer<Callback<Result<T>>> request) throws InterruptedException {
        // The lists and the one-element array are holders the anonymous callback can write to,
        // because captured locals must be effectively final.
        final List<Result<T>> reply = new ArrayList<>();
        final List<Object> failure = new ArrayList<>();
        final boolean[] done = {false};
        request.accept(new Callback<Result<T>>() {
            @Override
            public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
                reply.add(response.body());
                // Records the HTTP status too, so a failed assertion shows it next to any
                // exception.
                failure.add(response.code());
                done[0] = true;
            }

            @Override
            public void onFailure(Call<Result<T>> call, Throwable t) {
                failure.add(t);
                done[0] = true;
            }
        });
        // For up to 20 s, idles the main looper, where Retrofit delivers callbacks on Android, and
        // sleeps briefly between passes so the network thread can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Passes only for a received, non-null body whose isSucc is true. A timeout leaves reply
        // empty and fails here, listing whatever was recorded.
        assertTrue("the request failed: " + failure, !reply.isEmpty() && reply.get(0) != null && reply.get(0).isSucc());
        // Unwraps the Result to the value the request returned.
        return reply.get(0).getValue();
    }
}
