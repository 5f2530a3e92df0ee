package Utiles;

public class Formato {

    //corta el texto a lo mas en maximo caracteres
    public static String CortarTextoConMaximo(String texto, int maximo) {
        if (texto == null || texto.length() <= maximo) {
            return texto;
        }
        return texto.substring(0, maximo);
    }
}
