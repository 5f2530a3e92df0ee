/*
 * Holds one table row as a title string plus ten untyped values, named dat1 and dat3 through
 * dat11, all in public mutable fields.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaA {
    public String titulo;
    public Object dat1;
    public Object dat3;
    public Object dat4;
    public Object dat5;
    public Object dat6;
    public Object dat7;
    public Object dat8;
    public Object dat9;
    public Object dat10;
    public Object dat11;
    
    /**
     * Assigns each argument to the field of the same name, with no checks or conversion, so null
     * arguments stay null.
     */
    public EtiqTablaA(String titulo, Object dat1, Object dat3, Object dat4, Object dat5, Object dat6, Object dat7, Object dat8, Object dat9, Object dat10, Object dat11) {
        this.titulo = titulo;
        this.dat1 = dat1;
        this.dat3 = dat3;
        this.dat4 = dat4;
        this.dat5 = dat5;
        this.dat6 = dat6;
        this.dat7 = dat7;
        this.dat8 = dat8;
        this.dat9 = dat9;
        this.dat10 = dat10;
        this.dat11 = dat11;
    }
}
