/*
 * Fetches the device location through the fused location provider in one of two ways: a one-shot
 * read of the last known location, or live updates that stop on their own after a set number of
 * seconds. For live updates, withBalanced or withHigh must be called first, because they build the
 * request and the LocationCallback that forStart_updatedLocationAutoClose registers. When the
 * timer ends it calls forClose, which tells the callback that detection is finished and
 * unregisters the updates. Callbacks, client and timer live in fields, so starting again on the
 * same instance replaces them.
 */
package kr.co.dortanix.neobase.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

// 1회 좌표 검색.
public class ULocationOnce {
    public static final String TAG="ULocationOnce";
    private Callback_ULocationOnceUpdated mCallback_ULocationOnceUpdated;
    private Callback_ULocationOnceLast mCallback_ULocationOnceLast;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    /**
     * Number of seconds the live-update timer runs; it stays 0 when only withLastLocation is used.
     */
    private int mDurationSecond;
    private UTimer.WTimerOnce mWTimerOnce;

    public ULocationOnce withBalanced(int durationSecond){
        initLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,durationSecond);
        return this;
    }
    public ULocationOnce withHigh(int durationSecond){
        initLocation(LocationRequest.PRIORITY_HIGH_ACCURACY,durationSecond);
        return this;
    }
    /**
     * Needs no setup, because forStart_lastLocation uses neither the request nor the
     * LocationCallback.
     */
    public ULocationOnce withLastLocation(){
        return this;
    }
    private void initLocation(int priority, int durationSecond){
        mDurationSecond=durationSecond;
        // Only the priority is set; all other request values keep their LocationRequest defaults.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(priority);
        mLocationCallback =new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                List<Location> locationList = locationResult.getLocations();
                ULog.d(TAG, "onLocationResult.size()="+locationList.size());
                Location bestLocation =null;
                // An empty batch still calls onLocationChanged, passing null instead of a
                // location.
                if (locationList !=null&& locationList.size()>0) {
                    //The last location in the list is the newest
                    bestLocation =locationList.get(locationList.size()-1);
                }
                if(mCallback_ULocationOnceUpdated !=null){
                    mCallback_ULocationOnceUpdated.onLocationChanged(bestLocation);
                }
            }
        };
    }
    private void getUpdatedLocation(Context con){
        mFusedLocationProviderClient= LocationServices.getFusedLocationProviderClient(con);
        // Each result batch goes to mLocationCallback until forClose calls removeLocationUpdates.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback,null);
    }
    private void getLastLocation(Context con){
        // The context must be an Activity: it is cast here, and the success listener is bound to
        // it, so that listener follows the activity's lifecycle.
        final Activity activity = (Activity) con;
        mFusedLocationProviderClient= LocationServices.getFusedLocationProviderClient(con);
        mFusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A found location and a missing one both end in onLastLocation; null means there
                // is no cached location.
                if (location != null) {
                    if(mCallback_ULocationOnceLast !=null){
                        mCallback_ULocationOnceLast.onLastLocation(location);
                    }
                } else {
                    if(mCallback_ULocationOnceLast !=null){
                        mCallback_ULocationOnceLast.onLastLocation(null);
                    }
                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed request has no location either, so the caller gets null.
                        e.printStackTrace();
                        if(mCallback_ULocationOnceLast !=null){
                            mCallback_ULocationOnceLast.onLastLocation(null);
                        }
                    }
                });
    }
    public void forStart_updatedLocationAutoClose(Context con, Callback_ULocationOnceUpdated callback) {
        // The callback is stored before updates start, so it receives even the first result.
        mCallback_ULocationOnceUpdated = callback;
        getUpdatedLocation(con);
        // The timer starts after the request. When it ends, forClose stops updates and closes the
        // timer, and the timer is then closed once more.
        mWTimerOnce =UTimer.withOnce(mDurationSecond).forStart_autoClose(new UTimer.WTimerOnce.Callback() {
            @Override
            public void onEnd() {
                ULog.d(TAG, "UTimer", "onEnd");
                ULocationOnce.this.forClose();
                mWTimerOnce.forClose();
            }
        });
    }
    /**
     * Reads only the cached last location and sets no timer, so no onDetectFinish follows.
     */
    public void forStart_lastLocation(Context con, Callback_ULocationOnceLast callback){
        mCallback_ULocationOnceLast= callback;
        getLastLocation(con);
    }
    public void forClose() {
        // onDetectFinish fires before updates are removed, on every forClose call, including a
        // manual call made before the timer ends.
        if(mCallback_ULocationOnceUpdated !=null){
            mCallback_ULocationOnceUpdated.onDetectFinish();
        }
        // Exceptions from removing updates or closing the timer are caught and printed, so these
        // steps never throw out of forClose.
        try {
            ULog.d(TAG,"forClose");
            if(mFusedLocationProviderClient!=null){
                mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            }
            if(mWTimerOnce!=null){
                mWTimerOnce.forClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onLocationChanged runs once per result batch, possibly with null, and onDetectFinish runs
     * when forClose runs.
     */
    public interface Callback_ULocationOnceUpdated{
        void onLocationChanged(Location location);
        void onDetectFinish();
    }
    public interface Callback_ULocationOnceLast {
        void onLastLocation(Location location);
    }

}
