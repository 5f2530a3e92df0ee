/*
 * Row holder with a title, two untyped values and two strings; the constructor copies each
 * argument into the public field of the same name, nulls included.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaC {
    public String titulo;
    public Object dat1;
    public Object dat2;
    public String dat3;
    public String dat4;

    public EtiqTablaC(String titulo, Object dat1, Object dat2, String dat3, String dat4) {
        this.titulo = titulo;
        this.dat1 = dat1;
        this.dat2 = dat2;
        this.dat3 = dat3;
        this.dat4 = dat4;
    }
}
