/*
 * Application subclass that sets up the app only in its main process. It first installs a crash
 * handler, then initialises preferences, analytics, fonts, location, keys and image loading on the
 * main thread. Database, config, crash reporting, hot patching and web-view setup are handed to
 * one background task. It also keeps a synchronized list of live activities in insertion order,
 * which other code adds to and removes from to find the top one or to finish them all. Hot patches
 * are applied at startup and again whenever the update manager reports one ready.
 */
package com.tortevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import app.image.ScreenUtil;
import app.util.AppConstants;
import app.util.AppInfoUtils;
import app.util.AppKeyManager;
import app.util.FileLogger;
import app.util.NetUtil;
import app.util.PrefsUtil;

import com.alipay.euler.andfix.patch.PatchManager;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tortevio.common.ProcessUtils;
import com.tortevio.common.UpdateManager;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.FMUncaughtExceptionHandler;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.location.LocationManager;
import com.tortevio.sdk.module.db.DBModule;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.umeng.analytics.MobclickAgent;
import com.wanjian.sak.d_2;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class TorteVioApplication extends Application {
    private static final String logTag = TorteVioApplication.class.getSimpleName();
    /**
     * Assigned in onCreate before the main-process setup runs, because PrefsUtil.init and the
     * background task read it.
     */
    public static TorteVioApplication appContext;

    // 管理所有的activity的临时变量
    private List<Activity> cachedActivities = new LinkedList<Activity>();
    // 热修复
    private PatchManager patchManager;

    /**
     * Activity相关
     */
    public synchronized void addActivity(Activity activity) {
        // Appended at the end, so the most recently added activity is the one getTopActivity
        // returns.
        cachedActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        cachedActivities.remove(activity);
    }

    public synchronized void exit() {
        try {
            // Finishes each activity from oldest to newest and drops it through the iterator,
            // since removing from the list directly inside the loop would throw
            // ConcurrentModificationException; an exception is printed and leaves the remaining
            // activities in the list.
            Iterator<Activity> iterator = cachedActivities.iterator();
            while (iterator.hasNext()) {
                iterator.next().finish();
                iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean hasCachedActivity(String activityName) {
        for (Activity activity : cachedActivities) {
            // Matches on simple class name only, so "LoginActivity" matches an activity of that
            // name from any package.
            if (activityName.equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public synchronized Activity getTopActivity() {
        // Returns null when the list is empty, otherwise the last added entry.
        if (cachedActivities.size() > 0) {
            return cachedActivities.get(cachedActivities.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Returns the same list the synchronized methods change, not a copy.
     */
    public List<Activity> getCachedActivityList(){
        return cachedActivities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppInfoUtils.appContext = this;
        initIfMainProcess();
    }

    private void initIfMainProcess() {
        String mainProcess = AppConstants.APP_PACKAGE;
        String currentProcess = ProcessUtils.getProcessName(this, android.os.Process.myPid());
        // A process whose name differs from the package name, or whose name can't be found (null),
        // skips all setup below.
        if (currentProcess == null || !currentProcess.equals(mainProcess)) {
            return;
        }
        // Installed before the other steps so that a crash during setup reaches it.
        Thread.setDefaultUncaughtExceptionHandler(new MainExceptionHandler());
        // Preferences must be ready before the show_debug_marking check below reads them.
        PrefsUtil.init(TorteVioApplication.appContext);
        initUmeng();
        initCalligraphy();
        initLocation();
        initComponents();
        if(PrefsUtil.getBoolean("show_debug_marking")){
            d_2.a(this);
        }
        // Fresco must be ready before the first screen inflates a SimpleDraweeView
        initFresco();
        // Slower setup runs on a TaskManager thread so onCreate returns without waiting for it.
        initInBackground();
    }

    private void initInBackground() {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                // Steps run in order on a single task: database, then config, networking and
                // screen metrics, then the update listener, crash reporting, patches and the
                // web-view engine.
                DBModule.getInstance().initDB(TorteVioApplication.appContext);
                Config.init();
                NetUtil.setContext(TorteVioApplication.appContext);
                ScreenUtil.init(getBaseContext());
                // Registered before applyPatch so that a patch that becomes ready later is still
                // applied.
                UpdateManager.getInstance().setListener(updateCallback);
                io.fabric.sdk.android.Fabric.with(TorteVioApplication.appContext, new com.crashlytics.android.Crashlytics());
                applyPatch();
                initX5();
            }
        });
    }

    /**
     * 初始化APP组件
     */
    private void initComponents() {
        AppKeyManager.init(this.getApplicationContext(), null);
    }

    /**
     * 引入自定义Font包，统一处理控件Font样式
     */
    private void initCalligraphy() {
        // The default font is loaded from the assets path below, and the fontPath attribute lets a
        // view name its own font.
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/FZLTHYS-GBK_YS.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        CalligraphyConfig.initDefault(config);
    }

    /**
     * 安装MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate needs them.
        android.support.multidex.MultiDex.install(this);
    }

    private void initUmeng() {
        // Turns off automatic per-activity duration tracking and turns on encrypted reporting.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
    }

    private void initFresco() {

        // The cast applies to maxMemory() before the division: a 256 MB heap gives 268435456 / 4 =
        // 67108864 bytes (64 MB).
        int maxmemory = (int) Runtime.getRuntime().maxMemory() / 4;
        int maxmem = maxmemory;
        // Arguments are total cache size, max entries, eviction-queue size, eviction-queue entries
        // and max entry size, so both byte limits are a quarter of the heap and the counts and
        // per-entry size are unbounded.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(maxmemory,
                Integer.MAX_VALUE,
                maxmem,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        // Returns the same instance on every call, so the limits stay fixed for the life of the
        // process.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        // Images are cached under tortevio/pic on external storage, up to 100 MB, or 60 MB and 20
        // MB when disk space is low or very low; the no-op registry means system trim requests
        // don't shrink it.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this).
                setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile()).//缓存图片基路径
                        setBaseDirectoryName("tortevio/pic").
                        setMaxCacheSize(100 * ByteConstants.MB).
                        setMaxCacheSizeOnLowDiskSpace(60 * ByteConstants.MB).
                        setMaxCacheSizeOnVeryLowDiskSpace(20 * ByteConstants.MB).
                        setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance()).build();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.ARGB_8888)
                .build();
        Fresco.initialize(this, config);

    }

    private void initLocation() {
        LocationManager.getInstance().init(this);
    }

    /**
     * A field initialiser, so the listener exists before initInBackground passes it to
     * UpdateManager; a ready update is applied on a TaskManager thread rather than on the
     * caller's.
     */
    UpdateManager.UpdateListener updateCallback = new UpdateManager.UpdateListener() {
        @Override
        public void onUpdateReady() {
            TaskManager.getInstance().submitTask(new Runnable() {
                @Override
                public void run() {
                    applyPatch();
                }
            });
        }
    };

    private void applyPatch() {
        try {
            // Each call builds a new PatchManager and replaces the field, and loadPatch applies
            // patches already stored for this version name before any new file is added.
            patchManager = new PatchManager(this);
            patchManager.init(AppInfoUtils.getVersionName());
            patchManager.loadPatch();

            // 检查是否存在热修复
            String hotfixPath = UpdateManager.getInstance().getHotfixPath();
            if (!TextUtils.isEmpty(hotfixPath)) {
                File file = new File(hotfixPath);
                if (file.exists()) {
                    // The version code comes from the second underscore-separated part of the file
                    // name: "fix_203001_a.apatch" yields 203001, which must equal the app's
                    // version code for the patch to be added.
                    String[] hotfixName = file.getName().split("_");
                    // A name with no underscore, or with a non-numeric second part, throws
                    // ArrayIndexOutOfBoundsException or NumberFormatException here, which the
                    // IOException handler below doesn't catch.
                    if (Integer.parseInt(hotfixName[1]) == AppInfoUtils.getVersionCode()) {
                        patchManager.addPatch(hotfixPath);
                        FileLogger.getInstance().logInfo(logTag, "补丁加载完成" + "，当前APP版本:" + AppInfoUtils.getVersionCode());
                    } else {
                        FileLogger.getInstance().logInfo(logTag, "补丁版本不匹配" + "，当前APP版本:" + AppInfoUtils.getVersionCode() + "|| 补丁版本：" + Integer.parseInt(hotfixName[1]));
                    }
                }
            }
        } catch (IOException e) {
            FileLogger.getInstance().logException(logTag, e);
        }
    }

    private void initX5(){
        // Skipped once the TBS core is initialised; the callback only logs when core and view
        // setup finish.
        if(!QbSdk.isTbsCoreInited()){
            TbsDownloader.needDownload(getApplicationContext() , false);
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    FileLogger.getInstance().logRaw("X5 view init finish"+b);
                }

                @Override
                public void onCoreInitFinished() {
                    FileLogger.getInstance().logRaw("X5 core init finish");
                }
            };
            QbSdk.initX5Environment(getApplicationContext(),cb);
        }
    }

    /**
     * Installed as the default handler in the main process; onCatchException adds an error line to
     * the file log, and any other handling is left to FMUncaughtExceptionHandler.
     */
    class MainExceptionHandler extends FMUncaughtExceptionHandler {

        @Override
        protected void onCatchException() {
            FileLogger.getInstance().logError(logTag, "主线程异常退出");
        }
    }
}
