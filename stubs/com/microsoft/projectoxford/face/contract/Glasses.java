/* Stand-in for the Microsoft Face API client (com.microsoft.projectoxford:face, not served on this
 * registry): the kinds of glasses a face may wear. */
package com.microsoft.projectoxford.face.contract;

public enum Glasses {
    NoGlasses, ReadingGlasses, Sunglasses, SwimmingGoggles
}
