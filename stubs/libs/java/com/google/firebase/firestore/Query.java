// Stand-in for Cloud Firestore's Query (not served here): see FirebaseFirestore. Documents are
// ordered by the orderBy field (ascending, the one direction the app asks for), then by id.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING }

    final FirebaseFirestore db;
    final String path;
    private String field;
    private DocumentSnapshot end;
    private long limitToLast = -1;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.field = field;
        q.end = end;
        q.limitToLast = limitToLast;
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.field = field;
        return q;
    }

    /** Keeps only the documents ordered before this one. */
    public Query endBefore(DocumentSnapshot snapshot) {
        Query q = copy();
        q.end = snapshot;
        return q;
    }

    /** Keeps only the last n documents of the order. */
    public Query limitToLast(long n) {
        Query q = copy();
        q.limitToLast = n;
        return q;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        if (field != null) {
            Comparable x = (Comparable) a.data.get(field);
            Comparable y = (Comparable) b.data.get(field);
            // Documents lacking the field sort first here, while Firestore leaves them out of an
            // ordered query.
            int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            if (c != 0) return c;
        }
        return a.id.compareTo(b.id);
    }

    List<DocumentSnapshot> run() {
        List<DocumentSnapshot> docs = db.documents(path);
        Collections.sort(docs, (Comparator<DocumentSnapshot>) this::compare);
        List<DocumentSnapshot> kept = new ArrayList<>();
        for (DocumentSnapshot d : docs) {
            if (end == null || compare(d, end) < 0) kept.add(d);
        }
        // No orderBy is required here, while Firestore rejects limitToLast without one.
        if (limitToLast >= 0 && kept.size() > limitToLast) {
            kept = kept.subList(kept.size() - (int) limitToLast, kept.size());
        }
        return kept;
    }

    /**
     * Reports the result now (even when empty) and again whenever it changes: each document new
     * to the result comes as an ADDED change with its index in the new result.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(new FirebaseFirestore.Watch() {
            private List<String> shown;

            @Override
            public Runnable check() {
                List<DocumentSnapshot> docs = run();
                List<String> ids = new ArrayList<>();
                List<DocumentChange> changes = new ArrayList<>();
                for (int i = 0; i < docs.size(); i++) {
                    ids.add(docs.get(i).id);
                    if (shown == null || !shown.contains(docs.get(i).id)) {
                        changes.add(new DocumentChange(docs.get(i), i));
                    }
                }
                if (ids.equals(shown)) return null;
                shown = ids;
                QuerySnapshot snapshot = new QuerySnapshot(changes);
                return () -> listener.onEvent(snapshot, null);
            }
        });
    }
}
