// Stand-in for Cloud Firestore's Transaction (not served here): reads now, writes when the
// function has returned (FirebaseFirestore.runTransaction).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore db;
    private final List<Object[]> writes = new ArrayList<>();

    Transaction(FirebaseFirestore db) {
        this.db = db;
    }

    /**
     * Unlike Firestore, this stub raises no error when a read follows a write in the same
     * transaction.
     */
    public DocumentSnapshot get(DocumentReference ref) throws FirebaseFirestoreException {
        return db.snapshot(ref.collection, ref.id);
    }

    public Transaction set(DocumentReference ref, Object data) {
        writes.add(new Object[] {ref, FirebaseFirestore.toMap(data)});
        return this;
    }

    public Transaction update(DocumentReference ref, String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        writes.add(new Object[] {ref, fields, true});
        return this;
    }

    @SuppressWarnings("unchecked")
    void commit() throws FirebaseFirestoreException {
        // Each write is stored as it is reached, so one failing update keeps the earlier ones,
        // unlike Firestore's all-or-none commit.
        for (Object[] w : writes) {
            DocumentReference ref = (DocumentReference) w[0];
            Map<String, Object> fields = (Map<String, Object>) w[1];
            if (w.length > 2) {
                DocumentSnapshot old = db.snapshot(ref.collection, ref.id);
                if (old.data == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + ref.id);
                Map<String, Object> merged = new HashMap<>(old.data);
                merged.putAll(fields);
                fields = merged;
            }
            db.write(ref.collection, ref.id, fields);
        }
    }
}
