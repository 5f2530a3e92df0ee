/*
 * Holds a pair of untyped values, set by the constructor and exposed as public fields.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaB {
    public Object dat1;
    public Object dat2;

    public EtiqTablaB(Object dat1, Object dat2) {
        this.dat1 = dat1;
        this.dat2 = dat2;
    }
}
