/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): a face's box, in pixels of the image that was sent. */
package com.microsoft.projectoxford.face.contract;

public class FaceRectangle {
    public int left;
    public int top;
    public int width;
    public int height;
}
