/*
 * Checks that CargaArch loads images and XML the same way in file mode (false) and classpath mode
 * (true). Http paths are fetched from the stub server in both modes, and a missing file or URL
 * gives null. The no-argument constructor sets CPATH from the CPATH system property.
 */
package PelviNex.Config;

import org.junit.Test;

import stubs.Servidores;

import static org.junit.Assert.*;

public class CargaArchTest {

    @Test
    public void cargaEnModoArchivoClasspathYHttp() throws Exception {
        Servidores.iniciar();
        CargaArch archivo = new CargaArch(false);
        CargaArch clase = new CargaArch(true);
        // The stub up.gif is 10 pixels wide whichever way it is loaded.
        assertEquals(10, archivo.configImg("img/up.gif").getIconWidth());
        assertEquals(10, clase.configImg("img/up.gif").getIconWidth());
        assertEquals("clases", archivo.configRutas("xml/clases.xml").getRootElement().getName());
        assertEquals("clases", clase.configRutas("xml/clases.xml").getRootElement().getName());
        String http = "http://vfx.mercados.example/xml_vjava/home/monedasMenuBar2.asp";
        assertEquals("monedas", archivo.configRutas(http).getRootElement().getName());
        assertEquals("monedas", clase.configRutas(http).getRootElement().getName());
        assertNull(archivo.configRutas("xml/noexiste.xml"));
        assertNull(clase.configRutas("http://vfx.mercados.example/noexiste.xml"));
        System.setProperty("CPATH", "true");
        assertTrue(new CargaArch().CPATH);
        // Clears the property so no later test sees CPATH set.
        System.clearProperty("CPATH");
        assertFalse(new CargaArch().CPATH);
    }
}
