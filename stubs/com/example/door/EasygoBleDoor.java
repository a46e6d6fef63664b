// Stand-in for an Easygo Bluetooth door controller (the device the app's VrBlueTooth talks to): no
// such device exists on this machine. It advertises under its name and service, takes the app's
// open packet written to it in 20-byte pieces, reads the house out of it and answers with the
// result the app parses: "VBDC", type, length, then 0 (opened) or 1 (the house is not let in).
package com.example.door;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class EasygoBleDoor {

  public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
  public static final UUID WRITE = UUID.fromString("0000ffe7-0000-1000-8000-00805f9b34fb");
  public static final UUID NOTIFY = UUID.fromString("0000ffe8-0000-1000-8000-00805f9b34fb");

  private final String deviceCode;
  private final List<String> houses;
  private final ByteArrayOutputStream packet = new ByteArrayOutputStream();
  /** The fields of the last open packet: project, building, box, house, door, mobile. */
  public String[] lastOpen;

  public EasygoBleDoor(String deviceCode, String... houses) {
    this.deviceCode = deviceCode;
    this.houses = Arrays.asList(houses);
  }

  /** The name it advertises: its code, or for a numbered controller the hash of the code in hex. */
  public String name() {
    if (deviceCode.startsWith("RX")) {
      return "JS-" + deviceCode;
    }
    return "JS-" + String.format("%8s", Integer.toHexString(deviceCode.hashCode())).replace(' ', '0');
  }

  /** Takes one written piece; gives the answer once the whole packet has come, else null. */
  public byte[] receive(byte[] piece) {
    packet.write(piece, 0, piece.length);
    byte[] p = packet.toByteArray();
    if (p.length < 4 || (p[0] & 0xff) != 0x80 || p.length < 4 + (p[3] & 0xff)) {
      return null;
    }
    packet.reset();
    int seed = p[1] & 0xff;
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < (p[3] & 0xff); i++) {
      text.append((char) (((p[4 + i] & 0xff) - i - seed) & 0xff));
    }
    lastOpen = text.toString().split(",", -1);
    boolean letIn = lastOpen.length > 3 && houses.contains(lastOpen[3]);
    byte[] answer = Arrays.copyOf("VBDC".getBytes(StandardCharsets.US_ASCII), 7);
    answer[4] = 1;
    answer[5] = 1;
    answer[6] = (byte) (letIn ? 0 : 1);
    return answer;
  }
}
