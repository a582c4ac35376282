package kr.co.dortanix.neobase.util;

/**
 * Converts SGeoPoint coordinates between geographic WGS84 degrees and the Korean central-belt
 * Transverse Mercator grid on the same ellipsoid (origin 38N 127E, scale 1, false easting
 * 200000 m, false northing 500000 m).
 *
 * GEO: x is the longitude and y the latitude, in degrees. TM: x is the easting and y the
 * northing, in metres. z is carried over unchanged.
 *
 * The projection uses the Krueger series (terms to the third power of the third flattening),
 * which keeps it well under a millimetre across Korea in both directions.
 */
public class SGeoTrans {
    public static final int GEO = 0;
    public static final int TM = 1;

    // WGS84 ellipsoid
    private static final double A_AXIS = 6378137.0;
    private static final double FLATTENING = 1.0 / 298.257223563;

    // Central belt
    private static final double LAT0_DEG = 38.0;
    private static final double LON0_DEG = 127.0;
    private static final double K0 = 1.0;
    private static final double FALSE_EASTING = 200000.0;
    private static final double FALSE_NORTHING = 500000.0;

    private static final double N3 = FLATTENING / (2.0 - FLATTENING);
    // Radius of the rectifying sphere
    private static final double RECT_A = A_AXIS / (1.0 + N3) * (1.0 + N3 * N3 / 4.0 + N3 * N3 * N3 * N3 / 64.0);
    // First eccentricity, written through n: 2 sqrt(n) / (1 + n)
    private static final double ECC = 2.0 * Math.sqrt(N3) / (1.0 + N3);

    private static final double[] ALPHA = {
            N3 / 2.0 - 2.0 * N3 * N3 / 3.0 + 5.0 * N3 * N3 * N3 / 16.0,
            13.0 * N3 * N3 / 48.0 - 3.0 * N3 * N3 * N3 / 5.0,
            61.0 * N3 * N3 * N3 / 240.0
    };
    private static final double[] BETA = {
            N3 / 2.0 - 2.0 * N3 * N3 / 3.0 + 37.0 * N3 * N3 * N3 / 96.0,
            N3 * N3 / 48.0 + N3 * N3 * N3 / 15.0,
            17.0 * N3 * N3 * N3 / 480.0
    };
    private static final double[] DELTA = {
            2.0 * N3 - 2.0 * N3 * N3 / 3.0 - 2.0 * N3 * N3 * N3,
            7.0 * N3 * N3 / 3.0 - 8.0 * N3 * N3 * N3 / 5.0,
            56.0 * N3 * N3 * N3 / 15.0
    };

    // Northing of the origin latitude on the central meridian, before the false northing
    private static final double ORIGIN_NORTHING = K0 * RECT_A * meridianXi(Math.toRadians(LAT0_DEG));

    private SGeoTrans() { }

    /**
     * Returns a new point with ptIn converted from inType to outType; the same type gives a copy.
     */
    public static SGeoPoint convert(int inType, int outType, SGeoPoint ptIn) {
        checkType(inType);
        checkType(outType);
        if (inType == outType) {
            return new SGeoPoint(ptIn.x, ptIn.y, ptIn.z);
        }
        if (inType == GEO) {
            return geoToTm(ptIn);
        }
        return tmToGeo(ptIn);
    }//end fun

    private static void checkType(int type) {
        if (type != GEO && type != TM) {
            throw new IllegalArgumentException("Unknown coordinate type: " + type);
        }
    }

    private static SGeoPoint geoToTm(SGeoPoint geo) {
        double phi = Math.toRadians(geo.y);
        double dLambda = Math.toRadians(geo.x - LON0_DEG);

        double t = conformalTan(phi);
        double xiP = Math.atan2(t, Math.cos(dLambda));
        double etaP = atanh(Math.sin(dLambda) / Math.sqrt(1.0 + t * t));

        double xi = xiP;
        double eta = etaP;
        for (int j = 1; j <= ALPHA.length; j++) {
            xi += ALPHA[j - 1] * Math.sin(2 * j * xiP) * Math.cosh(2 * j * etaP);
            eta += ALPHA[j - 1] * Math.cos(2 * j * xiP) * Math.sinh(2 * j * etaP);
        }

        double easting = FALSE_EASTING + K0 * RECT_A * eta;
        double northing = FALSE_NORTHING + K0 * RECT_A * xi - ORIGIN_NORTHING;
        return new SGeoPoint(easting, northing, geo.z);
    }

    private static SGeoPoint tmToGeo(SGeoPoint tm) {
        double xi = (tm.y - FALSE_NORTHING + ORIGIN_NORTHING) / (K0 * RECT_A);
        double eta = (tm.x - FALSE_EASTING) / (K0 * RECT_A);

        double xiP = xi;
        double etaP = eta;
        for (int j = 1; j <= BETA.length; j++) {
            xiP -= BETA[j - 1] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
            etaP -= BETA[j - 1] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
        }

        double chi = Math.asin(Math.sin(xiP) / Math.cosh(etaP));
        double phi = chi;
        for (int j = 1; j <= DELTA.length; j++) {
            phi += DELTA[j - 1] * Math.sin(2 * j * chi);
        }
        double dLambda = Math.atan2(Math.sinh(etaP), Math.cos(xiP));

        return new SGeoPoint(LON0_DEG + Math.toDegrees(dLambda), Math.toDegrees(phi), tm.z);
    }

    /**
     * Tangent of the conformal latitude for the geodetic latitude phi.
     */
    private static double conformalTan(double phi) {
        double sinPhi = Math.sin(phi);
        return Math.sinh(atanh(sinPhi) - ECC * atanh(ECC * sinPhi));
    }

    /**
     * xi of a point on the central meridian at latitude phi (its northing over the rectifying
     * radius).
     */
    private static double meridianXi(double phi) {
        double xiP = Math.atan(conformalTan(phi));
        double xi = xiP;
        for (int j = 1; j <= ALPHA.length; j++) {
            xi += ALPHA[j - 1] * Math.sin(2 * j * xiP);
        }
        return xi;
    }

    private static double atanh(double x) {
        return 0.5 * Math.log((1.0 + x) / (1.0 - x));
    }
}
