/*
 * Pairs a text with an icon. toString returns the text, so a renderer shows it as the label while
 * ColorTableCellRenderer adds the icon.
 */
package Utiles.Plantillas.PantillaTabla;

import javax.swing.ImageIcon;

public class IconData {
    public String m_data;
    public ImageIcon m_icon;

    public IconData(String data, ImageIcon icon) {
        m_data = data;
        m_icon = icon;
    }

    public String toString() {
        return m_data;
    }
}
