package com.gallerio.radvidnuevencris.tipo_musica.musica;

/**
 * One music track of the panel (GET musica/{id}); Gson fills the fields by their names.
 */
public class MusicaModel {
    /**
     * There are no setters: Gson fills these private fields directly, so each name must match its
     * JSON key exactly.
     */
    private String musica_url;
    private String musica_desc;
    private String musica_titulo;
    private String musica_imagen;

    public String getMusica_url() {
        return musica_url;
    }

    public String getMusica_desc() {
        return musica_desc;
    }

    public String getMusica_titulo() {
        return musica_titulo;
    }

    public String getMusica_imagen() {
        return musica_imagen;
    }
}
