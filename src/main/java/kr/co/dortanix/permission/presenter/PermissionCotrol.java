/*
 * Sits between the activity and a PermissionEntity holder. It forwards list setup, checking and
 * name queries to the holder, and relays the holder's callback results to a
 * Callback_PermissionControl. The constructor installs that relay, so the holder can report only
 * once this object exists. requestPermissionWithRational does no work of its own: it hands the
 * holder's list to the control callback, which decides whether to show a rationale or to request.
 */
package kr.co.dortanix.permission.presenter;

import android.content.Context;

import java.util.ArrayList;

import kr.co.dortanix.permission.model.PermissionEntity;

public class PermissionCotrol {
    private PermissionEntity mPermissionEntity;
    private Callback_PermissionControl mCallback_PermissionControl;

    public PermissionCotrol(final PermissionEntity entity, final Callback_PermissionControl callback_permissionControl) {
        mPermissionEntity = entity;
        mCallback_PermissionControl = callback_permissionControl;
        setPermissionEntityCallback(entity);
    }

    /**
     * Replaces any callback the entity already had; both relays drop results when the control
     * callback is null.
     */
    public void setPermissionEntityCallback(PermissionEntity entity) {
        entity.setCallback(new PermissionEntity.Callback_PermissionEntity() {
            @Override
            public void onAllPermissionGranted(boolean check) {
                if (mCallback_PermissionControl != null) {
                    mCallback_PermissionControl.onPermissionGranted(check);
                }
            }

            @Override
            public void onNeverAskAgain(boolean check) {
                if (mCallback_PermissionControl != null) {
                    mCallback_PermissionControl.onNeverAskAgain(check);
                }
            }
        });
    }

    public PermissionEntity getmPermissionEntity() {
        return mPermissionEntity;
    }

    /**
     * Has the same effect as setPermissonArrayList: both replace the holder's list by reference.
     */
    public void setmPermissonEntityArrayList(ArrayList<PermissionEntity> mPermissionEntityArrayList) {
        mPermissionEntity.mPermissionEntityArrayList = mPermissionEntityArrayList;
    }

    public void setPermissonArrayList(ArrayList<PermissionEntity> list) {
        mPermissionEntity.setPermissonArrayList(list);
    }

    public void checkPermisson(Context context) {
        mPermissionEntity.checkPermission(context);
    }

    public void requestPermissionWithRational() {
        if (mCallback_PermissionControl != null) {
            // Passes the list unchecked, so checkPermisson should run first if the flags are to be
            // current.
            mCallback_PermissionControl.onRequestPermissionWithRational(mPermissionEntity.mPermissionEntityArrayList);
        }
    }

    public void setNeverAskAgain(Context context, String[] permissions, int[] grantResults) {
        mPermissionEntity.setNeverAskAgain(context, permissions, grantResults);
    }

    public String getRationaleMsg(ArrayList<PermissionEntity> list) {
        return mPermissionEntity.getRationaleMsg(list);
    }

    public String[] getPermissionNames(ArrayList<PermissionEntity> list) {
        return mPermissionEntity.getPermissionNames(list);
    }

    public String[] getNotGrantedPermissionNames(ArrayList<PermissionEntity> list) {
        return mPermissionEntity.getNotGrantedPermissionNames(list);
    }

    public interface Callback_PermissionControl {
        void onRequestPermissionWithRational(ArrayList<PermissionEntity> list);

        void onPermissionGranted(boolean check);

        void onNeverAskAgain(boolean check);
    }


}
