package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.ResultCallback

/** Where the entropy recovered from two shares is delivered. */
interface EntropyRequestSource : ResultCallback
