/*
 * Wraps the ActivityManager to report recent tasks, the foreground package, and whether a
 * package's processes or services are running. The SPackageActivity singleton is created once and
 * hands out a new WPackageAcitivity on every with() call, and each wrapper fetches the
 * ActivityManager from its own context. SPackage's wrappers route all their running-state queries
 * through here.
 */
package kr.co.dortanix.neobase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class SPackageActivity {
	private static volatile SPackageActivity mInstance = null;

	private SPackageActivity() {

	}
	
	public static WPackageAcitivity with(Context con) {
		if (mInstance == null) {
			synchronized (SPackageActivity.class) {
				if (mInstance == null) {
					mInstance = new SPackageActivity();
				}
			}
		}
		return mInstance.get(con);
	}
	
	private WPackageAcitivity get(Context con) {
		return new WPackageAcitivity(con);
	}
	
	public class WPackageAcitivity {
		private ActivityManager mActivityManager;
		
		private WPackageAcitivity(Context con) {
			mActivityManager = (ActivityManager)con.getSystemService(Context.ACTIVITY_SERVICE);
		}
		
	    /**
	     * android.permission.GET_TASKS를 받아와야한다
	     * @param num
	     * @return
	     */
	    public List<ActivityManager.RecentTaskInfo> getRecentTaskList(int num) {
	        // Returns at most num tasks: SPackage.getRecent passes 1 and getRecentList passes its
	        // own max.
	        return  mActivityManager.getRecentTasks(num, 268435456);
	    }
	    
	    /**
	     * android.permission.GET_TASKS를 받아와야한다
	     * @return
	     */
	    public String getPackage_runningTop() {
	        try{
	        	// The SVersion comparison against KITKAT_WATCH picks the strategy. One branch
	        	// takes the top activity of the single running task it asks for. The other scans
	        	// running processes for the first at IMPORTANCE_FOREGROUND and returns the first
	        	// entry of its pkgList.
	        	if (!SVersion.with().isVersion_Big(Build.VERSION_CODES.KITKAT_WATCH)) {
		            List<ActivityManager.RunningTaskInfo> runningTask = mActivityManager.getRunningTasks(1);
		            return runningTask.get(0).topActivity.getPackageName();
	        	} else {
	        		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
	            	for (ActivityManager.RunningAppProcessInfo ra : l) {
	            	    if (ra.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            	    	if (ra != null && ra.pkgList != null && ra.pkgList.length > 0) {
	            	    		return ra.pkgList[0];
	            	    	}
	            	    }
	            	}
	        	}
	        }catch(SecurityException e) { 
	        	// A SecurityException from either API is reported to Crashlytics and yields null;
	        	// finding no foreground process also ends in null.
	        	FirebaseCrashlytics.getInstance().recordException(e);
	        	e.printStackTrace();
	            return null;
	        }

	        return null;
	    }

	    /**
	     * Compares process names, not package lists, so it is true only for a process named
	     * exactly packageName. For example, a process named "pkg:remote" does not match "pkg".
	     */
	    public boolean isPackage_running(String packageName) {
	        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
	        for (ActivityManager.RunningAppProcessInfo i : list) {
	            if (i.processName.equals(packageName))
	                return true;
	        }
	        return false;
	    }
	    
	    /**
	     * Examines at most 200 running services and returns true if any of them belongs to
	     * packageName.
	     */
	    public boolean isService_running(String packageName) {
	        List<ActivityManager.RunningServiceInfo> list = mActivityManager.getRunningServices(200);
	        for (ActivityManager.RunningServiceInfo i : list) {
	            if (i.service.getPackageName().equals(packageName))
	                return true;
	        }
	        return false;
	    }
	    
	    /**
	     * @param serviceName
	     * @param packageName
	     * @return
	     */
	    public boolean isServiceRunning(String serviceName, String packageName) {
	        // Both conditions must hold: the service's process name equals packageName and its
	        // class name equals serviceName. A service running in a separately named process is
	        // therefore not found.
	        List<ActivityManager.RunningServiceInfo> list = mActivityManager.getRunningServices(200);
	        for (ActivityManager.RunningServiceInfo i : list) {
	            if (i.process.equals(packageName) && i.service.getClassName().equals(serviceName)) {
	            	return true;
	            }
	        }
	        return false;
	    }
	}
}
