/*
 * Mutable dhikr entry holding an id, its text in libelle and its count in nbr. The no-argument
 * constructor and the setters let it be filled field by field. The adapters read libelle and nbr.
 */
package com.drabevel.sebha.Entities;

public class Theker {

    private int id;
    private String libelle;
    private int nbr;

    public Theker() {
    }

    public Theker(int id, String libelle, int nbr) {
        this.id = id;
        this.libelle = libelle;
        this.nbr = nbr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getNbr() {
        return nbr;
    }

    public void setNbr(int nbr) {
        this.nbr = nbr;
    }
}
