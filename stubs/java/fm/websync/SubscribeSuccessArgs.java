// Sustituto (stand-in) de la biblioteca cliente push: suscripcion lograda.
package fm.websync;

public class SubscribeSuccessArgs {
}
