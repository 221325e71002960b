package com.gallerio.radvidnuevencris.models;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Exclude;

/**
 * One message of the live chat, as stored in the "Chat" collection. doc is the snapshot it was
 * read from (not stored): older pages are asked for before the oldest one's.
 */
public class Chat {
    /**
     * The implicit no-argument constructor and the public setters are what Firestore's toObject
     * uses to build a Chat from a document.
     */
    private String foto;
    private String nombre;
    private String mensaje;
    private long timestamp;
    private DocumentSnapshot doc;

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Exclude
    public DocumentSnapshot getDoc() {
        return doc;
    }

    public void setDoc(DocumentSnapshot doc) {
        this.doc = doc;
    }
}
