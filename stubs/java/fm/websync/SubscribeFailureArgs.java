// Sustituto (stand-in) de la biblioteca cliente push: suscripcion fallida.
package fm.websync;

public class SubscribeFailureArgs {
    Exception excepcion;

    SubscribeFailureArgs(Exception excepcion) {
        this.excepcion = excepcion;
    }

    public Exception getException() {
        return excepcion;
    }
}
