package kr.co.dortanix.kpoptube.model;

import android.graphics.Bitmap;

import com.microsoft.projectoxford.face.contract.Face;

/**
 * One detected face for the result list: the detection result and its thumbnail cut from the
 * photo (null when it could not be cut).
 */
public class FaceEnty {
    public Face face;
    public Bitmap faceThumbnail;
}
