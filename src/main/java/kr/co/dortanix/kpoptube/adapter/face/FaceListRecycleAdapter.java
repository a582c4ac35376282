/*
 * Shows a scrolling list of detected faces, each row with its thumbnail, an age and gender caption
 * and a share button. The backing list is typed as Object and each item is cast to FaceEnty when
 * bound, so every element must be of that type. Taps reach the OnFaceListCallback as the row's
 * position only, and the adapter keeps the caller's list rather than a copy, so the caller maps
 * the position back to a face.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.kpoptube.mvvm4_model.kakao.FaceEnty;
import kr.co.dortanix.kpoptube.mvvm4_model.kakao.KakaoFaceEntity;
import kr.co.dortanix.neobase.util.ULog;

public class FaceListRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnFaceListCallback mCallback;
    private ArrayList<Object> faceEntyArrayList;
    private static final String TAG = FaceListRecycleAdapter.class.getSimpleName();
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public FaceListRecycleAdapter(Context context, ArrayList<Object> faceEntyArrayList, OnFaceListCallback mCallback) {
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
        // Every eighth position starting at 0 (0, 8, 16...) gets type 1 and the rest get type 0;
        // position 9 gives 9 % 8 = 1, so type 0.
        return (position % 8 == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // One layout serves both view types, so every holder is a FaceListItemViewHolder and the
        // cast in onBindViewHolder holds.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_face_with_age, parent, false);
        return new FaceListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        FaceListItemViewHolder faceListItemViewHolder = (FaceListItemViewHolder) holder;

        // Throws ClassCastException if any element is not a FaceEnty.
        FaceEnty faceEnty = (FaceEnty) faceEntyArrayList.get(position);
        KakaoFaceEntity kakaoFaceEntity = faceEnty.kakaoFaceEntity;
        Bitmap faceThumbnail = faceEnty.faceThumbnail;

        // A new listener is set on each bind, replacing the one a recycled holder carried; it
        // captures the position as bound.
        faceListItemViewHolder.btnFaceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onFaceShare(position);
                }
            }
        });

        faceListItemViewHolder.ivFaceThumbnail.setImageBitmap(faceThumbnail);

        // "#0.0" keeps one decimal and at least one integer digit, so an age of 27.46 shows as
        // 27.5 and 0.04 as 0.0.
        DecimalFormat df = new DecimalFormat("#0.0");

        // If building the text throws, for example a null gender reaching getGender, the stack
        // trace is printed and the text is cleared, so a recycled row shows no earlier face's text.
        try {
            String faceDetailStr = mContext.getString(R.string.age) + df.format(kakaoFaceEntity.age) + "\n"
                    + mContext.getString(R.string.gender) + getGender(kakaoFaceEntity.gender) + "\n";
            faceListItemViewHolder.tvFaceDetail.setText(faceDetailStr);
        }catch (Exception e){
            e.printStackTrace();
            faceListItemViewHolder.tvFaceDetail.setText("");
        }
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

    private String getGender(String genderStr){
        // Any value other than exactly "male", including other casings, gets the female string.
        return genderStr.equals("male")?
                mContext.getString(R.string.male):mContext.getString(R.string.female);
    }

    private String getGlasses(String glassesStr){
        ULog.d(TAG, "glasses="+glassesStr);
        // Strings beginning with "No" map to the no-glasses text and all others to the yes text;
        // the test is case-sensitive.
        return glassesStr.startsWith("No")?
                mContext.getString(R.string.glasses_no):mContext.getString(R.string.glasses_yes);
    }

    /**
     * Implemented by the list's owner; pos is the adapter position captured when the row was
     * bound.
     */
    public interface OnFaceListCallback {
        void onFaceShare(int pos);

    }

}
