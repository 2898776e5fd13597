/*
 * Plain data holder for one settings row: an int id and six text values, with a getter and setter
 * for each field and a toString for logging. All values are kept as raw text and read back
 * unchanged. The history screen, for example, compares periode against "1jour", "3jours" and
 * "semaine" and treats any other value as 30 days.
 */
package com.drabevel.sebha.Entities;

public class Parameter {

    private int id;
    private String vibreur;
    /**
     * Holds a text code, not a number of days; HistoricFragment maps it to 1, 3, 7 or 30.
     */
    private String periode;
    private String coleur_primery;
    private String coleur_dark;
    private String coleur_light;
    private String bgimg;

    /**
     * Leaves id at 0 and every string null, so fields must be set before they are compared. For
     * example, getPeriode().equals in HistoricFragment throws on a null periode.
     */
    public Parameter() {
    }

    public Parameter(int id, String vibreur, String periode, String coleur_primery, String coleur_dark, String coleur_light, String bgimg) {
        this.id = id;
        this.vibreur = vibreur;
        this.periode = periode;
        this.coleur_primery = coleur_primery;
        this.coleur_dark = coleur_dark;
        this.coleur_light = coleur_light;
        this.bgimg = bgimg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVibreur() {
        return vibreur;
    }

    public void setVibreur(String vibreur) {
        this.vibreur = vibreur;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getColeur_primery() {
        return coleur_primery;
    }

    public void setColeur_primery(String coleur_primery) {
        this.coleur_primery = coleur_primery;
    }

    public String getColeur_dark() {
        return coleur_dark;
    }

    public void setColeur_dark(String coleur_dark) {
        this.coleur_dark = coleur_dark;
    }

    public String getColeur_light() {
        return coleur_light;
    }

    public void setColeur_light(String coleur_light) {
        this.coleur_light = coleur_light;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    @Override
    public String toString() {
        // vibreur is printed without quotes while the other strings are quoted, and a null field
        // prints as null.
        return "Parameter{" +
                "id=" + id +
                ", vibreur=" + vibreur +
                ", periode='" + periode + '\'' +
                ", coleur_primery='" + coleur_primery + '\'' +
                ", coleur_dark='" + coleur_dark + '\'' +
                ", coleur_light='" + coleur_light + '\'' +
                ", bgimg='" + bgimg + '\'' +
                '}';
    }
}
