/*
 * Reads package data from the PackageManager for two purposes. WPackageInfo lists installed
 * package names, optionally narrowed to launchable user apps, and WPackageInfoPackage checks
 * whether one package carries the system flag. Both are created anew from the shared singleton on
 * every with() or withPackage() call. SPackage uses them for its installed-list and preload
 * queries.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class SPackageInfo {
	private static volatile SPackageInfo mInstance = null;

	private SPackageInfo() {

	}
	
	public static WPackageInfoPackage withPackage(Context con, String packageName) {
		if (mInstance == null) {
			synchronized (SPackageInfo.class) {
				if (mInstance == null) {
					mInstance = new SPackageInfo();
				}
			}
		}
		return mInstance.getPackage(con, packageName);
	}
	
	private WPackageInfoPackage getPackage(Context con, String packageName) {
		return new WPackageInfoPackage(con, packageName);
	}
	
	public static WPackageInfo with(Context con) {
		if (mInstance == null) {
			mInstance = new SPackageInfo();
		}
		return mInstance.get(con);
	}
	
	private WPackageInfo get(Context con) {
		return new WPackageInfo(con);
	}
	
	public class WPackageInfo {
		private PackageManager 	mPackageManager;
		
		private WPackageInfo(Context con) {
			mPackageManager = con.getPackageManager();
		}
		
		/**
		 * @param allApp true면 실행 가능한 유저 앱만, false면 설치된 모든 패키지
		 * @return
		 */
		public ArrayList<String> getPackageList_installed(boolean allApp) {
			ArrayList<String> list = new ArrayList<String>();
			List<PackageInfo> packages = mPackageManager.getInstalledPackages(PackageManager.GET_META_DATA);
			for(PackageInfo p : packages) {
				// With allApp true, a package is dropped if it is a system app, an updated system
				// app, or has no launch intent. With false, every installed package is kept.
				if (allApp) {
		    		if ((p.applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) != 0) {
		    			continue;
		    		}
		    		if ((mPackageManager.getLaunchIntentForPackage(p.packageName) == null)) {
		    			continue;
		    		}
				}

				list.add(p.packageName);
			}
	
			return list;
		}
	}
	
	/**
	 * 기준 하나의 package에 대한 정보를 가져오는
	 *
	 */
	public class WPackageInfoPackage {
		private PackageManager 	mPackageManager;
		private PackageInfo		mPackageInfo;
		
		private WPackageInfoPackage(Context con, String packageName) {
			mPackageManager = con.getPackageManager();
			
			try {
				// Fetched once with GET_PERMISSIONS. On any failure the field stays null, the
				// failure is reported to Crashlytics, and isInstalled_preload reports false.
				mPackageInfo =  mPackageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				e.printStackTrace();
			}
		}
		
		public boolean isInstalled_preload() {
			if (mPackageInfo != null) {
				int mask = ApplicationInfo.FLAG_SYSTEM;
				// Only FLAG_SYSTEM is tested here; FLAG_UPDATED_SYSTEM_APP, which the
				// installed-list filter also checks, plays no part.
				if ((mPackageInfo.applicationInfo.flags & mask) == ApplicationInfo.FLAG_SYSTEM) {
					return true;
				}
			}
			
			return false;
		}
	}
}
