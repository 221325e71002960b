// Stand-in for Cloud Firestore's DocumentChange (not served here): a document new to a query's
// result and its index there.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type { ADDED }

    private final DocumentSnapshot document;
    private final int newIndex;

    DocumentChange(DocumentSnapshot document, int newIndex) {
        this.document = document;
        this.newIndex = newIndex;
    }

    /**
     * Never MODIFIED or REMOVED here, unlike Firestore.
     */
    public Type getType() {
        return Type.ADDED;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }

    public int getNewIndex() {
        return newIndex;
    }
}
