/*
 * Shows a picked or captured image, sends it to a face-detection service in the background, and
 * lists the detected faces with their attributes. onCreate binds the views and then calls
 * setIntentData, which loads a size-limited bitmap from the intent URI (or from the camera file
 * path), installs an empty adapter and starts detectMsApi. detectMsApi compresses mBitmap to JPEG
 * bytes and runs DetectionMsTask off the main thread. The task's onPostExecute passes the faces
 * and a success flag to setUiAfterMsDetection, which either draws rectangles and fills the list or
 * opens the failure dialog. mBitmap is shared by all these steps and is cleared once a result has
 * been handled.
 */
package kr.co.dortanix.kpoptube.mvvm1_view.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.projectoxford.face.FaceServiceClient;
import com.microsoft.projectoxford.face.contract.Face;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.adapter.face.FaceListRecycleAdapter;
import kr.co.dortanix.kpoptube.adapter.face.FaceMsAgeRecycleAdapter;
import kr.co.dortanix.kpoptube.adv.MainApplication;
import kr.co.dortanix.kpoptube.model.FaceEnty;
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;
import kr.co.dortanix.view.CommonAlertDialog;
import kr.co.dortanix.view.util.SUi;

public class ResultAgeAzActivity extends PSubAdAct {
    private static final String TAG = "ResultAgeAzActivity";
    private FrameLayout flProgress;
    private ImageView ivResultImg;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlNoResult;

    private Intent mIntent;
    private Uri mImageUri;    // The URI of the image selected to detect.
    private Bitmap mBitmap;    // The image selected to detect.

    private static final int API_MS = 0;
    private static final int API_KAKAO = 1;
    /**
     * Every backend check below compares against this constant, so with it set to API_MS the MS
     * branches in setIntentData and onRestoreInstanceState are the ones that run.
     */
    private static final int USE_API = API_MS;

    // ********************** Ms **********************
    private ArrayList<Object> faceEntyArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_age_emo);

        flProgress = findViewById(R.id.flProgress);
        // Both overlays start hidden: detectMsApi shows the progress frame, and
        // showDetectFaceAgeFailDialog shows the no-result panel.
        flProgress.setVisibility(View.GONE);
        ivResultImg = findViewById(R.id.ivResultImg);
        // Set the RecyclerView as a list.
        mRecyclerView = findViewById(R.id.list_detected_faces);
        mRecyclerView.setHasFixedSize(true);

        rlNoResult = findViewById(R.id.rlNoResult);
        rlNoResult.setVisibility(View.GONE);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);

        mIntent = getIntent(); // 전달된 값 가져옴
        // This has to run after the views are bound, because setIntentData writes to ivResultImg
        // and mRecyclerView right away.
        setIntentData();
    }

    private void setIntentData() {
        // An intent without a data URI gives nothing to detect, so the else branch goes straight
        // to the failure dialog.
        if (mIntent != null && mIntent.getData() != null) {
            mImageUri = mIntent.getData();
            String absoluteImgFilePath = mIntent.getStringExtra("FilePath");

            if (USE_API == API_MS) {
                ULog.e("MS mImageUri=", mImageUri.getPath());
                // A camera capture passes its file path, which is preferred over the content URI.
                if (UString.isValid(absoluteImgFilePath)) {
                    mImageUri = Uri.fromFile(new File(absoluteImgFilePath));
                }
                // The bitmap is loaded with a size limit. If it is null, the image view stays
                // empty and the detection call below is skipped, so the screen shows an empty list
                // with no dialog.
                mBitmap = ImageHelperMs.loadSizeLimitedBitmapFromUri(mImageUri, getContentResolver());
                if (mBitmap != null) {
                    ivResultImg.setImageBitmap(mBitmap);
                }
            }

            if (USE_API == API_MS) {
                // A placeholder adapter with no items, so the list has an adapter before detection
                // finishes; setUiAfterMsDetection replaces it.
                FaceMsAgeRecycleAdapter faceMsAgeRecycleAdapter = new FaceMsAgeRecycleAdapter(null, new ArrayList<>(), null);
                mRecyclerView.setAdapter(faceMsAgeRecycleAdapter);
            }

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "onActResult");
            FirebaseAnalytics.getInstance(this).logEvent("DetectFace", bundle);
            ((MainApplication) getApplicationContext()).setImageDetectCnt(false);
            if (USE_API == API_MS) {
                if (mBitmap != null) {
                    detectMsApi();
                }
            }
        } else {
            showDetectFaceAgeFailDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the URI is saved. On restore, the bitmap is reloaded from it rather than kept in
        // the bundle.
        outState.putParcelable("ImageUri", mImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageUri = savedInstanceState.getParcelable("ImageUri");
        if (mImageUri != null && USE_API == API_MS) {
            // This restores mBitmap, but it does not start detection again.
            mBitmap = ImageHelperMs.loadSizeLimitedBitmapFromUri(mImageUri, getContentResolver());
        }
    }

    public void detectMsApi() {
        // Put the image into an input stream for detection.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG close to the loaded bitmap. All the bytes are held in memory
        // and wrapped in a stream for the task. mBitmap must be non-null here, which setIntentData
        // checks first.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(output.toByteArray());
        // 추출 동안 표시
        flProgress.setVisibility(View.VISIBLE);
        // Start a background task to detect faces in the image.
        new DetectionMsTask().execute(inputStream);
    }

    // Detect faces by uploading a face image.
// Frame faces after detection.
    private class DetectionMsTask extends AsyncTask<InputStream, String, Face[]> {
        /**
         * Turns false only when detect throws. A call that returns null without throwing still
         * counts as success, and setUiAfterMsDetection treats it as zero faces.
         */
        private boolean mSucceed = true;

        @Override
        protected Face[] doInBackground(InputStream... params) {
            // Get an instance of face service client to detect faces in image.
            // MainApplication에서 설정한 face-api client에 접근해 api 사용
            FaceServiceClient faceServiceClient = (((MainApplication) getApplicationContext()).getFaceServiceRestClient());
            // Requests face IDs but no landmarks, plus the listed attributes. The call blocks,
            // which is why it sits in doInBackground.
            try {
                // Start detection.
                return faceServiceClient.detect(
                        params[0], /* Input stream of image to detect */
                        true,       /* Whether to return face ID */
                        false,       /* Whether to return face landmarks */
                        /* Which face attributes to analyze */
                        new FaceServiceClient.FaceAttributeType[]{
                                FaceServiceClient.FaceAttributeType.Age,
                                FaceServiceClient.FaceAttributeType.Gender,
                                FaceServiceClient.FaceAttributeType.Glasses,
                                FaceServiceClient.FaceAttributeType.Smile,
                                FaceServiceClient.FaceAttributeType.HeadPose
                        });
            } catch (Exception e) {
                // On an exception the task returns null and clears the flag, so onPostExecute
                // routes to the failure dialog.
                mSucceed = false;
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(Face[] result) {
            if (mSucceed) {
                // A null result is logged as 0 faces.
                ULog.d(TAG, "Response: Success. Detected " + (result == null ? 0 : result.length)
                        + " face(s) in " + mImageUri);
            }
            // onPostExecute runs on the UI thread, which is where setUiAfterMsDetection changes
            // the views.
            setUiAfterMsDetection(result, mSucceed);
        }
    }

    // Show the result on screen when detection is done.
    private void setUiAfterMsDetection(Face[] result, boolean succeeded) {
        // Detection is done, hide the progress dialog.
        flProgress.setVisibility(View.GONE);
        // The drawer is the anchor view for the Snackbar below.
        DrawerLayout drawerLayout = findViewById(R.id.drawer);

        // Show the result on screen when detection is done.
        // Null 감지 여부
        if (succeeded) {
            // There are three outcomes. Success with faces fills the list. Success with a null or
            // empty result logs ResultZero and shows the failure dialog. An exception shows the
            // failure dialog without that event.
            if (result != null && result.length > 0) {
                ivResultImg.setImageBitmap(ImageHelperMs.drawFaceRectanglesOnBitmap(mBitmap, result, true));
                if (result.length == 0) {
                    Snackbar.make(drawerLayout, getString(R.string.no_detect), Snackbar.LENGTH_LONG).show();
                }
                // Prepare to show detailed information in a list.
                faceEntyArrayList = new ArrayList<>();
                // Each face becomes one FaceEnty, with a thumbnail cropped from mBitmap at its
                // faceRectangle. If the crop throws, the entry is still added without a thumbnail.
                for (com.microsoft.projectoxford.face.contract.Face face : result) {
                    FaceEnty faceEnty = new FaceEnty();
                    faceEnty.face = face;
                    try {
                        faceEnty.faceThumbnail = ImageHelperMs.generateFaceThumbnail(mBitmap, faceEnty.face.faceRectangle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    faceEntyArrayList.add(faceEnty);
                }
                // This adapter gets the activity and onFaceListCallback, unlike the placeholder,
                // so its share action can reach the image URI.
                FaceMsAgeRecycleAdapter faceMsAgeRecycleAdapter = new FaceMsAgeRecycleAdapter(this, faceEntyArrayList, onFaceListCallback);
                mRecyclerView.setAdapter(faceMsAgeRecycleAdapter);
            } else {
                FirebaseAnalytics.getInstance(this).logEvent("ResultZero", new Bundle());
                showDetectFaceAgeFailDialog();
            }
        } else {
            showDetectFaceAgeFailDialog();
        }
        //memory free
        mBitmap = null;
    }

    private void showDetectFaceAgeFailDialog() {
        // The no-result panel stays visible behind the dialog. The dialog passes empty strings for
        // its last two labels and OK for the button.
        rlNoResult.setVisibility(View.VISIBLE);
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("FailAgeDetect", new Bundle());
        CommonAlertDialog.newInstance(R.drawable.ic_error_outline, getString(R.string.recog_fail_title), getString(R.string.recog_fail_content), getString(R.string.ok), "", "")
                .showDialog(getSupportFragmentManager(), "DetectFaceAgeFailDialog");
    }

    /**
     * Sharing sends mImageUri, which is the source image and not the bitmap with rectangles drawn
     * on it. The position argument is not used.
     */
    FaceListRecycleAdapter.OnFaceListCallback onFaceListCallback = new FaceListRecycleAdapter.OnFaceListCallback() {
        @Override
        public void onFaceShare(int position) {
            if (mImageUri != null) {
                SUi.shareImageUriWithChooser(ResultAgeAzActivity.this, mImageUri);
            }
        }
    };
}
