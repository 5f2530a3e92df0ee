/*
 * With empty user and country and no session property, main shows FrameAutentificacion. The test
 * clicks Ingresar with empty fields, checks the warning, and closes it. It then fills user,
 * password and country on the event thread and clicks again. It checks that the main window opens,
 * user and country are stored, a session property is set and the login frame is gone.
 */
package PelviNex;

import Pruebas.Entorno;

import Utiles.Usuario;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

public class InicioSinSesionTest {

    @Test
    public void ingresoRechazaVacioYAbreVentanaPrincipal() throws Exception {
        Entorno.preparar("", "");
        System.clearProperty("jnlp.sesion");
        PelviNex_2.main(new String[0]);
        final FrameAutentificacion login = Entorno.ventana(FrameAutentificacion.class);
        // invokeLater is used because the click opens a modal warning that would block the caller.
        // Entorno.ventana then polls for that dialog.
        SwingUtilities.invokeLater(() -> login.bIngresar.doClick());
        JDialog aviso = Entorno.ventana(JDialog.class);
        JOptionPane panel = Entorno.buscar(aviso, JOptionPane.class);
        assertEquals("Debe ingresar usuario y contraseña", panel.getMessage());
        SwingUtilities.invokeAndWait(() -> {
            // Giving the option pane a value closes its dialog. The field edits run in the same
            // event-thread task.
            panel.setValue(JOptionPane.OK_OPTION);
            login.tUsuario.setText("ana");
            login.tPassword.setText("clave");
            login.cPais.setSelectedItem("PE");
        });
        SwingUtilities.invokeLater(() -> login.bIngresar.doClick());
        Entorno.ventana(FrameVFApp.class);
        assertEquals("ana", Usuario.username);
        assertEquals("PE", System.getProperty("jnlp.pais"));
        assertNotNull(System.getProperty("jnlp.sesion"));
        // After a successful login the frame is no longer displayable.
        assertFalse(login.isDisplayable());
    }
}
