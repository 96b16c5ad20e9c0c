/*
 * Creates keys inside the Android Keystore under the shared Crypto.alias, either an RSA key pair
 * or an AES key. Nothing is returned; callers later fetch the keys by that alias through
 * KeysHelper. For the key pair, Crypto.hasMarshmallow chooses between KeyGenParameterSpec and the
 * older KeyPairGeneratorSpec, which needs a Context and certificate details.
 */
package com.main.rogerthat.pjsip.crypto

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Calendar

import javax.crypto.KeyGenerator
import javax.security.auth.x500.X500Principal

object KeyStoreHelper {
    internal fun generateAsymmetricKeys(context: Context) {
        val keyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        if (Crypto.hasMarshmallow) {
            initGeneratorWithKeyGenParameterSpec(keyPairGenerator)
        } else {
            initGeneratorWithKeyPairGeneratorSpec(keyPairGenerator, context)
        }
        keyPairGenerator.generateKeyPair()
    }

    internal fun generateSymmetricKey() {
        val keyGenerator =
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
        // CBC with PKCS7 padding matches Transformation.SYMMETRIC; the Keystore rejects a Cipher
        // that uses a mode or padding the key was not authorized for.
        val builder: KeyGenParameterSpec.Builder =
            KeyGenParameterSpec.Builder(
                Crypto.alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    private fun initGeneratorWithKeyGenParameterSpec(keyPairGenerator: KeyPairGenerator) {
        val builder: KeyGenParameterSpec.Builder =
            KeyGenParameterSpec.Builder(
                Crypto.alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        keyPairGenerator.initialize(builder.build())
    }

    private fun initGeneratorWithKeyPairGeneratorSpec(
        keyPairGenerator: KeyPairGenerator,
        context: Context
    ) {
        val start: Calendar = Calendar.getInstance()
        val end: Calendar = Calendar.getInstance()
        // The self-signed certificate is valid from now until 50 years later.
        end.add(Calendar.YEAR, 50)
        val builder: KeyPairGeneratorSpec.Builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(Crypto.alias)
            .setSubject(X500Principal("CN=" + Crypto.alias + " CA Certificate"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
            .setEndDate(end.time)
        keyPairGenerator.initialize(builder.build())
    }
}
