/*
 * Shows a small modal dialog with a splash image and a message, kept on top and without
 * decorations, and closes it on its own after a fixed time. The constructor starts a
 * java.util.Timer that runs timerTask every 6 ms. The task counts its runs and, once the count
 * reaches MY_MAXIMUM, passes Cancelar to the Swing event thread, which stops the timer and
 * disposes the dialog. The countdown begins at construction, so time that passes before iniciar
 * shortens how long the dialog is shown.
 */
package Utiles.BarraProgreso;

import PelviNex.FrameVFApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class Barra extends JDialog {

    JLabel label_mensaje = new JLabel();
    JProgressBar pbar = new JProgressBar(MY_MINIMUM, MY_MAXIMUM);
    static final int MY_MINIMUM = 0;
    static final int MY_MAXIMUM = 250;
    int width = 220, height = 80;
    Timer timer;

    public Barra() {
        super((FrameVFApp) null, "", false);
        timer = new Timer();
        // With 250 runs 6 ms apart, the dialog closes about 1.5 s after construction.
        timer.scheduleAtFixedRate(timerTask, 0, 6);
    }

    public void updateBar(int newValue) {
        pbar.setValue(newValue);
    }

    // Cierra el dialogo tras MY_MAXIMUM ejecuciones
    TimerTask timerTask = new TimerTask() {
        int current = 0;

        @Override
        public void run() {
            if (current >= MY_MAXIMUM) {
                cancel();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Barra.this.Cancelar();
                    }
                });
            }
            current++;
        }
    };

    public void iniciar(String texto) {

        JPanel content = (JPanel) getContentPane();
        content.setBorder(BorderFactory.createLineBorder(new Color(176, 196, 222), 2));
        content.setPreferredSize(new Dimension(width, height));
        ImageIcon icono = new ImageIcon(getClass().getResource("/img/java_splash_screen.gif"));
        JLabel label_icono = new JLabel(icono);
        label_icono.setBorder(new EmptyBorder(15, 0, 0, 0));
        label_mensaje.setText(texto);
        label_mensaje.setFont(new Font("Sans-Serif", Font.BOLD, 12));
        label_mensaje.setBorder(new EmptyBorder(5, 0, 5, 0));
        label_mensaje.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(label_icono, BorderLayout.CENTER);
        content.add(label_mensaje, BorderLayout.SOUTH);

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screen.width - width) / 2;
        int y = (screen.height - height) / 2;

        setBounds(x, y, width, height);
        setModal(true);
        timerTask.run();
        // Decoration can only be changed while the dialog is not displayable, so this call must
        // come before pack and setVisible.
        setUndecorated(true);
        setAlwaysOnTop(true);
        validate();
        pack();
        // The dialog is modal, so this call blocks the caller until Cancelar disposes it.
        setVisible(true);
    }

    public void Cancelar() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
            timer.cancel();
            setVisible(false);
            this.dispose();
        }
    }

}
