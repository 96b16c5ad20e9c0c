/*
 * Cipher transformation strings "RSA/ECB/PKCS1Padding" and "AES/CBC/PKCS7Padding", matching the
 * modes and paddings KeyStoreHelper authorizes for each key type.
 */
package com.main.rogerthat.pjsip.crypto

import android.security.keystore.KeyProperties

enum class Transformation(val type: String) {
    ASYMMETRIC(KeyProperties.KEY_ALGORITHM_RSA + "/" + KeyProperties.BLOCK_MODE_ECB + "/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1), SYMMETRIC(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
}
