/*
 * Lets the user take a camera photo or pick a gallery image, then hands it to ResultAgeAzActivity.
 * For the camera, onBtnTakePhotoCamera calls saveTempPhoto. That method creates a temp file in the
 * app's pictures folder, passes its FileProvider URI as the capture target, and records both the
 * URI and the absolute path. For the gallery, the recorded path is cleared and a picker is
 * launched. onActivityResult takes the returned URI, or falls back to the recorded camera URI,
 * forwards it with the path as the "FilePath" extra, and finishes this screen.
 */
package kr.co.dortanix.kpoptube.mvvm1_view.face;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.AdConstants;
import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.mvvm1_view.common_parents.PSubAdAct;
import kr.co.dortanix.neobase.util.ULog;

public class SelectImageAzActivity extends PSubAdAct {
    public static final String EXTRA_CONTACT = "EXTRA_CONTACT";
    /**
     * The request codes tell the two launches apart in onActivityResult, which treats both the
     * same way once the result is OK.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_SELECT_IMAGE_IN_ALBUM = 1;

    private static int TYPE_FACE_AGE;

    private Intent mIntent;
    private int mType = TYPE_FACE_AGE;
    private Uri mUriPhotoTaken;
    /**
     * An empty path means no camera file. ResultAgeAzActivity uses the path only when
     * UString.isValid accepts it, and otherwise falls back to the URI.
     */
    private String mAbsoluteImgFilePath = "";

    private Button button_select_a_photo_in_album;
    private Button button_take_a_photo;
    private TextView tvTitle;

    /**
     * The positive button finishes the activity, the negative one only dismisses, and any other
     * button is ignored.
     */
    private DialogInterface.OnClickListener finishDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    finishActFromFinishDialog();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_image_az);
        tvTitle = findViewById(R.id.tvTitle);
        button_select_a_photo_in_album = findViewById(R.id.button_select_a_photo_in_album);
        button_take_a_photo = findViewById(R.id.button_take_a_photo);

        tvTitle.setText(R.string.select_image);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may take the foreground long enough for this activity to be recreated.
        // Saving the URI keeps the fallback in onActivityResult from being null after that.
        outState.putParcelable("ImageUri", mUriPhotoTaken);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUriPhotoTaken = savedInstanceState.getParcelable("ImageUri");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes do nothing, so the user stays on this screen.
        if ((requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_SELECT_IMAGE_IN_ALBUM)
                && resultCode == RESULT_OK) {
            // 그림 파일 uri
            Uri imageUri = null;
            // A camera given EXTRA_OUTPUT may return no data intent. In that case the URI recorded
            // in saveTempPhoto is used, while the gallery picker returns its URI in data.
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
            } else {
                imageUri = mUriPhotoTaken;
            }

            // After retrieving the URI, start a new Activity, ResultAgeAzActivity, for further face detection
            Intent intent = new Intent(this, ResultAgeAzActivity.class);
            intent.setData(imageUri);
            // For gallery picks this is the empty string set in onBtnSelectImageInAlbum. For
            // camera shots it is the temp file's absolute path.
            intent.putExtra("FilePath", mAbsoluteImgFilePath);
            startActivity(intent);
            // Finishing here means pressing back on the result screen does not return to the
            // picker.
            finish();
        }
    }

    /**
     * Start an activity to take a photo with the camera to save on external storage.
     * Here we only open the activity.
     * We will handle the result when the activity returns data in onActivityResult().
     * When the user saved the photo and returned to your app, your app can retrieve the photo in onActivityResult.
     * 카메라로 직접 촬영하기 버튼 클릭 시 동작
     */
    public void onBtnTakePhotoCamera(final View view) {
        FirebaseAnalytics.getInstance(this).logEvent("Btn_takeCamera", new Bundle());

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only if some app can handle image capture; otherwise the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            saveTempPhoto(takePictureIntent);
        }
    }

    /**
     * 그림 파일용 임시 파일을 앱 폴더에 만들고 uri 가져옴
     */
    private void saveTempPhoto(Intent takePictureIntent) {
        File appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);  // storage/emulated/0/android/data/패키지이름/files/Pictures
        try {
            // createTempFile inserts random characters between the prefix and suffix, for example
            // IMG_123456.jpg. If getExternalFilesDir returns null, Java uses its default temp
            // directory instead.
            File file = File.createTempFile("IMG_", ".jpg", appDir);
            // The authority must match a provider declared for the app. If it does not,
            // getUriForFile throws, which is caught by the general catch below, and no capture
            // starts.
            mUriPhotoTaken = FileProvider.getUriForFile(this, "kr.co.dortanix.kpoptube.fileprovider", file); // 프로바이더 선언한 xml 등록
            mAbsoluteImgFilePath = file.getAbsolutePath();
            ULog.e("Kakao file.getAbsoluteFile()=" + file.getAbsoluteFile());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPhotoTaken);
            // The URI and path are recorded before launching, so onActivityResult and
            // onSaveInstanceState can both read them.
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            setInfo(e.getMessage());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * 앨범에서 선택(사진) 버튼 클릭 시 동작
     * Select an image from the local gallery.
     */
    public void onBtnSelectImageInAlbum(final View view) {
        // Start the image browser.
        mAbsoluteImgFilePath = "";
        FirebaseAnalytics.getInstance(this).logEvent("Btn_selAlbum", new Bundle());

        // 버전별 갤러리 불러오기 api 실행
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), REQUEST_SELECT_IMAGE_IN_ALBUM);

        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, REQUEST_SELECT_IMAGE_IN_ALBUM);

        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity directly, without going through finishDialogClickListener.
        finishActFromFinishDialog();
    }

    private void showInterAd() {
        // When the ad loads it is displayed, and closing it finishes the activity. Load failure
        // and other failures finish right away.
        pShowInterAdIfLoadedOrLoadShow(1, 0, AdConstants.TYPE_INTER_AD_BY_ACT_FINISH, new AdBaseAppCompatActivity.Callback_interAd() {
            @Override
            public void onInterAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onInterAdClosed() {
                finishActFromFinishDialog();
            }

            @Override
            public void onInterAdFailedToLoad() {
                finishActFromFinishDialog();
            }

            @Override
            public void onInterAdFailEtc() {
                finishActFromFinishDialog();
            }
        });
    }


    private void finishActFromFinishDialog() {
        // Plays any exit shared-element transition before finishing; with none, this simply
        // finishes.
        supportFinishAfterTransition();             // 최상위 activity 종료시 사용
    }

    private void setInfo(String info) {
    }
}
