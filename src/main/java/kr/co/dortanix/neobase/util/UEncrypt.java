/*
 * Wraps AESCipher encryption and decryption behind a lazily created shared WEnc. Empty input or
 * any thrown exception becomes an empty string, and exceptions are recorded in Crashlytics.
 */
package kr.co.dortanix.neobase.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.dortanix.neobase.cipher.AESCipher;

public class UEncrypt {
    /**
     * Lock shared by both methods, so at most one encrypt or decrypt runs at a time across all
     * callers.
     */
    private static final Object mObject = new Object();

    private static UEncrypt SINGLE_U;
    private static WEnc SINGLE_W;

    public static WEnc with() {
        if(SINGLE_U ==null){ SINGLE_U =new UEncrypt();}
        if(SINGLE_W ==null){ SINGLE_W =SINGLE_U.get();}
        return SINGLE_W;
    }

    private UEncrypt() {
    }

    private WEnc get() {
        return new WEnc();
    }

    public class WEnc {
        private WEnc() {
        }

        public String setEnc(String strPlain) {
            String result ="";
            synchronized (mObject){
                // Per UString.isValid, null or "" returns "" without calling the cipher.
                if(UString.isValid(strPlain)==false){return result;}
                try {
                    result = AESCipher.INSTANCE.encrypt(strPlain);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                return result;
            }
        }

        public String getDec(String strEnc) {
            String result ="";
            synchronized (mObject){
                if(UString.isValid(strEnc)==false){return result;}
                try {
                    result = AESCipher.INSTANCE.decrypt(strEnc);
                    // A null result becomes "", so callers never get null. An empty result can
                    // mean empty input, a failure, or an empty plaintext.
                    if(result==null){result="";}
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                return result;
            }
        }
    }

}
