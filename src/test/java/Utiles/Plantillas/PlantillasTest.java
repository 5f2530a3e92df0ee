/*
 * Checks the table template helpers: CaractData's named colours, ColorData's choice of colour by
 * the sign of comma-decimal text, ColorTableCellRenderer for icon and coloured cells, and text
 * cutting in Formato.
 */
package Utiles.Plantillas;

import Utiles.Formato;
import Utiles.Plantillas.PantillaTabla.CaractData;
import Utiles.Plantillas.PantillaTabla.ColorData;
import Utiles.Plantillas.PantillaTabla.ColorTableCellRenderer;
import Utiles.Plantillas.PantillaTabla.IconData;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import static org.junit.Assert.*;

public class PlantillasTest {

    @Test
    public void coloresDelColorData() {
        // Building a CaractData fills the table that the static getColor reads. Each entry is
        // name=r,g,b, and entries are separated by ";".
        new CaractData("fondo=20,18,67; varPos=0,255,0");
        assertEquals(new Color(20, 18, 67), CaractData.getColor("fondo"));
        assertEquals(new Color(0, 255, 0), CaractData.getColor("varPos"));
        // A name not in the table gives white.
        assertEquals(Color.white, CaractData.getColor("noexiste"));
    }

    @Test
    public void colorPorSignoConComaDecimal() {
        // The sign is read with a comma as the decimal mark. Negative text gets the second colour
        // and positive text the first.
        assertEquals(Color.red, new ColorData(" -0,50", Color.green, Color.red, Color.white, false).m_color);
        assertEquals(Color.green, new ColorData("1.023,45", Color.green, Color.red, Color.white, false).m_color);
        // Zero and text that isn't numeric ("--") both get the third colour.
        assertEquals(Color.white, new ColorData("0,00", Color.green, Color.red, Color.white, false).m_color);
        assertEquals(Color.white, new ColorData("--", Color.green, Color.red, Color.white, false).m_color);
    }

    @Test
    public void rendererDibujaColorEIcono() {
        JTable tabla = new JTable(1, 1);
        ColorTableCellRenderer r = new ColorTableCellRenderer();
        ImageIcon icono = new ImageIcon("img/up.gif");
        // For IconData the renderer shows that same icon instance.
        assertSame(icono, ((JLabel) r.getTableCellRendererComponent(tabla, new IconData("", icono), false, false, 0, 0)).getIcon());
        JLabel texto = (JLabel) r.getTableCellRendererComponent(tabla, new ColorData("DOLAR", Color.yellow), false, false, 0, 0);
        assertNull(texto.getIcon());
        assertEquals("DOLAR", texto.getText());
        // For ColorData the renderer shows the text with no icon, in the given colour.
        assertEquals(Color.yellow, texto.getForeground());
    }

    @Test
    public void cortarTexto() {
        // Cuts text to at most the given number of characters and leaves shorter text unchanged.
        assertEquals("abc", Formato.CortarTextoConMaximo("abcdef", 3));
        assertEquals("ab", Formato.CortarTextoConMaximo("ab", 3));
    }
}
