/*
 * Shows each face found by the face API client library as a row with its thumbnail and a caption
 * naming a celebrity of similar mood. The estimated age is turned into a birth year, which
 * together with the gender picks a celebrity entry, while the glasses type and the smile score
 * choose Korean and English phrases for the caption. The device language then decides which
 * caption is shown: Korean when it is "ko", English otherwise. Share taps go to the
 * OnFaceListCallback type declared in FaceListRecycleAdapter, not to the interface declared at the
 * end of this class.
 */
package kr.co.dortanix.kpoptube.adapter.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.projectoxford.face.contract.Face;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.model.Celebrity;
import kr.co.dortanix.kpoptube.model.FaceEnty;
import kr.co.dortanix.neobase.util.UCalendar;
import kr.co.dortanix.neobase.util.ULog;

public class FaceMsAgeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = FaceListRecycleAdapter.class.getSimpleName();
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private Context mContext;
    private FaceListRecycleAdapter.OnFaceListCallback mCallback;
    private ArrayList<Object> faceEntyArrayList;

    public FaceMsAgeRecycleAdapter(Context context, ArrayList<Object> faceEntyArrayList, FaceListRecycleAdapter.OnFaceListCallback mCallback) {
        this.mContext = context;
        this.faceEntyArrayList = faceEntyArrayList;
        this.mCallback = mCallback;
    }

    @Override
    public int getItemCount() {
        return faceEntyArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (position % 8 == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_face_with_age, parent, false);
        return new FaceListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        FaceListItemViewHolder faceListItemViewHolder = (FaceListItemViewHolder) holder;

        // Elements must be the model package's FaceEnty, which carries a Face, unlike the FaceEnty
        // used by FaceListRecycleAdapter.
        FaceEnty faceEnty = (FaceEnty) faceEntyArrayList.get(position);
        Face face = faceEnty.face;
        Bitmap faceThumbnail = faceEnty.faceThumbnail;

        faceListItemViewHolder.btnFaceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onFaceShare(position);
                }
            }
        });

        faceListItemViewHolder.ivFaceThumbnail.setImageBitmap(faceThumbnail);

        DecimalFormat df = new DecimalFormat("#0.0");

        double ageWithDecimal = face.faceAttributes.age;
        // The age is truncated, not rounded, before the subtraction: with a current year of Y, an
        // age of 27.9 gives Y - 27.
        int birthYear = UCalendar.with().getYear() - (int) ageWithDecimal;
        ULog.d("yearFromAge=" + birthYear);

        String gender = getGender(face.faceAttributes.gender);
        String glassesStr = face.faceAttributes.glasses.name();
        // Multiplied by 100 and truncated toward zero, so a score of 0.695 becomes 69, which lands
        // in the 50 to 69 band below.
        int smileValue = (int) (face.faceAttributes.smile * 100.0);
        String genderStr = face.faceAttributes.gender;
        StringBuilder keyGlassesStrEN = new StringBuilder("wearing glasses");
        String glassesStrKO;
        // Only the three named values count as wearing glasses; any other name takes the default
        // branch, which is also the only branch that switches the English phrase to not wearing
        // glasses.
        switch (glassesStr) {
            case "ReadingGlasses":
                glassesStrKO = "안경을 쓰고 ";
                break;
            case "Sunglasses":
                glassesStrKO = "썬글라스를 쓰고 ";
                break;
            case "SwimmingGoggles":
                glassesStrKO = "수영 안경을 쓰고 ";
                break;
            default:
                glassesStrKO = "안경을 안쓰고 ";
                keyGlassesStrEN = new StringBuilder("not wearing glasses");
                break;
        }

        StringBuilder keyStrEN = new StringBuilder("smiling.");
        String smileStrKO;
        // Bands are checked from the top, so each score lands in the first one it reaches: 70 and
        // above, 50 to 69, 30 to 49, and under 30, where the English phrase also changes.
        if (smileValue >= 70) {
            smileStrKO = "활짝 웃고 있는 ";
        } else if (smileValue >= 50) {
            smileStrKO = "살짝 웃고 있는 ";
        } else if (smileValue >= 30) {
            smileStrKO = "미소를 머금은 ";
        } else {
            keyStrEN = new StringBuilder("is not smiling.");
            smileStrKO = "웃고 있지는 않은 ";
        }


        String key = "";


        String[] celebrity = null;
        StringBuilder celebrityName = new StringBuilder();
        StringBuilder caption = new StringBuilder();
        // Any gender other than exactly "male" searches the female table; a null gender would
        // already have thrown in getGender above.
        if (genderStr.equals("male")) {
            celebrity = Celebrity.findMaleByKey(birthYear);
        } else {
            celebrity = Celebrity.findFemaleByKey(birthYear);
        }

        // An entry needs at least two elements: index 0 becomes the key used in the Korean caption
        // and index 1 the name used in the English one; otherwise key stays empty.
        if (celebrity != null && celebrity.length > 1) {
            key = celebrity[0];
            celebrityName.append(celebrity[1]);
        }

        String age = mContext.getString(R.string.age) + df.format(face.faceAttributes.age);
        String genderAPI = mContext.getString(R.string.gender) + getGender(face.faceAttributes.gender);
        String glass = mContext.getString(R.string.glasses) + getGlasses(face.faceAttributes.glasses.name());
        String smile = mContext.getString(R.string.smile) + face.faceAttributes.smile;

        String language = Locale.getDefault().getLanguage();


        caption.append("A.I 분석 결과");
        caption.append("\n");
        caption.append("당신은 ").append(glassesStrKO);
        caption.append("\n");
        caption.append(smileStrKO);
        caption.append("\n");
        caption.append(key).append("씨와 \n분위기가 비슷합니다.");

        StringBuilder captionEn = new StringBuilder();
        captionEn.append("As A.I. analyzed, you have a similar mood to ")
                .append(celebrityName).append(", who is ")
                .append(keyGlassesStrEN).append(" and ")
                .append(keyStrEN);

        // When no celebrity matched, key is still the empty string, so both captions built above
        // are discarded and replaced by the not-found messages.
        if (key == null || key.equals("")) {
            caption.setLength(0);
            captionEn.setLength(0);
            caption.append("분위기가 비슷한 연예인을 찾지 못했습니다.");
            captionEn.append("A.I. couldn't find a celebrity with a similar mood.");
        }


        // Only the language code is compared, so any Korean locale, whatever its region, gets the
        // Korean caption.
        if (language.toLowerCase().equals("ko")) {
            faceListItemViewHolder.tvFaceDetail.setText(caption);
        } else {
            faceListItemViewHolder.tvFaceDetail.setText(captionEn);

        }

        ULog.d("glasses=" + glassesStr, "genderStr=" + genderStr, "lang=" + language);
    }


    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);

        }

    }

    public class FaceListItemViewHolder extends RecyclerView.ViewHolder {

        private CardView cardFaceItem;
        private ImageView ivFaceThumbnail;
        private TextView tvFaceDetail;
        private Button btnFaceShare;

        FaceListItemViewHolder(View itemView) {
            super(itemView);
            cardFaceItem = itemView.findViewById(R.id.cardFaceItem);
            ivFaceThumbnail = itemView.findViewById(R.id.ivFaceThumbnail);
            tvFaceDetail = itemView.findViewById(R.id.tvFaceDetail);
            btnFaceShare = itemView.findViewById(R.id.btnFaceShare);
        }
    }

    /**
     * Anything but exactly "male" maps to the female string.
     */
    private String getGender(String genderStr) {
        return genderStr.equals("male") ?
                mContext.getString(R.string.male) : mContext.getString(R.string.female);
    }

    /**
     * Prefix test on the enum name; case-sensitive.
     */
    private String getGlasses(String glassesStr) {
        ULog.d(TAG, "glasses=" + glassesStr);
        return glassesStr.startsWith("No") ?
                mContext.getString(R.string.glasses_no) : mContext.getString(R.string.glasses_yes);
    }

    /**
     * Same shape as FaceListRecycleAdapter.OnFaceListCallback, but the constructor accepts only
     * that other type, so an object that implements just this one cannot be passed in.
     */
    public interface OnFaceListCallback {
        void onFaceShare(int pos);

    }

}
