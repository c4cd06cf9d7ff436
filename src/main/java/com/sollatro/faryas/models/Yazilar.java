/*
 * Holds five strings that the list adapters read for a row's title, author, date, body and image
 * link.
 */
package com.sollatro.faryas.models;

public class Yazilar {

    private String baslik, yazar, tarih, metin, link;

    /**
     * No setters exist, so an instance made here returns null from every getter, and the adapters
     * then show empty texts and only the placeholder image.
     */
    public Yazilar() {
    }

    public Yazilar(String baslik, String yazar, String tarih, String metin, String link) {
        this.baslik = baslik;
        this.yazar = yazar;
        this.tarih = tarih;
        this.metin = metin;
        this.link = link;
    }

    public String getBaslik() {
        return baslik;
    }

    public String getYazar() {
        return yazar;
    }

    public String getTarih() {
        return tarih;
    }

    public String getMetin() {
        return metin;
    }

    public  String getLink() {return link;}
}
