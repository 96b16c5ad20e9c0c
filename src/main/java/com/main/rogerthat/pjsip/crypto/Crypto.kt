package com.main.rogerthat.pjsip.crypto

import android.os.Build

/**
 * The key store settings KeyStoreHelper and KeysHelper share.
 */
object Crypto {
    const val alias = "rogerthat_sip_key"

    val hasMarshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** The symmetric (AES) key needs KeyGenParameterSpec, which starts with Marshmallow. */
    fun useSymmetric(): Boolean = hasMarshmallow
}
