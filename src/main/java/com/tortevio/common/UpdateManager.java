/*
 * Acts on server update info by downloading a hot-fix patch, quietly pre-downloading an APK, or
 * showing an update dialog. checkUpdate is the entry point: patches always go to autoUpdate, APKs
 * go to autoUpdate while the one-day prompt interval has not passed, and otherwise they go to
 * showUpdateDialog. The dialog buttons can download with a progress notification, install a cached
 * APK, exit the app, or start a background download. Downloads run asynchronously through
 * Retrofit. A progress dispatcher records the total size, and the callback writes the body to
 * external storage, checks the byte count and MD5, deletes other versions, and then installs,
 * clears the prompt time, or saves the patch version. The singleton holds the shared state:
 * activity, totalSize, updating and filePrefix.
 */
package com.tortevio.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import app.network.progress.MainThreadProgressDispatcher;
import app.network.progress.ProgressInterceptors;
import app.network.progress.UrlService;
import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.DigestUtil;
import app.util.PrefsUtil;

import com.tortevio.TorteVioApplication;
import com.tortevio.R;
import com.tortevio.base.ui.widget.viewgroup.ConfirmDialog;
import com.tortevio.eden.common.dto.HotfixVersion;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.sdk.common.Config;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App更新管理
 */
public class UpdateManager {

    private final String tag = UpdateManager.class.getSimpleName();
    private final String baseName = "yunzhou";

    /**
     * Both directories end with a slash because other paths are built by plain concatenation, for
     * example apkDir + apkPrefix + version + ".apk".
     */
    private String apkDir = Environment.getExternalStorageDirectory() + "/yunzhou/apk/";
    private String hotfixDir = Environment.getExternalStorageDirectory() + "/yunzhou/hotfix/";
    /**
     * checkUpdate rebuilds this as baseName, an underscore, the installed version code and an
     * underscore (version code 12 gives baseName followed by _12_), which ties patch files to the
     * installed APK version. apkPrefix stays as baseName.
     */
    private String filePrefix = baseName;
    /**
     * A suffix containing this text marks a download as a patch, both in autoUpdate and in the
     * download callback.
     */
    private final String hotfixTag = "apatch";
    private String apkPrefix = baseName;
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which is one day.
     */
    private long checkInterval = 1000 * 60 * 60 * 24;//间隔一天检查一次

    private UpdateListener listener;   //更新监听者，目前仅监听补丁更新
    private static UpdateManager instance = new UpdateManager();

    /**
     * Lets the finished branch of the progress callback run only once per registered dispatcher.
     * It is reset on each new registration.
     */
    private boolean updating = false;
    private Activity activity;
    /**
     * Written by the progress callback and read when the response is saved, so the size check
     * compares against the last total the interceptor reported.
     */
    private long totalSize;

    private UpdateManager() {
    }

    /**
     * 获取实例
     */
    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * 注册下载进度回调，按需在通知栏显示进度
     *
     * @param showProgress 是否显示进度
     */
    private void showProgressNotification(final Context context, final boolean showProgress) {
        // Uses id 2 so that every download updates the same status-bar entry.
        updating = false;
        final NotificationHelper notification = new NotificationHelper(context, 2);
        if (showProgress) {
            notification.showStandardNotification(new Intent(), R.drawable.ic_launcher, "版本正在更新中", "正在更新中", "下载中");
        }
        ProgressInterceptors.setDispatcher(new MainThreadProgressDispatcher() {
            @Override
            protected void onProgress(long current, long total, boolean done) {
                totalSize = total;
                if (showProgress) {
                    // While the download is not done, each event moves the bar, with the byte
                    // counts cast to int. The first done event shows the finished state, schedules
                    // cancelAll one second later and sets updating, so any later done events do
                    // nothing.
                    if (!done) {
                        notification.updateProgress((int) total, (int) current);
                    } else if (!updating) {
                        notification.updateProgress((int) total, (int) current);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notification.cancelNotifications();
                            }
                        }, 1000);
                        updating = true;
                    }
                }
            }
        });
    }

    /**
     * 下载更新包
     */
    private void downloadPackage(final Context context, String url, final String version, final String currentVersionMd5,
                                 final String dir, final String prefix, final String suffix, final boolean showProgress) {
        showProgressNotification(context, showProgress);
        enqueueDownload(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //保存文件到指定路径
                File targetDir = new File(dir);
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                File destFile = new File(dir, prefix + version + suffix);
                boolean success = writeResponseToFile(response, destFile, totalSize);
                // A complete file that fails the MD5 check is deleted, so only verified files
                // remain for isCachedFileValid and getHotfixPath.
                if (success && !checkFileMd5(destFile, currentVersionMd5)) {
                    destFile.delete();
                    success = false;
                }
                if (success) {
                    // Removes every other file whose name lacks prefix + version, so after a
                    // successful patch download the patch directory holds that file.
                    deleteOldFiles(dir, version, prefix);
                    if (showProgress) {    //显示下载进度，说明是APK包
                        installApk(context, destFile.getAbsolutePath());
                    } else {
                        // A quiet APK download resets the prompt time to 0, so shouldNotify is
                        // true on the next check. A patch instead notifies the listener and stores
                        // its version, which was built from the numeric id and is parsed back
                        // here.
                        if (suffix == null || suffix.indexOf(hotfixTag) == -1) {
                            clearNotifyTime();
                        } else {     //补丁加载
                            notifyListener();
                            saveHotfixVersion(Long.parseLong(version));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                FileLogger.getInstance().logError(tag, "下载失败");
            }
        }, url);
    }


    /**
     * 获取本地补丁文件路径
     */
    public String getHotfixPath() {

        // Returns the path of the single file in the patch directory. It returns null when the
        // directory is missing or empty. When there are two or more files it deletes them all and
        // also returns null.
        String destFilePath = null;
        int fileLength = 0;
        File fileA = new File(hotfixDir);
        File[] files = fileA.listFiles();
        if (files == null) {
            fileLength = 0;
        } else {
            fileLength = files.length;
        }
        if (fileLength == 1) {
            if (files[0] != null) {
                destFilePath = files[0].getAbsolutePath();
            }
        } else if (fileLength > 1) {    //目录下文件多于一个时全部删除
            for (int i = 0; i < fileLength; i++) {
                if (files[i] != null) {
                    files[i].delete();
                }
            }
        }
        return destFilePath;
    }

    /**
     * 异步下载
     */
    private void enqueueDownload(Callback<ResponseBody> callback, String url) {
        // A new Retrofit client is built for each download, and its OkHttp client carries the
        // progress interceptor that feeds the dispatcher registered above.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //配置异步是用rxjava
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Config.getEndPoint())
                .client(ProgressInterceptors.addProgressInterceptor(null).build())
                .build();
        UrlService downloadService = retrofit.create(UrlService.class);
        downloadService.fetchUrl(url).enqueue(callback);
    }

    /**
     * 写请求响应到文件
     */
    private boolean writeResponseToFile(Response<ResponseBody> response, File destFile, long totalSize) {
        boolean success = false;
        // Returns false without creating the file when the response is null or unsuccessful.
        if (response == null || !response.isSuccessful() || destFile == null) {
            return success;
        }
        InputStream is = null;
        FileOutputStream out = null;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                FileLogger.getInstance().logError(tag, "download upgrade error");
                return success;//responseBody为null的现象发生
            }
            is = responseBody.byteStream();
            out = new FileOutputStream(destFile);

            byte[] buf = new byte[1024];
            int ch = 0;
            BufferedInputStream bis = new BufferedInputStream(is);
            long writeSize = 0;
            // Copies in 1 KB chunks and counts the bytes. Success requires the count to equal
            // totalSize exactly, for example 5,242,880 written against a reported 5,242,880.
            while ((ch = bis.read(buf)) != -1) {
                out.write(buf, 0, ch);
                out.flush();
                writeSize = writeSize + ch;
            }
            if (writeSize == totalSize) {//下载完整
                success = true;
            }
        } catch (IOException e) {
            FileLogger.getInstance().logError(tag, "下载升级文件出现异常：" + e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            // The streams are closed here even after an IOException during the copy.
            try {
                if (out != null) {
                    out.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * 保存补丁版本
     */
    private void saveHotfixVersion(long hotfixVersion) {
        int apkVersion = AppInfoUtils.getVersionCode();
        // Stores the patch id together with the currently installed version code.
        PrefsUtil.putObject("hotfix_version", new HotfixVersion(apkVersion, hotfixVersion));
    }

    /**
     * 清除通知时间
     */
    private void clearNotifyTime() {
        PrefsUtil.putLong("update_last_notify_time", 0L);
    }

    /**
     * 保存通知显示时间
     */
    private void saveNotifyTime(long time) {
        PrefsUtil.putLong("update_last_notify_time", time);
    }

    /**
     * Deletes each file in path whose name does not contain prefix + version. It is a substring
     * test: with prefix "p_" and version "7", "p_7.apatch" and "p_70.apatch" stay while
     * "p_6.apatch" is deleted.
     */
    private void deleteOldFiles(String path, String version, String prefix) {
        File fileA = new File(path);
        File[] files = fileA.listFiles();
        int fileLength;
        if (files == null) {
            fileLength = 0;
        } else {
            fileLength = files.length;
        }
        for (int i = 0; i < fileLength; i++) {
            if (files[i] != null) {
                String fileName = files[i].getName();
                if (fileName == null) {
                    files[i].delete();
                } else if (fileName.indexOf(prefix + version) == -1) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * 安装apk
     */
    private void installApk(Context context, String fileName) {
        if (context == null || fileName == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//设置Action
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private boolean isWifiConnected(Context context) {
        boolean wifiConnected = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when the Wi-Fi network's state is CONNECTED.
            wifiConnected = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
                    NetworkInfo.State.CONNECTED;
        }
        return wifiConnected;
    }


    private enum TipsType {
        Normal_UPDATE, FORCE_UPDATE, INSTALL
    }

    /**
     * 自动更新
     */
    private void autoUpdate(Context context, String url, String version, String currentVersionMd5,
                            String dir, String prefix, String suffix) {
        // Patches download on any network, and APKs only on Wi-Fi. In both cases the download
        // starts only when no verified cached copy exists, and it runs with no progress
        // notification.
        if (suffix != null && suffix.indexOf(hotfixTag) != -1) { //补丁文件
            if (!isCachedFileValid(dir, prefix, suffix, version, currentVersionMd5)) {
                downloadPackage(context, url, version, currentVersionMd5, dir, prefix, suffix, false);
            }
        } else if (isWifiConnected(context)) {
            if (!isCachedFileValid(dir, prefix, suffix, version, currentVersionMd5)) {
                downloadPackage(context, url, version, currentVersionMd5, dir, prefix, suffix, false);
            }
        }
    }

    /**
     * 判断本地已经下载的文件是否完好
     */
    private boolean isCachedFileValid(String dir, String prefix, String suffix, String version, String currentVersionMd5) {
        // A null version gives false. The path is dir + prefix + version + suffix, which matches
        // downloadPackage's file because each directory ends with a slash. A cached file with the
        // wrong MD5 is deleted.
        if (version != null) {
            File targetFileName = new File(dir + prefix + version + suffix);
            if (targetFileName.exists()) {
                if (checkFileMd5(targetFileName, currentVersionMd5)) {
                    return true;
                } else {
                    targetFileName.delete();
                }
            }
        }
        return false;
    }

    /**
     * 检查文件是否正确
     */
    private boolean checkFileMd5(File file, String currentVersionMd5) {
        try {
            // Logs and returns false when either argument is null. Otherwise the digest must equal
            // the expected string exactly, including letter case.
            if (currentVersionMd5 == null || file == null) {
                FileLogger.getInstance().logError(tag, "isValideFile method invalide parameter, " +
                        "md5 value is:" + currentVersionMd5 + ",file value is:" + file);
                return false;
            }
            String fileMd5 = DigestUtil.digestFile(file);
            if (fileMd5 != null && fileMd5.equals(currentVersionMd5)) {
                return true;
            } else {
                FileLogger.getInstance().logError(tag, "文件为破损的文件,fileMd5:" + fileMd5 + ",currentVersionMd5:" + currentVersionMd5 + "," +
                        "fileName:" + file.getName());
                return false;
            }
        } catch (IOException e) {
            FileLogger.getInstance().logError(tag, "检查文件是否被篡改异常，" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查更新入口
     */
    public void checkUpdate(Activity activity, UpdateDTO updateInfo) {
        this.activity = activity;
        if (this.activity == null || updateInfo == null) {
            FileLogger.getInstance().logError(tag, "context=" + this.activity + ",updateInfo=" + updateInfo);
            return;
        }
        // Recomputed on every call from the installed version code.
        filePrefix = baseName + "_" + AppInfoUtils.getVersionCode() + "_";
        //补丁文件
        if (updateInfo.isHotfix()) {
            autoUpdate(this.activity, updateInfo.getUrl(), String.valueOf(updateInfo.getId()),
                    updateInfo.getMd5(), hotfixDir, filePrefix, ".apatch");
        } else if (!shouldNotify(updateInfo)) {
            // Reached when the update is not forced and less than a day has passed since the last
            // prompt, so the APK is fetched quietly instead of prompting.
            autoUpdate(this.activity, updateInfo.getUrl(), updateInfo.getVersionName(),
                    updateInfo.getMd5(), apkDir, apkPrefix, ".apk");
            FileLogger.getInstance().logError(tag, "暂时不需要升级，updateInfo=" + updateInfo);
        } else {
            //app更新
            showUpdateDialog(activity, updateInfo);
        }
    }

    /**
     * 显示更新dialog
     */
    public void showUpdateDialog(Activity activity, final UpdateDTO updateInfo) {
        if (activity == null || activity.isFinishing() || updateInfo == null) {
            FileLogger.getInstance().logError(tag, "activity is " + activity + ",updateDTO is" + updateInfo);
            return;
        }
        // A forced update gets FORCE_UPDATE. A recommended one gets INSTALL if a verified APK is
        // already cached and Normal_UPDATE otherwise. If neither flag is set, no dialog is shown.
        if (updateInfo.isForce()) {
            showTipsDialog(activity, updateInfo, "强制更新", updateInfo.getMemo(), TipsType.FORCE_UPDATE, false);
        } else if (updateInfo.isRecommend()) {
            if (isCachedFileValid(apkDir, apkPrefix, ".apk", updateInfo.getVersionName(), updateInfo.getMd5())) {
                showTipsDialog(activity, updateInfo, "安装提示", updateInfo.getMemo(), TipsType.INSTALL, false);
            } else {
                showTipsDialog(activity, updateInfo, "更新提示", updateInfo.getMemo(), TipsType.Normal_UPDATE, false);
            }
        }
    }

    /**
     * 是否应该通知
     */
    private boolean shouldNotify(UpdateDTO updateInfo) {
        boolean force = updateInfo != null && updateInfo.isForce();
        if (!force) {
            long lastNotifyTime = PrefsUtil.getLong("update_last_notify_time");
            // Integer division: a prompt made 23 hours ago gives 0 and returns false, while 25
            // hours gives 1 and returns true. A stored time of 0 always passes, and forced updates
            // skip the check entirely.
            if ((System.currentTimeMillis() - lastNotifyTime) / checkInterval >= 1) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 更新相关dialog提示
     *
     * @param title     dialog标题
     * @param tips      dialog 显示语
     * @param type      提示类型
     */
    private void showTipsDialog(final Activity activity, final UpdateDTO updateDTO,
                                final String title, final String tips,
                                final TipsType type,
                                final boolean finishing) {
        if (activity == null || updateDTO == null) {
            FileLogger.getInstance().logError(tag, "更新信息有问题：updateInfo=" + updateDTO + ",context=" + activity);
            return;
        }
        // Confirm downloads with progress for both update types, or installs the cached APK for
        // INSTALL. Cancel exits the app for a forced update, starts autoUpdate for a normal one,
        // and does nothing more for INSTALL.
        ConfirmDialog.show(activity, title, tips, "就不更新", "玩下新版本", new View.OnClickListener() {  //点击确定
            @Override
            public void onClick(View v) {
                if (type == TipsType.Normal_UPDATE || type == TipsType.FORCE_UPDATE) {   //确定下载包并安装
                    downloadPackage(activity, updateDTO.getUrl(), updateDTO.getVersionName(),
                            updateDTO.getMd5(), apkDir, apkPrefix, ".apk", true);
                } else if (type == TipsType.INSTALL) {   //确定安装
                    installApk(activity, apkDir + apkPrefix + updateDTO.getVersionName() + ".apk");
                }
                StatisticsEvents.trackAgreeUpdate();
            }
        }, new View.OnClickListener() {//点击取消
            @Override
            public void onClick(View v) {
                if (type == TipsType.FORCE_UPDATE) { //退出应用
                    TorteVioApplication appContext = TorteVioApplication.appContext;
                    if (appContext != null) {
                        appContext.exit();
                    }
                } else if (type == TipsType.Normal_UPDATE) {//不提示更新，直接后台下载
                    autoUpdate(activity, updateDTO.getUrl(), updateDTO.getVersionName(), updateDTO.getMd5(), apkDir, apkPrefix, ".apk");
                }
                StatisticsEvents.trackCancelUpdate();
            }
        }, finishing);
        // The prompt time is saved as soon as the dialog is shown, whatever the user chooses, and
        // this starts the one-day interval checked by shouldNotify.
        saveNotifyTime(System.currentTimeMillis());
    }

    /**
     * 设置更新监听者
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * onUpdateReady is called after a patch download passes its MD5 check, just before the patch
     * version is saved.
     */
    public interface UpdateListener {
        void onUpdateReady();
    }

    /**
     * 通知更新监听者
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onUpdateReady();
        }
    }
}
