package kr.co.dortanix.neobase.cipher

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM under a key kept in the Android KeyStore of this device (alias [KEY_ALIAS]).
 *
 * The output is the Base64 text (NO_WRAP) of the 12-byte IV followed by the cipher bytes and
 * tag. The key never leaves the device, so only text encrypted on the same device decrypts.
 * Where the host has no AndroidKeyStore (or runs below API 23) every call throws, and the
 * callers (SCipher) return "".
 */
object KeyStoreCipher {
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "kr.co.dortanix.neobase.KeyStoreCipher"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_LENGTH_BIT = 128

    /**
     * Encrypts the UTF-8 bytes of [plainText]; a new key is created under the alias on first use.
     */
    @JvmStatic
    fun encrypt(context: Context, plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val iv = cipher.iv
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        val out = ByteArray(iv.size + encrypted.size)
        System.arraycopy(iv, 0, out, 0, iv.size)
        System.arraycopy(encrypted, 0, out, iv.size, encrypted.size)
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    /**
     * Decrypts text made by [encrypt] on this device. Throws when there is no key under the alias
     * or the text was not made under it.
     */
    fun decrypt(context: Context, encText: String): String? {
        val data = Base64.decode(encText, Base64.NO_WRAP)
        if (data.size <= IV_LENGTH) {
            throw IllegalArgumentException("Cipher text too short")
        }
        val key = loadKeyStore().getKey(KEY_ALIAS, null) as? SecretKey
            ?: throw KeyStoreException("No key under alias $KEY_ALIAS")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BIT, data, 0, IV_LENGTH))
        val decrypted = cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
        return String(decrypted, Charsets.UTF_8)
    }

    private fun loadKeyStore(): KeyStore {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw KeyStoreException("AES keys in the Android KeyStore need API 23")
        }
        // Throws KeyStoreException where the host has no AndroidKeyStore provider.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        return keyStore
    }

    private fun getOrCreateKey(): SecretKey {
        val keyStore = loadKeyStore()
        val existing = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
        if (existing != null) return existing

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return keyGenerator.generateKey()
    }
}
