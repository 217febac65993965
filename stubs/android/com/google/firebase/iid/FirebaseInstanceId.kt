// Stand-in for Firebase's push-token service, which needs a Firebase project and Google's servers:
// it hands out one id made on this device, the same for the life of the app's process.
package com.google.firebase.iid

import java.util.UUID

class FirebaseInstanceId private constructor() {
    /**
     * Never null, unlike the library's getToken().
     */
    val token: String = UUID.randomUUID().toString()

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
