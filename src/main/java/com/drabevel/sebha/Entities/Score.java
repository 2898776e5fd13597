/*
 * Immutable record of one score row: the database id, a type, a count in nombre, and the date and
 * time kept as the strings stored. Fields are set only by the constructor.
 */
package com.drabevel.sebha.Entities;

public class Score {

    private int id;
    private String type;
    private int nombre;
    private String date;
    private String heure;

    public Score(int id, String type, int nombre, String date, String heure) {
        this.id = id;
        this.type = type;
        this.nombre = nombre;
        this.date = date;
        this.heure = heure;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getNombre() {
        return nombre;
    }

    public String getDate() {
        return date;
    }

    public String getHeure() {
        return heure;
    }
}
