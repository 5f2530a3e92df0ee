/*
 * Exercises LeerNemos against the stub web server for three countries. The helper pais sets
 * jnlp.pais just before building each instance. The tests check symbol lists, stock strings, the
 * state and news answers, the menu-bar currencies and the DOM tag helper. An unknown country or
 * page gives null, an empty list or an empty string.
 */
package Utiles.Alertas;

import Utiles.RequestWEB;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.Servidores;

import static org.junit.Assert.*;

public class LeerNemosTest {

    @BeforeClass
    public static void iniciar() throws Exception {
        Servidores.iniciar();
        System.setProperty("jnlp.usuario", "demo");
    }

    LeerNemos pais(String pais) {
        System.setProperty("jnlp.pais", pais);
        // cl still reads Chilean data after pe has set PE, so each instance takes its country when
        // built.
        return new LeerNemos();
    }

    @Test
    public void lecturasPorPais() throws Exception {
        LeerNemos cl = pais("CL");
        LeerNemos pe = pais("PE");
        assertEquals(Arrays.asList("COPEC", "FALABELLA", "SQM-B"), cl.leerXml());
        assertEquals(Arrays.asList("CREDITC1", "ALICORC1", "BVN"), pe.leerXml());
        assertEquals(Arrays.asList("ECOPETROL", "GRUPOSURA", "NUTRESA"), pais("MCO").leerXml());
        assertEquals(Arrays.asList("COPEC", "SQM-B"), cl.leerXmlNemotecnicos());
        assertEquals(Arrays.asList("CREDITC1", "BVN"), pe.leerXmlNemotecnicos());
        // Each stock comes as symbol, price, variation and a flag joined by "_".
        assertEquals(Arrays.asList("COPEC_7.150,00_0,85_S", "SQM-B_38.900,00_-1,40_S", "FALABELLA_3.420,50_0,10_N"), cl.ObtenerAcciones());
        assertEquals("OK", cl.obtenerEstado("ana", "clave", "s1"));
        assertEquals("SIN_NOVEDADES", cl.obtenerNovedades("ana", "1.0", 1, 5));
        // Currencies come as a flat list of triples: name, value and a number.
        assertEquals(Arrays.asList("DOLAR", "948,20", "1", "EURO", "1.023,45", "2"), cl.ObtenerMonedasMenuBar());
        org.w3c.dom.Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<a><b>valor</b></a>".getBytes("UTF-8"))).getDocumentElement();
        assertEquals("valor", cl.getTagValue("b", e));
    }

    @Test
    public void fallasDanVacio() {
        // For an unknown country leerXml gives null but leerXmlNemotecnicos gives an empty list.
        assertNull(pais("XX").leerXml());
        assertTrue(pais("XX").leerXmlNemotecnicos().isEmpty());
        // A page the stub doesn't serve gives an empty string.
        assertEquals("", RequestWEB.MethodGET("http://vfx.mercados.example/noexiste.asp", "windows-1252"));
    }
}
