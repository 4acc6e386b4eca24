/*
 * Static helpers that read package, APK, device and telephony details and start install or
 * uninstall screens. Most methods go through the shared appContext field and throw a
 * NullPointerException if it has not been assigned first. Package queries use PackageManager, the
 * install and uninstall helpers start system activities, and getDeviceUid falls back to an
 * identifier persisted through PrefsUtil. getScreenSize, matchesPageType and getContextSimpleName
 * use the Context passed to them, and cpuInfoContains reads /proc/cpuinfo directly.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tortevio.sdk.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppInfoUtils {
	/**
	 * Starts as null and is read by every method that takes no Context of its own, so callers must
	 * assign it before using those methods.
	 */
	public static Context appContext = null;

	/**
	 * When the package lookup throws, the initial value of version is returned unchanged.
	 */
	public static String getVersionName() {
		String version = "";
		try {
			PackageInfo info = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Uses the same lookup as getVersionName, but returns 0 when the package cannot be found.
	 */
	public static int getVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo info = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from appContext rather than
	 * from an activity.
	 */
	public static void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	/**
	 * The system uninstall screen is addressed by a package URI, so "com.example.app" becomes
	 * "package:com.example.app".
	 */
	public static void uninstallApp(String packageName) {
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		appContext.startActivity(uninstallIntent);
	}

	/**
	 * Gathers every installed package name and then checks membership, so a null list from the
	 * package manager yields false.
	 */
	public static boolean isAppInstalled(String packageName) {
		List<PackageInfo> pinfo = appContext.getPackageManager()
				.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	/**
	 * If the archive cannot be parsed, getApkPackageName returns null and that null is what gets
	 * looked up.
	 */
	public static boolean isApkInstalled(File file) {
		return isAppInstalled(getApkPackageName(file.getAbsolutePath()));
	}

	/**
	 * Parses the archive at the path without installing it and returns null when parsing fails.
	 */
	public static String getApkPackageName(String archiveFilePath) {
		String packageName;
		PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(
				archiveFilePath, PackageManager.GET_ACTIVITIES);
		if (info != null) {
			ApplicationInfo appInfo = info.applicationInfo;
			packageName = appInfo.packageName;
		} else {
			packageName = null;
		}
		return packageName;
	}

	/**
	 * Returns the text after the prefix spliter in the first entry of the app's own installed APK
	 * whose name starts with it. For example, spliter "x_" and entry "x_abc" give "abc". If no
	 * entry matches or the APK cannot be read, entryName stays empty and the result is empty.
	 */
	public static String getZipEntrySuffix(String spliter) {
		String applicationPath = appContext.getApplicationInfo().sourceDir;
		String prefix = "" + spliter;
		String entryName = "";
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(applicationPath);
			Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zipfile
					.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String name = entry.getName();
				if (name.startsWith(prefix)) {
					entryName = name;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Here spliter is treated as a regular expression, whereas above it is a literal prefix.
		// An entry equal to the bare prefix, or no match at all, splits into fewer than two parts,
		// so the empty result is returned.
		String[] splitParts = entryName.split(spliter);
		return splitParts.length >= 2 ? entryName.substring(prefix.length())
				: "";
	}

	/**
	 * Prefers the telephony device id. When that is null, it reuses an id stored under "device_id"
	 * in PrefsUtil, creating one such as "DUID:0.4137..." and saving it on first use, so the
	 * fallback stays the same across calls.
	 */
	public static String getDeviceUid() {
		TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		if (deviceId == null) {
			deviceId = PrefsUtil.getString("device_id");
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "DUID:" + Math.random();
				PrefsUtil.putObject("device_id", deviceId);
			}
		}
		return deviceId;
	}

	/**
	 * /proc/cpuinfo is consulted only on API levels GINGERBREAD through M; every other level
	 * reports false.
	 */
	public static boolean isEmulator() {
		boolean r;
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD
				&& sdkVersion <= Build.VERSION_CODES.M) {
			r = cpuInfoContains("")
					|| cpuInfoContains("");
		} else {
			r = false;
		}
		return r;
	}

	/**
	 * Stops at the first line that contains text. A read failure yields false, and the reader is
	 * closed in finally either way.
	 */
	public static boolean cpuInfoContains(String text) {
		boolean r = false;
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				if (line.contains(text)) {
					r = true;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}

	/**
	 * Returns the default display's size in pixels, with width at index 0 and height at index 1.
	 */
	public static int[] getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		int[] size = new int[2];
		size[0] = width;
		size[1] = height;
		return size;
	}

	/**
	 * True only for a non-null context and non-empty text that contains at least one of five
	 * string resources. The || chain stops fetching resources at the first match.
	 */
	public static boolean matchesPageType(Context activity, String originText) {
		return activity != null
				&& !TextUtils.isEmpty(originText)
				&& (originText.contains(activity.getResources().getString(
						R.string.patch_activity))
						|| originText.contains(activity.getResources().getString(
							R.string.patch_product))
						|| originText.contains(activity.getResources().getString(
							R.string.patch_subject))
						|| originText.contains(activity.getResources().getString(
							R.string.master_detail))
						|| originText.contains(activity.getResources().getString(
							R.string.master_list))
				);
	}

	/**
	 * Cuts the class name out of Object.toString output of the form name@hash, so
	 * "com.a.MainActivity@1f2e" gives "MainActivity". This requires an "@" after the last dot.
	 */
	public static String getContextSimpleName(Context c) {
		String contextName = c.toString();
		int begin = contextName.lastIndexOf(".");
		contextName = contextName.substring(begin + 1,
				contextName.indexOf("@"));
		return contextName;
	}

	/**
	 * Operator codes 46000, 46002 and 46007 share one result, while 46001 and 46003 each have
	 * their own. Any other code, or a null operator, yields null.
	 */
	public static String getCarrierName() {
		TelephonyManager telephonyManager = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000")
					|| operator.equals("46002")
					|| operator.equals("46007")) {
				return "";
			} else if (operator.equals("46001")) {
				return "";
			} else if (operator.equals("46003")) {
				return "";
			}
		}
		return null;
	}
}
