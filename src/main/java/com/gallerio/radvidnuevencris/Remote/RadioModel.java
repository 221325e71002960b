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
    public String getRadio_url_rss() { return radio_url_rss; }
    public String getRadio_web() { return radio_web; }
    public String getRadio_video() { return radio_video; }
    public String getRadio_youtube() { return radio_youtube; }
    public String getRadio_instagram() { return radio_instagram; }
    public String getRadio_whatsapp() { return radio_whatsapp; }
    public String getRadio_facebook_url() { return radio_facebook_url; }
    public String getRadio_facebook_id() { return radio_facebook_id; }
    public String getRadio_menu_nicio() { return radio_menu_nicio; }
    public String getRadio_menu_noticias() { return radio_menu_noticias; }
    public String getRadio_menu_programas() { return radio_menu_programas; }
    public String getRadio_menu_mensajes() { return radio_menu_mensajes; }
    public String getRadio_fondo() { return radio_fondo; }
    public String getRadio_fondo_color() { return radio_fondo_color; }
    public String getRadio_splash() { return radio_splash; }
    public String getRadio_splash_color() { return radio_splash_color; }
    public String getRadio_default() { return radio_default; }
    public String getRadio_title() { return radio_title; }
    public ArrayList<Multiradio> getMultiradio() { return multiradio; }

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
        public String getMultiradio_nombre() { return multiradio_nombre; }
        public String getMultiradio_descripcion() { return multiradio_descripcion; }
        public String getMultiradio_imagen() { return multiradio_imagen; }
    }
}
