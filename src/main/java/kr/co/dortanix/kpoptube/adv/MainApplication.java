/*
 * Application subclass that builds one face service REST client at startup, hands it out through a
 * getter, and keeps a counter of image detections. onCreate runs the base setup first, then draws
 * a random number. It builds the client from an endpoint string resource and from the value
 * SCipher.withKeyStore().getDec returns for releasekey_enc2. The counter lives only in memory, so
 * it starts again at zero whenever the process restarts.
 */
package kr.co.dortanix.kpoptube.adv;

import com.microsoft.projectoxford.face.FaceServiceRestClient;

import kr.co.dortanix.adlib.AdApplication;
import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.neobase.util.SCipher;
import kr.co.dortanix.neobase.util.ULog;

public class MainApplication extends AdApplication {

    private static final String releasekey_enc1 = "1nuvnidDQfHZj+k4G6hOMmD4YcIbDHfacs1c1PWigok1NU3m6tLyjGSgHeT30fzG";
    private static final String releasekey_enc2 = "1nuvnidDQfHZj+k4G6hOMmD4YcIbDHfacs1c1PWigok1NU3m6tLyjGSgHeT30fzG";
    private static final String home_debugkeystore_enc1 = "nLAcQF85gzHiO877iN8YrmSilSZcxMWXetAggzZcl2NkDzvuHGya2gUmdZEfXb1q";
    private static final String home_debugkeystore_enc2 = "nLAcQF85gzHiO877iN8YrmSilSZcxMWXetAggzZcl2NkDzvuHGya2gUmdZEfXb1q";
    private static final String office_debugkeystore_enc1 = "lPVJRTUywGKsXSLN6j5zHp27boRyH6C/M0yjMeBFXT3Xw3FcDgV9v2OJ6n0FZdbt";
    private static final String office_debugkeystore_enc2 = "lPVJRTUywGKsXSLN6j5zHp27boRyH6C/M0yjMeBFXT3Xw3FcDgV9v2OJ6n0FZdbt";

    private FaceServiceRestClient mFaceServiceRestClient;

    private int imageDetectCnt = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the results 0 and 1 create a client; for any other value mFaceServiceRestClient
        // stays null and getFaceServiceRestClient returns null.
        int ranNum = AdUtil.ranNum(2);

        ULog.d("ranNum=", ranNum);

        if(ranNum == 0){
            mFaceServiceRestClient = new FaceServiceRestClient(getString(R.string.endpointChehumAccount),
                    SCipher.withKeyStore().getDec(getApplicationContext(), releasekey_enc2));
        } else if(ranNum == 1){
            mFaceServiceRestClient = new FaceServiceRestClient(getString(R.string.endpointChehumAccount),
                    SCipher.withKeyStore().getDec(getApplicationContext(), releasekey_enc2));
        }
    }

    public FaceServiceRestClient getFaceServiceRestClient() {
        return mFaceServiceRestClient;
    }

    /**
     * Passing true resets the count to 0, and passing false adds one, so three calls with false
     * after a reset leave it at 3.
     */
    public void setImageDetectCnt(boolean iszero) {
       if(iszero){
           imageDetectCnt = 0;
       } else {
           this.imageDetectCnt++;
       }
    }

    public int getImageDetectCnt() {
        return imageDetectCnt;
    }
}
