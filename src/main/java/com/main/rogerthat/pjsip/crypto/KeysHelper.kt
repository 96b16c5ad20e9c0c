/*
 * Fetches Keystore keys stored under Crypto.alias, using one AndroidKeyStore instance that is
 * loaded when the object is first accessed. When Crypto.useSymmetric() is true, the same secret
 * key serves both purposes. Otherwise DECRYPT returns the private key and ENCRYPT returns the
 * public key from the stored certificate.
 */
package com.main.rogerthat.pjsip.crypto

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableEntryException

object KeysHelper {
    @Throws(
        KeyStoreException::class,
        UnrecoverableEntryException::class,
        NoSuchAlgorithmException::class
    )
    internal fun getKey(purpose: Purpose): Key {
        val key: Key
        if (Crypto.useSymmetric()) {
            val entry = keyStore.getEntry(Crypto.alias, null)
            key = (entry as KeyStore.SecretKeyEntry).secretKey
        } else {
            when (purpose) {
                Purpose.DECRYPT -> key = keyStore.getKey(Crypto.alias, null) as PrivateKey
                Purpose.ENCRYPT -> key = keyStore.getCertificate(Crypto.alias).publicKey
            }
        }
        return key
    }

    enum class Purpose {
        DECRYPT, ENCRYPT
    }

    private val keyStore: KeyStore

    init {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The store must be loaded before any lookup; AndroidKeyStore takes no input stream, so
        // null is passed.
        keyStore.load(null)
    }
}
