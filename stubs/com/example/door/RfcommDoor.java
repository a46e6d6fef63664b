// Stand-in for the classic Bluetooth door controller (the device the app's com.aldemex.Bluetooth.BT_Socket
// talks to over an RFCOMM serial link): no such device exists on this machine. It reads the open request
// the app writes, takes the house out of it and answers with the frame the app parses: opened ('0') for a
// house it lets in, refused ('1') for any other, followed by its door id.
package com.example.door;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class RfcommDoor {
  private final String doorId;
  private final List<String> houses;

  /** doorId: "building code,interface code,device code", as the door reports itself. */
  public RfcommDoor(String doorId, String... houses) {
    this.doorId = doorId;
    this.houses = Arrays.asList(houses);
  }

  /**
   * One request on the link: reads the frame (device type, second, command, length, then the house
   * string, each character raised by its index and the second), answers and hangs up.
   */
  public void serve(InputStream in, OutputStream out) throws IOException {
    DataInputStream request = new DataInputStream(in);
    byte[] head = new byte[4];
    request.readFully(head);
    byte[] data = new byte[head[3] & 0xff];
    request.readFully(data);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < data.length; i++) {
      text.append((char) (((data[i] & 0xff) - i - (head[1] & 0xff)) & 0xff));
    }
    // project, building, building name, room, room name, user id
    String[] house = text.toString().split(",", -1);
    boolean letIn = house.length > 3 && houses.contains(house[3]);
    System.out.println("[door] " + doorId + " " + (letIn ? "opened" : "refused") + " for house "
        + (house.length > 3 ? house[3] : text) + " by " + house[house.length - 1]);
    // the answer: device type, second, command, length of what follows byte 5 (three digits), status, door id
    byte[] id = doorId.getBytes(StandardCharsets.UTF_8);
    byte[] answer = new byte[7 + id.length];
    answer[0] = 1;
    answer[1] = head[1];
    answer[2] = head[2];
    System.arraycopy(String.format("%03d", 1 + id.length).getBytes(StandardCharsets.US_ASCII), 0, answer, 3, 3);
    answer[6] = (byte) (letIn ? '0' : '1');
    System.arraycopy(id, 0, answer, 7, id.length);
    out.write(answer);
    out.close();
  }
}
