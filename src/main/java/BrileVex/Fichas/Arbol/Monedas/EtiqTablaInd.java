/*
 * Holds ten untyped values, dat1 through dat10, in public fields that any caller can reassign.
 */
package BrileVex.Fichas.Arbol.Monedas;

class EtiqTablaInd {
    public Object dat1;
    public Object dat2;
    public Object dat3;
    public Object dat4;
    public Object dat5;
    public Object dat6;
    public Object dat7;
    public Object dat8;
    public Object dat9;
    public Object dat10;

    /**
     * Stores the arguments in order, the n-th parameter into datn, with no copying or checks, so
     * null values are kept.
     */
    public EtiqTablaInd(Object dat1, Object dat2, Object dat3, Object dat4, Object dat5, Object dat6, Object dat7, Object dat8, Object dat9, Object dat10) {
        this.dat1 = dat1;
        this.dat2 = dat2;
        this.dat3 = dat3;
        this.dat4 = dat4;
        this.dat5 = dat5;
        this.dat6 = dat6;
        this.dat7 = dat7;
        this.dat8 = dat8;
        this.dat9 = dat9;
        this.dat10 = dat10;
    }
}
