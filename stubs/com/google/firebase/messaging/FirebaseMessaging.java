// Stand-in for Firebase Messaging (not served on Maven Central): whether auto-init is on (e), which a merged
// callback of the app's build checks before syncing topics; the app sends no messages here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean e() {
        return false;
    }
}
