/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): the attributes of a face; a field stays unset when its type was not asked for. */
package com.microsoft.projectoxford.face.contract;

public class FaceAttribute {
    public double age;
    /** "male" or "female" */
    public String gender;
    /** 0 to 1 */
    public double smile;
    public Glasses glasses;
    public HeadPose headPose;
}
