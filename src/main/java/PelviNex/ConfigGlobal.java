package PelviNex;

import Utiles.Usuario;

import PelviNex.Config.ReadConfig;

import java.io.File;

/**
 * Configuracion global de la aplicacion.
 */
public class ConfigGlobal {
    public static boolean log_status = true;
    //termina con separador: se le agregan nombres de archivo
    public static String rutapaginas = System.getProperty("user.home") + File.separator + "VFX" + File.separator + "paginas" + File.separator;
    public static String paginasDefault = "xml/paginasDefault.xml";
    public static int tamanno_divider_size_panel = 8;
    //"servidor|puerto" del servidor push del pais, o "NOK" si el pais no tiene
    public static String servidorPush;

    //carga la configuracion del pais del usuario desde xml/configPais.xml
    public static void SetConfigPais() {
        ReadConfig rc = new ReadConfig("xml/configPais.xml", false);
        servidorPush = rc.getRespuesta2attr(Usuario.pais, "push_servidor", "push_puerto");
        System.out.println("ConfigGlobal pais " + Usuario.pais + " push: " + servidorPush);
    }
}
