// Stand-in for vivo Push (com.vivo.push; vendor AAR only): a pass-through message.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() {
        return "UnvarnishedMessage{message='" + message + "'}";
    }
}
