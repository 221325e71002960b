package com.gallerio.radvidnuevencris.Remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The station record of the radio panel (GET radio/{id}). Gson fills it from JSON fields of the
 * same names; it travels in intents and fragment arguments as a Parcelable.
 */
public class RadioModel implements Parcelable {
    private String radio_url;
    private String radio_url_rss;
    private String radio_web;
    private String radio_video;
    private String radio_youtube;
    private String radio_instagram;
    private String radio_whatsapp;
    private String radio_facebook_url;
    private String radio_facebook_id;
    private String radio_menu_nicio;
    private String radio_menu_noticias;
    private String radio_menu_programas;
    private String radio_menu_mensajes;
    private String radio_fondo;
    private String radio_fondo_color;
    private String radio_splash;
    private String radio_splash_color;
    private String radio_default;
    private String radio_title;
    private ArrayList<Multiradio> multiradio = new ArrayList<>();

    public RadioModel() {
    }

    protected RadioModel(Parcel in) {
        radio_url = in.readString();
        radio_url_rss = in.readString();
        radio_web = in.readString();
        radio_video = in.readString();
        radio_youtube = in.readString();
        radio_instagram = in.readString();
        radio_whatsapp = in.readString();
        radio_facebook_url = in.readString();
        radio_facebook_id = in.readString();
        radio_menu_nicio = in.readString();
        radio_menu_noticias = in.readString();
        radio_menu_programas = in.readString();
        radio_menu_mensajes = in.readString();
        radio_fondo = in.readString();
        radio_fondo_color = in.readString();
        radio_splash = in.readString();
        radio_splash_color = in.readString();
        radio_default = in.readString();
        radio_title = in.readString();
        multiradio = in.createTypedArrayList(Multiradio.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(radio_url);
        dest.writeString(radio_url_rss);
        dest.writeString(radio_web);
        dest.writeString(radio_video);
        dest.writeString(radio_youtube);
        dest.writeString(radio_instagram);
        dest.writeString(radio_whatsapp);
        dest.writeString(radio_facebook_url);
        dest.writeString(radio_facebook_id);
        dest.writeString(radio_menu_nicio);
        dest.writeString(radio_menu_noticias);
        dest.writeString(radio_menu_programas);
        dest.writeString(radio_menu_mensajes);
        dest.writeString(radio_fondo);
        dest.writeString(radio_fondo_color);
        dest.writeString(radio_splash);
        dest.writeString(radio_splash_color);
        dest.writeString(radio_default);
        dest.writeString(radio_title);
        dest.writeTypedList(multiradio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RadioModel> CREATOR = new Creator<RadioModel>() {
        @Override
        public RadioModel createFromParcel(Parcel in) {
            return new RadioModel(in);
        }

        @Override
        public RadioModel[] newArray(int size) {
            return new RadioModel[size];
        }
    };

    public String getRadio_url() { return radio_url; }
    public void setRadio_url(String radio_url) { this.radio_url = radio_url; }

    public String getRadio_url_rss() { return radio_url_rss; }
    public void setRadio_url_rss(String radio_url_rss) { this.radio_url_rss = radio_url_rss; }

    public String getRadio_web() { return radio_web; }
    public void setRadio_web(String radio_web) { this.radio_web = radio_web; }

    public String getRadio_video() { return radio_video; }
    public void setRadio_video(String radio_video) { this.radio_video = radio_video; }

    public String getRadio_youtube() { return radio_youtube; }
    public void setRadio_youtube(String radio_youtube) { this.radio_youtube = radio_youtube; }

    public String getRadio_instagram() { return radio_instagram; }
    public void setRadio_instagram(String radio_instagram) { this.radio_instagram = radio_instagram; }

    public String getRadio_whatsapp() { return radio_whatsapp; }
    public void setRadio_whatsapp(String radio_whatsapp) { this.radio_whatsapp = radio_whatsapp; }

    public String getRadio_facebook_url() { return radio_facebook_url; }
    public void setRadio_facebook_url(String radio_facebook_url) { this.radio_facebook_url = radio_facebook_url; }

    public String getRadio_facebook_id() { return radio_facebook_id; }
    public void setRadio_facebook_id(String radio_facebook_id) { this.radio_facebook_id = radio_facebook_id; }

    public String getRadio_menu_nicio() { return radio_menu_nicio; }
    public void setRadio_menu_nicio(String radio_menu_nicio) { this.radio_menu_nicio = radio_menu_nicio; }

    public String getRadio_menu_noticias() { return radio_menu_noticias; }
    public void setRadio_menu_noticias(String radio_menu_noticias) { this.radio_menu_noticias = radio_menu_noticias; }

    public String getRadio_menu_programas() { return radio_menu_programas; }
    public void setRadio_menu_programas(String radio_menu_programas) { this.radio_menu_programas = radio_menu_programas; }

    public String getRadio_menu_mensajes() { return radio_menu_mensajes; }
    public void setRadio_menu_mensajes(String radio_menu_mensajes) { this.radio_menu_mensajes = radio_menu_mensajes; }

    public String getRadio_fondo() { return radio_fondo; }
    public void setRadio_fondo(String radio_fondo) { this.radio_fondo = radio_fondo; }

    public String getRadio_fondo_color() { return radio_fondo_color; }
    public void setRadio_fondo_color(String radio_fondo_color) { this.radio_fondo_color = radio_fondo_color; }

    public String getRadio_splash() { return radio_splash; }
    public void setRadio_splash(String radio_splash) { this.radio_splash = radio_splash; }

    public String getRadio_splash_color() { return radio_splash_color; }
    public void setRadio_splash_color(String radio_splash_color) { this.radio_splash_color = radio_splash_color; }

    public String getRadio_default() { return radio_default; }
    public void setRadio_default(String radio_default) { this.radio_default = radio_default; }

    public String getRadio_title() { return radio_title; }
    public void setRadio_title(String radio_title) { this.radio_title = radio_title; }

    public ArrayList<Multiradio> getMultiradio() { return multiradio; }
    public void setMultiradio(ArrayList<Multiradio> multiradio) { this.multiradio = multiradio; }

    /** One of the station's channels, shown in the multiradio pager. */
    public static class Multiradio implements Parcelable {
        private String multiradio_url;
        private String multiradio_nombre;
        private String multiradio_descripcion;
        private String multiradio_imagen;

        public Multiradio() {
        }

        protected Multiradio(Parcel in) {
            multiradio_url = in.readString();
            multiradio_nombre = in.readString();
            multiradio_descripcion = in.readString();
            multiradio_imagen = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(multiradio_url);
            dest.writeString(multiradio_nombre);
            dest.writeString(multiradio_descripcion);
            dest.writeString(multiradio_imagen);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Multiradio> CREATOR = new Creator<Multiradio>() {
            @Override
            public Multiradio createFromParcel(Parcel in) {
                return new Multiradio(in);
            }

            @Override
            public Multiradio[] newArray(int size) {
                return new Multiradio[size];
            }
        };

        public String getMultiradio_url() { return multiradio_url; }
        public void setMultiradio_url(String multiradio_url) { this.multiradio_url = multiradio_url; }

        public String getMultiradio_nombre() { return multiradio_nombre; }
        public void setMultiradio_nombre(String multiradio_nombre) { this.multiradio_nombre = multiradio_nombre; }

        public String getMultiradio_descripcion() { return multiradio_descripcion; }
        public void setMultiradio_descripcion(String multiradio_descripcion) { this.multiradio_descripcion = multiradio_descripcion; }

        public String getMultiradio_imagen() { return multiradio_imagen; }
        public void setMultiradio_imagen(String multiradio_imagen) { this.multiradio_imagen = multiradio_imagen; }
    }
}
