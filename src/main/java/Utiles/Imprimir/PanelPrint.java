/*
 * Splits the text into lines once, at construction. The button opens the print dialog and prints
 * this panel as its own Printable. print pages the lines by how many fit in the imageable height
 * at the font's line height.
 */
package Utiles.Imprimir;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel con un boton que imprime el texto (lineas separadas por <br> o saltos de linea) con la
 * fuente dada.
 */
public class PanelPrint extends JPanel implements Printable {
    public String[] lineas;
    Font fuente;
    JButton bImprimir = new JButton("Imprimir");

    public PanelPrint(String texto, Font fuente) {
        // String.valueOf turns a null text into "null". The regex splits on "<br>", "\n" and
        // "\r\n".
        this.lineas = String.valueOf(texto).split("<br>|\r?\n");
        this.fuente = fuente;
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        bImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PrinterJob job = PrinterJob.getPrinterJob();
                job.setPrintable(PanelPrint.this);
                try {
                    // printDialog returns false when the user cancels, and then nothing is
                    // printed.
                    if (job.printDialog()) {
                        job.print();
                    }
                } catch (Exception ex) {
                    System.out.println("Error al imprimir: " + ex);
                }
            }
        });
        add(bImprimir);
    }

    //dibuja las lineas que caben en la pagina indice
    public int print(Graphics g, PageFormat pf, int indice) {
        g.setFont(fuente);
        int alto = g.getFontMetrics().getHeight();
        // An imageable height of 648 with a line height of 12 gives 54 lines per page. The floor
        // of 1 still prints one line per page when the font is taller than the page.
        int porPagina = Math.max(1, (int) (pf.getImageableHeight() / alto));
        if (indice * porPagina >= lineas.length) {
            return NO_SUCH_PAGE;
        }
        ((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
        for (int i = 0; i < porPagina && indice * porPagina + i < lineas.length; i++) {
            // The baseline for line i is (i+1) line heights down, so the first line's glyphs stay
            // inside the area.
            g.drawString(lineas[indice * porPagina + i], 0, (i + 1) * alto);
        }
        return PAGE_EXISTS;
    }
}
