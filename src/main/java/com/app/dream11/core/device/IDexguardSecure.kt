package com.app.dream11.core.device

import common.Crypto

/** The cipher class the device info loads by reflection (built with its key); encrypts and decrypts the app's values. */
interface IDexguardSecure : Crypto
