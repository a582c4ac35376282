/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): a head's angles in degrees. */
package com.microsoft.projectoxford.face.contract;

public class HeadPose {
    public double roll;
    public double yaw;
    public double pitch;
}
