/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry). No service is called and no model is used: detect decodes the image and finds faces
 * plainly, as connected regions of skin-coloured pixels that stand out from the background (the mean
 * colour of the image's border), searched on a copy at most SEARCH_SIZE pixels long. Each sizeable
 * region is one face, largest first; its attributes are read from its pixels: texture gives the
 * age, brightness the gender, dark pixels across the eye band the glasses, bright non-skin pixels in
 * the mouth band the smile, the region's shape the head pose. A blank (uniform) image gives no face;
 * a stream that is not an image fails with ClientException, as the service rejects it. The endpoint
 * and key are taken but nothing is sent anywhere, and no landmarks are made. */
package com.microsoft.projectoxford.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.contract.FaceAttribute;
import com.microsoft.projectoxford.face.contract.FaceRectangle;
import com.microsoft.projectoxford.face.contract.Glasses;
import com.microsoft.projectoxford.face.contract.HeadPose;
import com.microsoft.projectoxford.face.rest.ClientException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FaceServiceRestClient implements FaceServiceClient {

    /** Longest side of the copy that is searched. */
    private static final int SEARCH_SIZE = 96;
    /** Sum of the channel differences from the background colour above which a pixel stands out. */
    private static final int BACKGROUND_DISTANCE = 60;

    public FaceServiceRestClient(String endpoint, String subscriptionKey) {
    }

    @Override
    public Face[] detect(InputStream imageStream, boolean returnFaceId, boolean returnFaceLandmarks,
                         FaceAttributeType[] returnFaceAttributes) throws ClientException {
        Bitmap image = BitmapFactory.decodeStream(imageStream);
        if (image == null) {
            throw new ClientException("InvalidImage: Decoding error, image format unsupported.");
        }
        float scale = Math.min(1f, (float) SEARCH_SIZE / Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, Math.round(image.getWidth() * scale));
        int h = Math.max(1, Math.round(image.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(image, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        float toImageX = (float) image.getWidth() / w;
        float toImageY = (float) image.getHeight() / h;

        int background = borderMean(pixels, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            skin[i] = isSkin(pixels[i]) && distance(pixels[i], background) > BACKGROUND_DISTANCE;
        }

        List<FaceAttributeType> wanted = returnFaceAttributes == null
                ? Collections.<FaceAttributeType>emptyList() : Arrays.asList(returnFaceAttributes);
        int minArea = Math.max(4, w * h / 100);
        List<Face> faces = new ArrayList<>();
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        for (int seed = 0; seed < pixels.length; seed++) {
            if (!skin[seed] || seen[seed]) {
                continue;
            }
            // Flood fill of the region (4 neighbours), summing what the attributes need.
            int top = 0;
            stack[top++] = seed;
            seen[seed] = true;
            int count = 0;
            int minX = w, minY = h, maxX = -1, maxY = -1;
            double sumX = 0, sumY = 0, sumXX = 0, sumYY = 0, sumXY = 0, sumLuma = 0, sumLuma2 = 0;
            while (top > 0) {
                int p = stack[--top];
                int x = p % w;
                int y = p / w;
                double luma = luma(pixels[p]);
                count++;
                sumX += x;
                sumY += y;
                sumXX += (double) x * x;
                sumYY += (double) y * y;
                sumXY += (double) x * y;
                sumLuma += luma;
                sumLuma2 += luma * luma;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] neighbours = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : neighbours) {
                    if (q >= 0 && skin[q] && !seen[q]) {
                        seen[q] = true;
                        stack[top++] = q;
                    }
                }
            }
            int boxW = maxX - minX + 1;
            int boxH = maxY - minY + 1;
            if (count < minArea || boxW < 3 || boxH < 3) {
                continue;
            }

            Face face = new Face();
            face.faceId = returnFaceId ? UUID.randomUUID() : null;
            face.faceRectangle = new FaceRectangle();
            face.faceRectangle.left = Math.round(minX * toImageX);
            face.faceRectangle.top = Math.round(minY * toImageY);
            face.faceRectangle.width = Math.min(image.getWidth(), Math.round((maxX + 1) * toImageX)) - face.faceRectangle.left;
            face.faceRectangle.height = Math.min(image.getHeight(), Math.round((maxY + 1) * toImageY)) - face.faceRectangle.top;

            if (!wanted.isEmpty()) {
                FaceAttribute attributes = new FaceAttribute();
                double meanLuma = sumLuma / count;
                if (wanted.contains(FaceAttributeType.Age)) {
                    // A smooth region reads young, a textured one old: 15 to 65 years.
                    double lumaDeviation = Math.sqrt(Math.max(0, sumLuma2 / count - meanLuma * meanLuma));
                    attributes.age = round1(15 + 50 * Math.min(1.0, lumaDeviation / 48));
                }
                if (wanted.contains(FaceAttributeType.Gender)) {
                    attributes.gender = meanLuma >= 150 ? "female" : "male";
                }
                if (wanted.contains(FaceAttributeType.Glasses)) {
                    // The eye band: a fifth to a half down the box, full width.
                    double dark = share(pixels, w, minX, maxX + 1, minY + boxH / 5, minY + boxH / 2, false);
                    attributes.glasses = dark >= 0.35 ? Glasses.Sunglasses
                            : dark >= 0.2 ? Glasses.ReadingGlasses : Glasses.NoGlasses;
                }
                if (wanted.contains(FaceAttributeType.Smile)) {
                    // The mouth band: two thirds to nine tenths down the box, middle half of its width.
                    double open = share(pixels, w, minX + boxW / 4, minX + 3 * boxW / 4,
                            minY + 2 * boxH / 3, minY + 9 * boxH / 10, true);
                    attributes.smile = Math.round(Math.min(1.0, open * 4) * 100) / 100.0;
                }
                if (wanted.contains(FaceAttributeType.HeadPose)) {
                    double cx = sumX / count;
                    double cy = sumY / count;
                    double mu20 = sumXX / count - cx * cx;
                    double mu02 = sumYY / count - cy * cy;
                    double mu11 = sumXY / count - cx * cy;
                    HeadPose pose = new HeadPose();
                    // Roll: the lean of the region's long axis from upright. Yaw and pitch: how far
                    // its weight lies off the box centre, sideways and up or down.
                    pose.roll = round1(Math.toDegrees(0.5 * Math.atan2(2 * mu11, mu02 - mu20)));
                    pose.yaw = round1((cx - (minX + maxX) / 2.0) / (boxW / 2.0) * 90);
                    pose.pitch = round1((cy - (minY + maxY) / 2.0) / (boxH / 2.0) * 90);
                    attributes.headPose = pose;
                }
                face.faceAttributes = attributes;
            }
            faces.add(face);
        }
        faces.sort((a, b) -> Integer.compare(b.faceRectangle.width * b.faceRectangle.height,
                a.faceRectangle.width * a.faceRectangle.height));
        return faces.toArray(new Face[0]);
    }

    /** Plain RGB skin rule: reddish, not too dark, with some spread between the channels. */
    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }

    private static double luma(int color) {
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** The mean colour of the outermost rows and columns. */
    private static int borderMean(int[] pixels, int w, int h) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /**
     * Share of the pixels in columns x0..x1 and rows y0..y1 (ends excluded) that are dark, or, with
     * brightNotSkin, bright and not skin-coloured (teeth, an open mouth).
     */
    private static double share(int[] pixels, int w, int x0, int x1, int y0, int y1, boolean brightNotSkin) {
        int n = 0, hits = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int c = pixels[y * w + x];
                double luma = luma(c);
                if (brightNotSkin ? luma >= 180 && !isSkin(c) : luma < 60) {
                    hits++;
                }
                n++;
            }
        }
        return n == 0 ? 0 : (double) hits / n;
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
