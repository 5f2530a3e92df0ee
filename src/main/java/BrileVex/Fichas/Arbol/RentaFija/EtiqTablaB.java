/*
 * Row holder for a title and five untyped values, dat1 to dat5, all public and set by the
 * constructor with the arguments as given.
 */
package BrileVex.Fichas.Arbol.RentaFija;

class EtiqTablaB {
    public String titulo;
    public Object dat1;
    public Object dat2;
    public Object dat3;
    public Object dat4;
    public Object dat5;

    public EtiqTablaB(String titulo, Object dat1, Object dat2, Object dat3, Object dat4, Object dat5) {
        this.titulo = titulo;
        this.dat1 = dat1;
        this.dat2 = dat2;
        this.dat3 = dat3;
        this.dat4 = dat4;
        this.dat5 = dat5;
    }
}
