/*
 * Looks up one package's ApplicationInfo once, in the WPackageApplication constructor, and answers
 * label, install date, size and existence questions from it. The singleton only creates wrappers,
 * and SPackage calls with() afresh for each query, so every answer reflects the package manager at
 * that moment.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SPackageApplication {
	private static volatile SPackageApplication mInstance = null;

	private SPackageApplication() {
	
	}

	public static WPackageApplication with(Context con, String packageName) {
		if (mInstance == null) {
			synchronized (SPackageApplication.class) {
				if (mInstance == null) {
					mInstance = new SPackageApplication();
				}
			}
		}
		return mInstance.get(con, packageName);
	}
	
	private WPackageApplication get(Context con, String packageName) {
		return new WPackageApplication(con, packageName);
	}
	
	public class WPackageApplication {
		private PackageManager mPackageManager;
		private ApplicationInfo mApplicationInfo;
		
		private WPackageApplication(Context con, String packageName) {
			mPackageManager = con.getPackageManager();
			
			// A missing package is reported to Crashlytics and leaves mApplicationInfo null, which
			// getLabel, getDateInstalled and isPackageExist turn into null, "" and false.
			try {
				mApplicationInfo = mPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				e.printStackTrace();
			} 
		}
		
		public String getLabel() {
			return (mApplicationInfo != null) ? (String)mPackageManager.getApplicationLabel(mApplicationInfo) : null;
		}
		
		public String getDateInstalled() {
			// A package that is not installed has no date.
			if (mApplicationInfo == null) return "";
			String apkPath = mApplicationInfo.sourceDir;
			long lastInstalled = new File(apkPath).lastModified();
			
			// The APK file's last-modified time stands in for the install date, formatted as
			// yyyy-MM-dd. Locale.US keeps the output independent of the device locale.
			String lastInstalledDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(lastInstalled));
			if (lastInstalledDate == null) {
				lastInstalledDate = "";
			}
			
			return lastInstalledDate;
		}
		
		/**
		 * Adds the lengths File reports for sourceDir and dataDir, divides by 1,000,000 and rounds
		 * to one decimal. Example: 12,345,678 bytes gives 12.345678, times 10 is 123.46, which
		 * rounds to 123, giving 12.3. Without ApplicationInfo the dereference throws inside the
		 * try and 0.0 is returned.
		 */
		public double getSizeMB_InMemory() {
			double size = 0.0;
			try {
				String apkPath = mApplicationInfo.sourceDir;
				size = (new File(apkPath).length() + new File(mApplicationInfo.dataDir).length()) / 1000000.0;
				size = Math.round(size * Math.pow(10, 1));
				size /= Math.pow(10, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return size;
		}
		
		/**
		 * Requires a resolved ApplicationInfo whose packageName is not empty.
		 */
		public boolean isPackageExist() {
			return (mApplicationInfo != null && !mApplicationInfo.packageName.equals(""));
		}
	}
}
