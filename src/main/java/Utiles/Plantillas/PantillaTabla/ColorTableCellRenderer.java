/*
 * Runs the default renderer setup and then adds the icon of an IconData or the colour of a
 * ColorData.
 */
package Utiles.Plantillas.PantillaTabla;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dibuja ColorData con su color e IconData con su icono.
 */
public class ColorTableCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The icon is cleared for any other value because one renderer component is reused for
        // every cell.
        setIcon(value instanceof IconData ? ((IconData) value).m_icon : null);
        // Other values keep the foreground chosen by the default renderer.
        if (value instanceof ColorData) {
            setForeground(((ColorData) value).m_color);
        }
        return this;
    }
}
