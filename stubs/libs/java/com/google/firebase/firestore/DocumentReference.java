// Stand-in for Cloud Firestore's DocumentReference (not served here): see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    final FirebaseFirestore db;
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    /** Reports the document now (even when it doesn't exist) and after each change of its fields. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(new FirebaseFirestore.Watch() {
            private boolean reported;
            private Map<String, Object> shown;

            @Override
            public Runnable check() {
                DocumentSnapshot s = db.snapshot(collection, id);
                if (reported && Objects.equals(shown, s.data)) return null;
                reported = true;
                shown = s.data;
                return () -> listener.onEvent(s, null);
            }
        });
    }
}
