/*
 * Builds the news panel by reading the XML registered for this class through BuscarXml. Each
 * "noticia" child becomes an EtiqNoticia in the shared vector, and the filled vector goes to a
 * TablaBusqNoticias placed in the centre. If the XML cannot be read, the table shows no rows. Any
 * exception during construction is printed, and the panel keeps only what was added before it.
 */
package BrileVex.Noticias;

import Utiles.Buscadores.BuscarXml;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Panel de noticias de la ventana principal: la ultima lista de noticias de su ruta registrada.
 */
public class Noticias extends JPanel {
    Vector<EtiqNoticia> noticias = new Vector<EtiqNoticia>();

    public Noticias() {
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        BuscarXml bus = new BuscarXml();
        Element lista = bus.getXml(bus.ObtenerNom(getClass()));
        // getXml returns null when the registered file could not be read, so the vector stays
        // empty.
        if (lista != null) {
            for (Iterator i = lista.getChildren("noticia").iterator(); i.hasNext();) {
                Element n = (Element) i.next();
                // A non-numeric id or categoria makes Integer.parseInt throw. That ends the loop
                // and skips the layout and table below, because the exception goes straight to the
                // constructor's catch.
                noticias.add(new EtiqNoticia(Integer.parseInt(n.getChildText("id")), n.getChildText("hora"), n.getChildText("fecha"), n.getChildText("fuente"),
                        n.getChildText("titulo"), n.getChildText("destacar"), Integer.parseInt(n.getChildText("categoria"))));
            }
        }
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder("Noticias"));
        add(new TablaBusqNoticias(noticias), BorderLayout.CENTER);
    }
}
