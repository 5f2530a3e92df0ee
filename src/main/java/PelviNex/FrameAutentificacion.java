/*
 * Provides the login window for the case where the session data must be typed in. ingresar rejects
 * an empty user or password and then asks LeerNemos.obtenerEstado to validate them with a session
 * id built from the current time. Only on "OK" does it store the data in the Usuario statics and
 * the jnlp.* system properties, close this window, show the splash and build PelviNex_2 on a new
 * thread. Closing the window exits the application.
 */
package PelviNex;

import Utiles.Alertas.LeerNemos;
import Utiles.CentrarFrame;
import Utiles.Usuario;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Ventana de ingreso cuando la aplicacion se inicia sin sesion JNLP.
 */
public class FrameAutentificacion extends JFrame {
    JTextField tUsuario = new JTextField(14);
    JPasswordField tPassword = new JPasswordField(14);
    //los paises que conoce LeerNemos
    JComboBox cPais = new JComboBox(new String[] {"CL", "PE", "CO", "MCL", "MPE", "MCO"});
    JButton bIngresar = new JButton("Ingresar");

    public FrameAutentificacion() {
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        setTitle("VFX - Autentificacion");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // The grid is four rows of label and field, and the blank label added later keeps the
        // button in the right-hand column.
        JPanel panel = new JPanel(new GridLayout(4, 2, 6, 6));
        panel.setBorder(new EmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel("Usuario"));
        panel.add(tUsuario);
        panel.add(new JLabel("Contraseña"));
        panel.add(tPassword);
        panel.add(new JLabel("País"));
        panel.add(cPais);
        panel.add(new JLabel());
        panel.add(bIngresar);
        bIngresar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ingresar();
            }
        });
        // Pressing Enter in any field triggers Ingresar.
        getRootPane().setDefaultButton(bIngresar);
        getContentPane().add(panel);
        pack();
        setLocation(new CentrarFrame(getSize()));
        setVisible(true);
    }

    //valida contra el servidor; si es valido inicia la aplicacion igual que con sesion JNLP
    void ingresar() {
        String user = tUsuario.getText().trim();
        // getPassword returns a char array, which is copied into a String for the comparison and
        // for storage.
        String pass = new String(tPassword.getPassword());
        String pais = cPais.getSelectedItem().toString();
        // Only the user name is trimmed, so a password of spaces passes this check.
        if (user.equals("") || pass.equals("")) {
            JOptionPane.showMessageDialog(this, "Debe ingresar usuario y contraseña", "Mensaje", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The session id is the current time in milliseconds written as decimal text.
        String sesion = Long.toString(System.currentTimeMillis());
        String estado = new LeerNemos().obtenerEstado(user, pass, sesion);
        // Calling equals on the literal also treats a null estado as a failed login.
        if (!"OK".equals(estado)) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña no válidos", "Mensaje", JOptionPane.WARNING_MESSAGE);
            return;
        }
        Usuario.username = user;
        Usuario.pass = pass;
        Usuario.pais = pais;
        Usuario.sesion = sesion;
        // These are the same properties a JNLP launch provides, so the rest of the application
        // starts the same way.
        System.setProperty("jnlp.usuario", user);
        System.setProperty("jnlp.password", pass);
        System.setProperty("jnlp.pais", pais);
        System.setProperty("jnlp.sesion", sesion);
        // The login window is disposed before the splash appears.
        dispose();
        MySplash.getInstance().showSplash();
        // Building PelviNex_2 runs off the event thread so the splash can be painted meanwhile.
        // The splash is hidden from this thread once the constructor returns.
        new Thread() {
            public void run() {
                new PelviNex_2();
                MySplash.getInstance().hideSplash();
            }
        }.start();
    }
}
