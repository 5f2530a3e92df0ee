/*
 * Row holder pairing a title and a string with two untyped values named dat3 and dat4, each stored
 * unchanged by the constructor.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaCIGlobales {
    public String titulo;
    public String dat1;
    public Object dat3;
    public Object dat4;

    public EtiqTablaCIGlobales(String titulo, String dat1, Object dat3, Object dat4) {
        this.titulo = titulo;
        this.dat1 = dat1;
        this.dat3 = dat3;
        this.dat4 = dat4;
    }
}
