// Stand-in for Xiaomi Push (com.xiaomi.mipush.sdk; vendor jar only): the result of a command (register, set-alias ...).
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command; }
    public List<String> getCommandArguments() { return commandArguments; }
    public void setCommandArguments(List<String> arguments) { this.commandArguments = arguments; }
    public long getResultCode() { return resultCode; }
    public void setResultCode(long resultCode) { this.resultCode = resultCode; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command='" + command + "', arguments=" + commandArguments + ", resultCode=" + resultCode + ", reason='" + reason + "'}";
    }
}
