/*
 * Mutable x, y, z coordinate holder; the two-argument constructor sets z to 0, and convertGeoPoint
 * hands conversion between int-coded coordinate types to SGeoTrans.convert.
 */
package kr.co.dortanix.neobase.util;

 /***
	  * GeoPoint Struct class
	  * x,y,z
	  */

 public class SGeoPoint {
		 // GeoPoint Struct
		 public double x;
		 public double y;
		 public double z;

		 public SGeoPoint() {
		 }

		 public SGeoPoint(double xx, double yy) {
			 x = xx;
			 y = yy;
			 z = 0;
		 }

		 public SGeoPoint(double xx, double yy, double zz) {
			 x = xx;
			 y = yy;
			 z = zz;
		 }

		 public static SGeoPoint convertGeoPoint(int nInType, int nOutType, SGeoPoint ptIn) {
			 return SGeoTrans.convert(nInType, nOutType, ptIn);
		 }
 }
