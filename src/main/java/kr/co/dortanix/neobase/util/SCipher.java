/*
 * Encrypts and decrypts strings through two wrappers: WEnc calls AESCipher, and WEncKeyStore calls
 * KeyStoreCipher with a Context. with() and withKeyStore() lazily create one outer SCipher and
 * cache one wrapper of each kind in static fields. All four operations lock the shared mObject, so
 * no two of them overlap. Blank input and any exception both return "", with the exception
 * reported to Crashlytics, so callers cannot tell a failure from empty input.
 */
package kr.co.dortanix.neobase.util;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.dortanix.neobase.cipher.AESCipher;
import kr.co.dortanix.neobase.cipher.KeyStoreCipher;

public class SCipher {

	/**
	 * One lock shared by both wrappers, so AES and KeyStore calls also wait on each other.
	 */
	private final static Object mObject = new Object();
	private static SCipher SINGLE_U;
	private static WEnc	 SINGLE_W;
	private static WEncKeyStore	 SINGLE_WKS;

	//SINGLETON
	private SCipher() { }

	/**
	 * KeyStore 로 사용불가
	 **/
	public static WEnc with() {
		// The outer instance is needed because WEnc is a non-static inner class and can only be
		// built through an SCipher.
		if (SINGLE_U == null) SINGLE_U = new SCipher();
		if (SINGLE_W == null) SINGLE_W = SINGLE_U.get();
		return SINGLE_W;
	}//end fun

	public static WEncKeyStore withKeyStore() {
		if (SINGLE_U == null) SINGLE_U = new SCipher();
		if (SINGLE_WKS == null) SINGLE_WKS = SINGLE_U.getKeyStore();
		return SINGLE_WKS;
	}//end fun
	//SINGLETON
	private WEnc get() {
		return new WEnc();
	}//end fun

	private WEncKeyStore getKeyStore() {
		return new WEncKeyStore();
	}//end fun

	/**
	 * AES 암호화/복호화를 위한 wrapper 클래스
	 */
	public class WEnc {
		private WEnc() {
		}

		public String setEnc(String value) {
			synchronized (mObject) {
				// Spaces are stripped before UString.isValid decides whether there is anything to
				// encrypt. A null value throws here, because replaceAll runs before the try.
				if (!UString.isValid(value.replaceAll(" ", ""))) return "";

				try {
					return AESCipher.INSTANCE.encrypt(value);
				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
					return "";
				}
			}
		}//end fun

		/**
		 * 복호화
		 */
		public String getDec(String value) {
			synchronized (mObject) {
				if (!UString.isValid(value.replaceAll(" ", ""))) return "";
				try {
					String ret = AESCipher.INSTANCE.decrypt(value);
					// A null result from decrypt is turned into "", matching the failure case.
					return (ret == null ? "" : ret);

				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
					return "";
				}

			}
		}//end fun
	}//end class

	/**
	 * KeyStore 암호화/복호화를 위한 wrapper 클래스
	 */
	public class WEncKeyStore {
		private WEncKeyStore() {
		}

		public String setEnc(Context context, String value) {
			synchronized (mObject) {
				if (!UString.isValid(value.replaceAll(" ", ""))) return "";

				try {
					return KeyStoreCipher.encrypt(context, value);
				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
					return "";
				}
			}
		}//end fun

		/**
		 * 복호화
		 */
		public String getDec(Context context, String value) {
			synchronized (mObject) {
				if (!UString.isValid(value.replaceAll(" ", ""))) return "";
				try {
					String ret = KeyStoreCipher.INSTANCE.decrypt(context, value);
					return (ret == null ? "" : ret);

				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
					return "";
				}

			}
		}//end fun
	}
}
