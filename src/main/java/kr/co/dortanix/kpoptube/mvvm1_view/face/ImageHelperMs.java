package kr.co.dortanix.kpoptube.mvvm1_view.face;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.contract.FaceRectangle;

import java.io.InputStream;

import kr.co.dortanix.neobase.util.ULog;

/**
 * Image work for the face screens: loading a photo at a size the detection service takes, marking
 * the detected faces on it, and cutting a face out as a thumbnail.
 */
public class ImageHelperMs {

    /**
     * The longest side a loaded photo keeps; larger photos are scaled down to it.
     */
    private static final int IMAGE_MAX_SIDE_LENGTH = 1280;

    /**
     * Margin added around a face when its thumbnail is cut, as a share of the face's size.
     */
    private static final float THUMBNAIL_MARGIN_RATIO = 0.25f;

    private static final int RECTANGLE_COLOR = Color.rgb(0, 230, 118);

    /**
     * Decodes the image at imageUri with its longest side at most IMAGE_MAX_SIDE_LENGTH, turned
     * upright by its EXIF orientation (camera photos are often stored sideways). Returns null when
     * the URI cannot be read or holds no image.
     */
    public static Bitmap loadSizeLimitedBitmapFromUri(Uri imageUri, ContentResolver contentResolver) {
        try {
            // First pass reads only the size, to pick a power-of-two sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = contentResolver.openInputStream(imageUri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            int maxSideLength = Math.max(options.outWidth, options.outHeight);
            if (maxSideLength <= 0) {
                return null;
            }
            options.inSampleSize = 1;
            while (maxSideLength / (options.inSampleSize * 2) >= IMAGE_MAX_SIDE_LENGTH) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream imageStream = contentResolver.openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            }
            if (bitmap == null) {
                return null;
            }

            // The sample size only halves, so the result may still be up to twice too large.
            int sideLength = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (sideLength > IMAGE_MAX_SIDE_LENGTH) {
                float ratio = (float) IMAGE_MAX_SIDE_LENGTH / sideLength;
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                        Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            }
            return rotateUpright(bitmap, getExifRotation(imageUri, contentResolver));
        } catch (Exception e) {
            ULog.e("loadSizeLimitedBitmapFromUri", imageUri, e.getMessage());
            return null;
        }
    }

    /**
     * Returns a copy of originalBitmap with a box drawn round each face. With numbered set, each
     * box also carries its face's number (1, 2, ...), the order of the result list. The original
     * is left unchanged.
     */
    public static Bitmap drawFaceRectanglesOnBitmap(Bitmap originalBitmap, Face[] faces, boolean numbered) {
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (faces == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // Line and text scale with the photo, so they read the same on small and large images.
        int strokeWidth = Math.max(2, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 200);

        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(RECTANGLE_COLOR);
        rectPaint.setStrokeWidth(strokeWidth);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(RECTANGLE_COLOR);
        textPaint.setTextSize(strokeWidth * 8);
        textPaint.setFakeBoldText(true);

        for (int i = 0; i < faces.length; i++) {
            FaceRectangle r = faces[i].faceRectangle;
            if (r == null) {
                continue;
            }
            canvas.drawRect(r.left, r.top, r.left + r.width, r.top + r.height, rectPaint);
            if (numbered) {
                // Above the box, or just inside it when the box touches the top edge.
                float textY = r.top - strokeWidth * 2 > textPaint.getTextSize()
                        ? r.top - strokeWidth * 2 : r.top + textPaint.getTextSize();
                canvas.drawText(String.valueOf(i + 1), r.left, textY, textPaint);
            }
        }
        return bitmap;
    }

    /**
     * Cuts the face out of originalBitmap with a margin of THUMBNAIL_MARGIN_RATIO on each side,
     * kept inside the image. Throws IllegalArgumentException when the rectangle lies outside the
     * image.
     */
    public static Bitmap generateFaceThumbnail(Bitmap originalBitmap, FaceRectangle faceRectangle) {
        int marginX = Math.round(faceRectangle.width * THUMBNAIL_MARGIN_RATIO);
        int marginY = Math.round(faceRectangle.height * THUMBNAIL_MARGIN_RATIO);
        int left = Math.max(0, faceRectangle.left - marginX);
        int top = Math.max(0, faceRectangle.top - marginY);
        int right = Math.min(originalBitmap.getWidth(), faceRectangle.left + faceRectangle.width + marginX);
        int bottom = Math.min(originalBitmap.getHeight(), faceRectangle.top + faceRectangle.height + marginY);
        if (right <= left || bottom <= top) {
            throw new IllegalArgumentException("Face rectangle outside the image: left=" + faceRectangle.left
                    + " top=" + faceRectangle.top + " width=" + faceRectangle.width + " height=" + faceRectangle.height);
        }
        return Bitmap.createBitmap(originalBitmap, left, top, right - left, bottom - top);
    }

    /**
     * The clockwise rotation in degrees that turns the image upright, 0 when the image has no EXIF
     * orientation or it cannot be read.
     */
    private static int getExifRotation(Uri imageUri, ContentResolver contentResolver) {
        try (InputStream exifStream = contentResolver.openInputStream(imageUri)) {
            if (exifStream == null) {
                return 0;
            }
            int orientation = new ExifInterface(exifStream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap rotateUpright(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
