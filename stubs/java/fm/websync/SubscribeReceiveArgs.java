// Sustituto (stand-in) de la biblioteca cliente push: un mensaje recibido en un canal.
package fm.websync;

public class SubscribeReceiveArgs {
    String datos;

    SubscribeReceiveArgs(String datos) {
        this.datos = datos;
    }

    public String getDataJson() {
        return datos;
    }
}
