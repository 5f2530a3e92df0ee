/*
 * Row holder with a title and seven untyped values named dat1, dat2 and dat4 through dat8, all
 * public.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaE {
    public String titulo;
    public Object dat1;
    public Object dat2;
    public Object dat4;
    public Object dat5;
    public Object dat6;
    public Object dat7;
    public Object dat8;

    /**
     * Copies each argument into its same-named field unchanged; there is no dat3 parameter or
     * field.
     */
    public EtiqTablaE(String titulo, Object dat1, Object dat2, Object dat4, Object dat5, Object dat6, Object dat7, Object dat8) {
        this.titulo = titulo;
        this.dat1 = dat1;
        this.dat2 = dat2;
        this.dat4 = dat4;
        this.dat5 = dat5;
        this.dat6 = dat6;
        this.dat7 = dat7;
        this.dat8 = dat8;
    }
}
