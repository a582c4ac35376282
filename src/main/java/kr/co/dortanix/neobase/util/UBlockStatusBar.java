package kr.co.dortanix.neobase.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Keeps the notification panel collapsed by repeatedly calling StatusBarManager through reflection
 * until the polling is stopped.
 */
public class UBlockStatusBar {
    Context context;
    Method collapseStatusBar = null;
    boolean isPaused;
    /**
     * Static, so every instance posts to and clears the same queue. openNow also cancels polling
     * started by other instances.
     */
    public static Handler collapseNotificationHandler;
    /** Focus */
    boolean currentFocus;

    /**
     * Collapsing starts as part of construction, with no further call needed.
     */
    public UBlockStatusBar(Context _context, boolean _isPaused){
        this.context = _context;
        this.isPaused = _isPaused;
        collapseNow();
    }
    /**
     * Acts only on API 26 and above, and through a fresh instance rather than this one. On lower
     * versions it does nothing.
     */
    public void blockStatusBarOff(Context _context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            _context.sendBroadcast(closeIntent);


            UBlockStatusBar sb = new UBlockStatusBar(_context, false);
            sb.collapseNow();
        }
    }

    public void blockStatusBarOn(Context _context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UBlockStatusBar sb = new UBlockStatusBar(_context, false);
            sb.openNow();
        }
    }

    public void collapseNow(){
        // Initialize 'collapseNotificationHandler'
        if (collapseNotificationHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper. The first call must
            // therefore come from a thread that has one.
            collapseNotificationHandler = new Handler();
        }

        // If window focus has been lost && activity is not in a paused state
        // Its a valid check because showing of notification panel
        // steals the focus from current activity's window, but does not
        // 'pause' the activity
        if (!currentFocus && !isPaused) {

            // Post a Runnable with some delay - currently set to 1 ms
            collapseNotificationHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // Use reflection to trigger a method from 'StatusBarManager'

                    @SuppressLint("WrongConstant") Object statusBarService = context.getSystemService("statusbar");
                    Class<?> statusbarManager = null;

                    try {
                        statusbarManager = Class.forName("android.app.StatusBarManager");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        // API 17 and later name the method collapsePanels. Earlier releases use
                        // collapse.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            collapseStatusBar = statusbarManager.getMethod("collapsePanels");
                        } else {
                            collapseStatusBar = statusbarManager.getMethod("collapse");
                        }
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    collapseStatusBar.setAccessible(true);

                    try {
                        collapseStatusBar.invoke(statusBarService);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                    // Check if the window focus has been returned
                    // If it hasn't been returned, post this Runnable again
                    // after 100 ms.
                    if (!currentFocus && !isPaused) {
                        // Re-posts every 100 ms, so the loop runs until focus returns, the pause
                        // flag is set, or the queue is cleared.
                        collapseNotificationHandler.postDelayed(this, 100L);
                    }
                    if (!currentFocus && isPaused){
                        // Clears every pending post on the shared handler, including those from
                        // other instances.
                        collapseNotificationHandler.removeCallbacksAndMessages(null);
                    }
                }
            }, 1L);
        }
    }

    public void openNow(){
        // Relies on collapseNotificationHandler existing, which any constructor call ensures.
        collapseNotificationHandler.removeCallbacksAndMessages(null);
    }

}
