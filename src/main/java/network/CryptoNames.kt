package network

import accountlogin.LoginConfig

/** The login config's AES key that requests are encrypted and answers decrypted with (CryptoInterceptor). */
val LoginConfig.encryptionKey: String get() = getEncryptedKey()
