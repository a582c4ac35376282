/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): the client interface, with the detect call and the attribute types the app asks for. */
package com.microsoft.projectoxford.face;

import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.rest.ClientException;

import java.io.InputStream;

public interface FaceServiceClient {

    enum FaceAttributeType {
        Age, Gender, Glasses, Smile, HeadPose
    }

    /**
     * Detects the faces in the image read from imageStream. Fails with ClientException when the
     * stream holds no decodable image.
     */
    Face[] detect(InputStream imageStream, boolean returnFaceId, boolean returnFaceLandmarks,
                  FaceAttributeType[] returnFaceAttributes) throws ClientException;
}
