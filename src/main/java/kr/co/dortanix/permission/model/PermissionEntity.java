/*
 * Models one runtime permission and, when used as a holder, the list of permissions requested
 * together. checkPermission fills each listed entry's isGranted and isRationale from SPermission
 * results. getNotGrantedPermissionNames, getRationaleMsg and getPermissionNames then read those
 * flags to decide what to request and what to show. After the system answers, setNeverAskAgain
 * rebuilds mNeverAskAgainPermissionEntityArrayList and reports to mCallback. The holder's list
 * must be set before checkPermission, and the check must run before the getters if their flags are
 * to be current; only the four flags and two strings are parceled.
 */
package kr.co.dortanix.permission.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.dortanix.neobase.util.SPermission;

public class PermissionEntity implements Parcelable {
    public String permissionNm;
    public String rationaleMsg;
    public boolean isGranted;       //SPermission 권한 체크 결과
    public boolean isRationale;     //rational 메세지를 보여줄 권한의 경우.
    public boolean isNeverAskAgain;      //'다시 보지 않기'가 선택된 권한의 경우.
    public boolean isAllwaysShowRationale;   //맨 처음 권한 요청할 때부터 rational 메세지를 보여줄 경우.
    /**
     * Receives setNeverAskAgain's outcome; while null, results are computed but not reported.
     */
    public Callback_PermissionEntity mCallback;
    /**
     * Entries read by checkPermission; it starts empty, so checking before a list is set loops
     * over nothing.
     */
    public ArrayList<PermissionEntity> mPermissionEntityArrayList=new ArrayList<>();
    /**
     * Null until the first setNeverAskAgain call, then replaced with a new list on every call.
     */
    public ArrayList<PermissionEntity> mNeverAskAgainPermissionEntityArrayList;

    public void setCallback(Callback_PermissionEntity mCallback) {
        this.mCallback = mCallback;
    }

    public void setPermissonArrayList(ArrayList<PermissionEntity> mPermissionEntityArrayList) {
        this.mPermissionEntityArrayList = mPermissionEntityArrayList;
    }

    /**
     * SPermission 선언된 매니페스트 권한에 대한 시스템 권한 체크
     */
    public void checkPermission(final Context context) {

            // Updates each listed entry's flags, never this holder's own.
            for (PermissionEntity entity : mPermissionEntityArrayList) {

            SPermission.with().checkPermission(new SPermission.Callback() {
                @Override
                public void onCheckPermissionGranted(boolean check) {

                    if (check) {
                        entity.isGranted = true;
                        // Once granted, an entry no longer forces its message, so getRationaleMsg
                        // includes it only if isRationale is also set.
                        entity.isAllwaysShowRationale = false;
                    } else {
                        entity.isGranted = false;
                    }
                }

                @Override
                public void onCheckPermissionRationale(boolean check) {
                    if (check) {
                        entity.isRationale = true;
                    } else {
                        entity.isRationale = false;
                    }
                }
            }, context, entity.permissionNm);
        }

    }

    /**
     * 권한 체크, 이미 요청한 권한에 대해 '다시 안 보기' 여부 설정.(Activity에서 호출)
     */
    public void setNeverAskAgain(Context context, String[] permissions, int[] grantResults) {
        // Drops the previous call's entries so that only this result batch is listed.
        mNeverAskAgainPermissionEntityArrayList=new ArrayList<>();

        PermissionEntity entity;
        // Ends true only if every result is granted. An empty grantResults leaves it false, and
        // {GRANTED, DENIED} stops at the second entry with false.
        boolean isAllGranted = false;
        boolean isAnyNeverAskAgain = false;

        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                isAllGranted = true;
            } else {
                isAllGranted = false;
                break;
            }
        }

        // A denied permission is listed when the system would not show a rationale and the batch
        // is not fully granted. That rationale check is also false for a granted permission, so
        // granted ones are skipped first.
        for (String permission : permissions) {

            // The cast requires context to be an Activity.
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    permission)) {

                if (!isAllGranted) {

                    entity = new PermissionEntity();
                    entity.permissionNm = permission;
                    entity.isNeverAskAgain = true;
                    mNeverAskAgainPermissionEntityArrayList.add(entity);

                    if (!isAnyNeverAskAgain) {
                        isAnyNeverAskAgain = true;
                    }
                }
            }
        }

        // onNeverAskAgain is sent before onAllPermissionGranted, and each is sent with false as
        // well as with true.
        if (mCallback != null) {
            mCallback.onNeverAskAgain(isAnyNeverAskAgain);
            mCallback.onAllPermissionGranted(isAllGranted);
        }
    }

    /**
     * 전체 권한 개수 중 rationale 대화상자로 안내 메세지를 보여줄 권한들에 대해서만,
     * 안내 메시지 문구를 뽑아옴.(Activity에서 호출)
     *
     * @return 안내 메세지 문구 String
     */
    public String getRationaleMsg(ArrayList<PermissionEntity> list) {

        // Messages are appended with no separator, so "A" and "B" give "AB"; an empty list or a
        // list with no flagged entry yields an empty string.
        String rationaleMsgAll = "";
        for (PermissionEntity entity : list) {
            if (entity.isRationale || entity.isAllwaysShowRationale) {
                rationaleMsgAll += entity.rationaleMsg;
            }
        }
        return rationaleMsgAll;
    }

    /**
     * 전체 권한 String[] 반환.
     *
     * @return 전체 권한 String[]
     */
    public String[] getPermissionNames(ArrayList<PermissionEntity> list) {

        int i = 0;
        // Same size and order as the list, including entries that are already granted.
        String[] permissionNames = new String[list.size()];
        for (PermissionEntity entity : list) {
            permissionNames[i] = entity.permissionNm;
            i++;
        }

        return permissionNames;
    }

    /**
     * Denied 된 권한만 담은 String[] 반환. 모두 허용되었으면 빈 배열.
     *
     * @return Denided 된 권한만 포함된 String[]
     */
    public String[] getNotGrantedPermissionNames(ArrayList<PermissionEntity> list) {

        int i = 0;
        // Sized for the worst case, then trimmed: with three entries where only the second is
        // granted, i ends at 2 and the copy has length 2.
        String[] notGrantedPermissionNames = new String[list.size()];
        for (PermissionEntity entity : list) {

            if (!entity.isGranted) {
                notGrantedPermissionNames[i] = entity.permissionNm;
                i++;
            }
        }
        return Arrays.copyOf(notGrantedPermissionNames, i);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; mCallback and both lists are not
     * restored.
     */
    protected PermissionEntity(Parcel in) {
        permissionNm = in.readString();
        rationaleMsg = in.readString();
        isGranted = in.readByte() != 0;
        isRationale = in.readByte() != 0;
        isNeverAskAgain = in.readByte() != 0;
        isAllwaysShowRationale = in.readByte() != 0;
    }

    public static final Creator<PermissionEntity> CREATOR = new Creator<PermissionEntity>() {
        @Override
        public PermissionEntity createFromParcel(Parcel in) {
            return new PermissionEntity(in);
        }

        @Override
        public PermissionEntity[] newArray(int size) {
            return new PermissionEntity[size];
        }
    };

    public PermissionEntity() {
        isRationale = false;
        isNeverAskAgain = false;
        isAllwaysShowRationale = false;
    }

    /**
     * isGranted and isRationale stay false until checkPermission runs on a holder that lists this
     * entry.
     */
    public PermissionEntity(String permissionNm, String rationaleMsg, boolean isAllwaysShowRationale) {
        this.permissionNm = permissionNm;
        this.rationaleMsg = rationaleMsg;
        this.isAllwaysShowRationale = isAllwaysShowRationale;
    }

    /**
     * PermissionCotrol implements this to forward setNeverAskAgain outcomes.
     */
    public interface Callback_PermissionEntity {
        void onAllPermissionGranted(boolean check);

        void onNeverAskAgain(boolean check);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; each boolean takes one byte, 1 for true.
        dest.writeString(permissionNm);
        dest.writeString(rationaleMsg);
        dest.writeByte((byte) (isGranted ? 1 : 0));
        dest.writeByte((byte) (isRationale ? 1 : 0));
        dest.writeByte((byte) (isNeverAskAgain ? 1 : 0));
        dest.writeByte((byte) (isAllwaysShowRationale ? 1 : 0));
    }
}
