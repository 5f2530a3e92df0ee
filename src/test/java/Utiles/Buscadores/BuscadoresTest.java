/*
 * Checks the class registry lookups. BuscarXml maps a class to its registry key and a key to its
 * page file. BuscarClases builds a component from a key given a parent frame.
 */
package Utiles.Buscadores;

import BrileVex.Noticias.Noticias;

import PelviNex.ConfigGlobal;

import Pruebas.Entorno;

import WorkSpaces.FrameEliminarMisPag;

import javax.swing.JFrame;

import org.junit.Test;

import static org.junit.Assert.*;

public class BuscadoresTest {

    @Test
    public void registroDeClasesYRutas() throws Exception {
        Entorno.preparar("demo", "CL");
        BuscarXml bus = new BuscarXml();
        assertEquals("classW02", bus.ObtenerNom(FrameEliminarMisPag.class));
        // The page file for classW02 is the user's own file, demo.xml, under rutapaginas.
        assertEquals(ConfigGlobal.rutapaginas + "demo.xml", bus.ExtraerRutaXml("classW02"));
        assertNull(bus.ObtenerNom(String.class));
        assertNull(bus.getXmlxRuta("xml/noexiste.xml"));
        BuscarClases clases = new BuscarClases();
        // classPush and unknown keys build nothing. classD05 builds a Noticias panel.
        assertNull(clases.clase("classPush", "", "", null, false, ""));
        assertNull(clases.clase("classNoExiste", "", "", null, false, ""));
        assertTrue(clases.clase("classD05", "", "", new JFrame(), false, "") instanceof Noticias);
    }
}
