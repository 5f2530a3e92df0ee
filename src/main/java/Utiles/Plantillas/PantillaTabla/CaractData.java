package Utiles.Plantillas.PantillaTabla;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

/**
 * Colores del colorData del XML de indicadores, con la forma "nombre=r,g,b;nombre=r,g,b"
 * (fondo, string, string2, varPos, varNeg).
 */
public class CaractData {
    static HashMap<String, Color> colores = new HashMap<String, Color>();
    static Font fuente = new Font("Arial", Font.BOLD, 11);

    public CaractData(String colorData) {
        for (String par : String.valueOf(colorData).split(";")) {
            String[] nomValor = par.split("=");
            if (nomValor.length == 2) {
                String[] rgb = nomValor[1].split(",");
                colores.put(nomValor[0].trim(), new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim())));
            }
        }
    }

    //color con ese nombre; blanco si el colorData no lo trae
    public static Color getColor(String nombre) {
        Color c = colores.get(nombre);
        return c == null ? Color.white : c;
    }

    public static Font getFuente() {
        return fuente;
    }
}
