/*
 * Turns a latitude and longitude into Address results from the Android Geocoder, asking for at
 * most 10. An IOException is logged and ends in null, and an empty result list also becomes null.
 * So callers get either null or a non-empty list.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

/**
 *  역 GeoCode 로 주소를 구한다.
 *
 */
public class SGeoCode {
    public static final String TAG = "SGeoCode";

    /**
     * reverseGeo 코드로 주소 알아보기
     */
    public static List<Address> reverseGeoCode(Context context, double lat, double lon) {
        List<Address> address = null;
        Geocoder gcoder = new Geocoder(context);
        try {
            // The 10 is the maximum number of addresses requested.
            address = gcoder.getFromLocation(lat, lon, 10);
        } catch (IOException e) {
            e.printStackTrace();
            ULog.e(TAG, "입출력 오류 - 서버에서 주소변환시 에러발생");
        }

        if (address != null) {
            if (address.size() == 0) {
                return null;
            } else {
                // output : 대한민국 서울특별시 .. 구 .. .로 ..
                String str = address.get(0).toString();
                // The first address's text is split on spaces and printed to standard output only;
                // the list is returned unchanged.
                String cut[] = str.split(" ");
                for (int i = 0; i < cut.length; i++) {
                    System.out.println("cut[" + i + "] : " + cut[i]);
                }
                return address;
            }
        } else {
            return null;
        }

    }//end fun

}//end class
