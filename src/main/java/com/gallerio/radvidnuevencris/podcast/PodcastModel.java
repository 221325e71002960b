package com.gallerio.radvidnuevencris.podcast;

/**
 * One podcast episode of the panel (GET podcasts/{id}); Gson fills the fields by their names.
 */
public class PodcastModel {
    /**
     * There are no setters: Gson fills these private fields directly, so each name must match its
     * JSON key.
     */
    private String pod_url;
    private String pod_desc;
    private String pod_titulo;
    private String pod_imagen;

    public String getPod_url() {
        return pod_url;
    }

    public String getPod_desc() {
        return pod_desc;
    }

    public String getPod_titulo() {
        return pod_titulo;
    }

    public String getPod_imagen() {
        return pod_imagen;
    }
}
