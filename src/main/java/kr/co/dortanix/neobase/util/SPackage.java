/*
 * Answers questions about installed packages and running apps, either for the calling app
 * (WPackage, from with) or for a named package (WPackagePackage, from withPackage). Both wrappers
 * are created anew per call and mostly delegate. Labels, dates and sizes come from
 * SPackageApplication, preload flags and installed lists from SPackageInfo, and running tasks,
 * processes and services from SPackageActivity. App lists come back as PackageEnty records holding
 * a package name, a label and, for the traffic lists, a combined byte count. Lookups on a package
 * that is not installed mostly return -1, "", null, false or 0.0 instead of throwing.
 */
package kr.co.dortanix.neobase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class SPackage {
	/**
	 * Shared by with() and withPackage(). It is only a factory, because each call returns a new
	 * wrapper.
	 */
	private static volatile SPackage 		mInstance = null;
	
	private SPackage() {

	}
	
	/**
	 * Creates the singleton once under the class lock and then returns a new WPackage for con, so
	 * nothing is cached between calls.
	 */
	public static WPackage with(Context con) {
		if (mInstance == null) {
			synchronized (SPackage.class) {
				if (mInstance == null) {
					mInstance = new SPackage();
				}
			}
		}
		return mInstance.get(con);
	}
	
	private WPackage get(Context con) {
		return new WPackage(con);
	}
	
	public static WPackagePackage withPackage(Context con, String packageName) {
		if (mInstance == null) {
			mInstance = new SPackage();
		}
		return mInstance.getPackage(con, packageName);
	}
	
	private WPackagePackage getPackage(Context con, String packageName) {
		return new WPackagePackage(con, packageName);
	}
	
	/**
	 * Plain record for list results. traffic stays 0 unless one of the traffic lists fills it in.
	 */
	public static class PackageEnty {
		private String packageName;
		private String label;
		private long traffic;
		
		public PackageEnty() {}
		
		public PackageEnty(String packageName, String label){
			this.packageName = packageName;
			this.label = label;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public long getTraffic() {
			return traffic;
		}

		public void setTraffic(long traffic) {
			this.traffic = traffic;
		}
	}
	
	/**
	 * 기준 하나의 package에 대한 정보를 가져오는
	 *
	 */
	public class WPackagePackage {
		private Context 					mCon;
		private PackageManager				mPackageManager;
		private String 						mPackageName;
		
		/**
		 * The PackageManager is captured once here. Methods that need ApplicationInfo go through
		 * SPackageApplication instead, which looks the package up again on every call.
		 */
		private WPackagePackage(Context con, String packageName) {
			mCon = con;
			mPackageName = packageName;
			mPackageManager = con.getPackageManager();
		}
		
		public String getLabel() {
			return SPackageApplication.with(mCon, mPackageName).getLabel();
		}
		
		/**
		 * Any failure, including an unknown package, is printed and becomes null, so callers must
		 * handle a missing icon.
		 */
		public Drawable getPackageIcon() {
			try {
				return mPackageManager.getApplicationIcon(mPackageName);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		public String getPackage_DateInstalled() {
			return SPackageApplication.with(mCon, mPackageName).getDateInstalled();
		}
		
		public double getPackage_SizeMB_InMemory() {
			return SPackageApplication.with(mCon, mPackageName).getSizeMB_InMemory();
		}
		
		/**
		 * -1 marks a package that the PackageManager cannot find.
		 */
		public int getVersionCode() {
			try {
				PackageInfo pInfo = mPackageManager.getPackageInfo(mPackageName, 0);
			    return pInfo.versionCode;
		    } catch (PackageManager.NameNotFoundException e) {
		        return -1;
		    }
		}
		
		/**
		 * An unknown package gives an empty string here, whereas WPackage.getVersionName gives
		 * null in that case.
		 */
		public String getVersionName() {
			String version = null;

			try {
				PackageInfo pInfo = mPackageManager.getPackageInfo(mPackageName, 0);
			    version = pInfo.versionName;
		    } catch (PackageManager.NameNotFoundException e) {
		        e.printStackTrace();
			    version = "";
		    }
			
			return version;
		}
		
		public boolean isPackageExist() {
			return SPackageApplication.with(mCon, mPackageName).isPackageExist();
		}
		
		/**
		 * True whenever the package manager reports any installer package name at all. A null
		 * installer or any exception gives false.
		 */
		public boolean isPackage_fromGooglePlay() {
			String installerPackage = null;
			try {
				installerPackage = mPackageManager.getInstallerPackageName(mPackageName);
		    } catch (Exception e) {
		    	e.printStackTrace();
				return false;
		    }
			
			if(installerPackage != null){
				return true;
			}
			else 
				return false;
		}
		
		public boolean isPackage_installedPreload() {
			return SPackageInfo.withPackage(mCon, mPackageName).isInstalled_preload();
		}
		
		/**
		 * Matches process names, so it finds only a process whose name equals the package name;
		 * see SPackageActivity.isPackage_running.
		 */
		public boolean isPackageRunning() {
			return SPackageActivity.with(mCon).isPackage_running(mPackageName);
		}
		
		public boolean isServiceRunning() {
			return SPackageActivity.with(mCon).isService_running(mPackageName);
		}
		
		/**
		 * True only for a running service of exactly cls's class inside a process named after this
		 * package.
		 */
		public boolean isServiceRunning(Class<?> cls) {
			return SPackageActivity.with(mCon).isServiceRunning(cls.getName(), mPackageName);
		}
	}
	
	public class WPackage {
		private Context 					mCon;
		private PackageManager				mPackageManager;
		
		private WPackage(Context con) {
			mCon = con;
			mPackageManager = con.getPackageManager();
		}
		
		public String getLabel() {
			return SPackageApplication.with(mCon, mCon.getPackageName()).getLabel();
		}
		
		public String getPackageName() {
			return mCon.getPackageName();
		}
		
		/**
		 * Same rule as the per-package version but applied to the calling app, and failures are
		 * also recorded to Crashlytics.
		 */
		public boolean isPackage_fromGooglePlay() {
			String installerPackage = null;
			try {
				installerPackage = mPackageManager.getInstallerPackageName(getPackageName());
		    } catch (Exception e) {
		    	FirebaseCrashlytics.getInstance().recordException(e);
		    	e.printStackTrace();
		    	return false;
		    }
		
			if(installerPackage != null){
				return true;
			}
			else
				return false;
		}	
		
		/**
		 * @param max
		 * @return
		 */
		public ArrayList<PackageEnty> getRecentList(int max) {
			// Each recent task adds one entry, in the order the ActivityManager returns them, so a
			// package with several tasks can appear more than once. The label is null for a
			// package that can no longer be resolved.
			ArrayList<PackageEnty> list = new ArrayList<PackageEnty>();
			String name ="";
			List<ActivityManager.RecentTaskInfo> recentTasks = SPackageActivity.with(mCon).getRecentTaskList(max);
			if (recentTasks != null) {
				for (int i = 0; i < recentTasks.size(); i++){
					name = recentTasks.get(i).baseIntent.getComponent().getPackageName();
					list.add(new PackageEnty(name, SPackageApplication.with(mCon, name).getLabel()));
				}
			}
			
			return list;
		}
		
		public PackageEnty getRecent() {
			String name ="";
			// Asks for a single task and returns null when the list is null or empty.
			List<ActivityManager.RecentTaskInfo> recentTasks = SPackageActivity.with(mCon).getRecentTaskList(1);
			if (recentTasks != null && recentTasks.size() > 0) {
				name = recentTasks.get(0).baseIntent.getComponent().getPackageName();
				return new PackageEnty(name, SPackageApplication.with(mCon, name).getLabel());
			}
			
			return null;
		}
		
		public String getPackage_runningTop() {
			return SPackageActivity.with(mCon).getPackage_runningTop();
		}
		
		/**
		 * -1 means the lookup failed; the failure is also reported to Crashlytics.
		 */
		public int getVersionCode() {
			int code = -1;

			try {
				PackageInfo pInfo = mPackageManager.getPackageInfo(mCon.getPackageName(), 0);
			    code = pInfo.versionCode;
		    } catch (PackageManager.NameNotFoundException e) {
		    	FirebaseCrashlytics.getInstance().recordException(e);
		    	e.printStackTrace();
			    code = -1;
		    }
			
			return code;
		}
		
		/**
		 * Catches any exception, reports it to Crashlytics and returns null.
		 */
		public String getVersionName() {
			String version = null;

			try {
				PackageInfo pInfo = mPackageManager.getPackageInfo(mCon.getPackageName(), 0);
			    version = pInfo.versionName;
		    } catch (Exception e) {
		    	FirebaseCrashlytics.getInstance().recordException(e);
		    	e.printStackTrace();
			    version = null;
		    }
			
			return version;
		}
		
		/**
		 * 설치되어 있는 Package List
		 * @param con
		 * @param allApp true면 실행 가능한 모든 유저 앱, false면 설치된 모든 패키지
		 * @return
		 */
		public ArrayList<String> getPackageNameList(Context con, boolean allApp) {
			return SPackageInfo.with(mCon).getPackageList_installed(allApp);
		}
		
		/**
		 * Collects the package of every activity that answers the HOME intent. A package with
		 * several such activities is listed once per activity.
		 */
		public ArrayList<String> getHomePackageList() {
		    Intent intent = new Intent(Intent.ACTION_MAIN);    
		    intent.addCategory(Intent.CATEGORY_HOME);
		    List<ResolveInfo> resolveInfoList = mPackageManager.queryIntentActivities(intent, 0);
		    ArrayList<String> packageNames = new ArrayList<String>(resolveInfoList.size());
		    for(int i = 0; i < resolveInfoList.size(); i++)
		        packageNames.add(resolveInfoList.get(i).activityInfo.packageName);
		    return packageNames;
		}	
		
		/**
		 * Example: when a launcher is in front, getPackage_runningTop returns its package name,
		 * contains() finds it, and the result is true.
		 */
		public boolean isHomePackage_running() {
			return getHomePackageList().contains(getPackage_runningTop());
		}
		
		public boolean isServiceRunning(Class<?> cls) {
			return SPackageActivity.with(mCon).isServiceRunning(cls.getName(), mCon.getPackageName());
		}
		
		/**
		 * Sums received and transmitted bytes per uid using TrafficStats, so apps sharing a uid
		 * each get that uid's full total. Only Error is caught; an exception thrown mid-loop
		 * reaches the caller and the partial list is lost.
		 */
		public ArrayList<PackageEnty> getTrafficList_all() {
			ArrayList<PackageEnty> list = new ArrayList<PackageEnty>();
			try {
				for (ApplicationInfo applicationInfo : mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
					PackageEnty e = new PackageEnty();
					e.setPackageName(applicationInfo.packageName);
					String appName = SPackageApplication.with(mCon, applicationInfo.packageName).getLabel();
					e.setLabel(appName);
					long traffic = TrafficStats.getUidRxBytes(applicationInfo.uid) + TrafficStats.getUidTxBytes(applicationInfo.uid);
					e.setTraffic(traffic);
					list.add(e);
				}
			} catch (Error e) {
				e.printStackTrace();
			}
			
			return list;
		}
		
		/**
		 * Same totals, but only for apps with a launcher activity, with one entry per launcher
		 * activity, so an app with two gets two entries. Both Error and Exception are caught, and
		 * whatever was collected so far is returned.
		 */
		public ArrayList<PackageEnty> getTrafficList_launchOnly() {
			ArrayList<PackageEnty> list = new ArrayList<PackageEnty>();
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN, null);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);	
				List<ResolveInfo> resolveInfos = mPackageManager.queryIntentActivities(intent,PackageManager.GET_META_DATA);
				for (ResolveInfo resolveInfo : resolveInfos) {
					PackageEnty e = new PackageEnty();
					e.setPackageName(resolveInfo.activityInfo.applicationInfo.packageName);
					String appName = SPackageApplication.with(mCon, resolveInfo.activityInfo.applicationInfo.packageName).getLabel();
					e.setLabel(appName);
					long traffic = TrafficStats.getUidRxBytes(resolveInfo.activityInfo.applicationInfo.uid) + TrafficStats.getUidTxBytes(resolveInfo.activityInfo.applicationInfo.uid);
					e.setTraffic(traffic);
					list.add(e);
				}
			} catch (Error e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return list;
		}
		
		/**
		 * Logs the raw value through ULog and falls back to "NONE" when UString.isValid rejects
		 * it, so callers get a non-empty marker instead of the raw value.
		 */
		public String getInstallerPackageName(){
			String installerPackageName = mCon.getPackageManager().getInstallerPackageName(mCon.getPackageName());
			ULog.e("installerPkg=" + installerPackageName);
			if(!UString.isValid(installerPackageName)) {
				installerPackageName = "NONE";
			}

			return installerPackageName;

		}
	}
}
