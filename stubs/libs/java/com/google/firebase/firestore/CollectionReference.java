// Stand-in for Cloud Firestore's CollectionReference (not served here): see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path, id);
    }

    /** Stores the data as a new document under a new id (ids grow in the order of adding). */
    public Task<DocumentReference> add(Object data) {
        // Real Firestore makes random ids, not ids ordered by adding.
        DocumentReference ref = document(db.newId());
        db.write(path, ref.id, FirebaseFirestore.toMap(data));
        return Tasks.forResult(ref);
    }
}
