package Utiles.Plantillas.PantillaTabla;

import java.awt.Color;

/**
 * Texto con su color. Con colores positivo, negativo y neutro el color sale del signo del valor,
 * escrito con coma decimal (por ejemplo " -0,50"); el valor booleano no cambia el color.
 */
public class ColorData {
    public String m_data;
    public Color m_color;

    public ColorData(String data, Color color) {
        m_data = data;
        m_color = color;
    }

    public ColorData(String data, Color pos, Color neg, Color neutral, boolean marcar) {
        m_data = data;
        m_color = neutral;
        try {
            double valor = Double.parseDouble(data.trim().replace(".", "").replace(',', '.'));
            m_color = valor > 0 ? pos : valor < 0 ? neg : neutral;
        } catch (NumberFormatException ex) {
            System.out.println("ColorData: valor no numerico " + data);
        }
    }

    public String toString() {
        return m_data;
    }
}
