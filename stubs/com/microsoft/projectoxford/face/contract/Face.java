/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): one detected face. */
package com.microsoft.projectoxford.face.contract;

import java.util.UUID;

public class Face {
    public UUID faceId;
    public FaceRectangle faceRectangle;
    public FaceAttribute faceAttributes;
}
