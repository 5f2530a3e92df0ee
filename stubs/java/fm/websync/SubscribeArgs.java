// Sustituto (stand-in) de la biblioteca cliente push: datos de una suscripcion.
package fm.websync;

import fm.SingleAction;

public class SubscribeArgs {
    String canal;
    SingleAction<SubscribeSuccessArgs> onSuccess;
    SingleAction<SubscribeFailureArgs> onFailure;
    SingleAction<SubscribeReceiveArgs> onReceive;

    public SubscribeArgs(String canal) {
        this.canal = canal;
    }

    public void setOnSuccess(SingleAction<SubscribeSuccessArgs> accion) {
        onSuccess = accion;
    }

    public void setOnFailure(SingleAction<SubscribeFailureArgs> accion) {
        onFailure = accion;
    }

    public void setOnReceive(SingleAction<SubscribeReceiveArgs> accion) {
        onReceive = accion;
    }
}
