// Stand-in for the Firebase Kotlin entry object `com.google.firebase.ktx.Firebase` (not served).
// Its extensions (Firebase.remoteConfig) live beside the products they return.
package com.google.firebase.ktx

object Firebase
