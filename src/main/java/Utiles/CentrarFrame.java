package Utiles;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Punto en que una ventana del tamaño dado queda centrada en la pantalla.
 */
public class CentrarFrame extends Point {

    public CentrarFrame(Dimension tamano) {
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        x = (pantalla.width - tamano.width) / 2;
        y = (pantalla.height - tamano.height) / 2;
    }
}
