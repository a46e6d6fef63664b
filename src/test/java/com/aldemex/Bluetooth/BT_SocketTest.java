package com.aldemex.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import com.aldemex.utility.MyRoot;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BT_SocketTest {

  @Test
  public void openDoorRequestCarriesTheHouseAndTheReplyIsBroadcastWithTheDoorId() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    connectToTheDoor();
    OutputStream reply = shadowOf(bt).getInputStreamFeeder();
    reply.write("\u0080\u0000\u0001013" .getBytes("ISO-8859-1"));
    reply.write("0B1,02,00003".getBytes("ISO-8859-1"));
    reply.close();

    assertEquals(BT_Socket.RESULT_SUCCESS, socket.sendOpenDoorReq());

    InputStream sent = shadowOf(bt).getOutputStreamSink();
    byte[] req = new byte[sent.available()];
    sent.read(req);
    String house = "44190003,B2,Tower2,R6,605,13800000000";
    assertEquals(128, req[0] & 0xff);
    assertEquals(1, req[2]);
    assertEquals(house.length(), req[3]);
    StringBuilder decoded = new StringBuilder();
    for (int i = 4; i < req.length; i++) {
      decoded.append((char) ((req[i] & 0xff) - req[1] - (i - 4)));
    }
    assertEquals(house, decoded.toString());

    List<String> actions = new ArrayList<>();
    String doorId = null;
    for (Intent it : shadowOf(app).getBroadcastIntents()) {
      actions.add(it.getAction());
      if (MyRoot.ACTION_RESULT_SUCCESSED.equals(it.getAction())) doorId = it.getStringExtra("doorID");
    }
    assertEquals("B1,02,00003", doorId);
    assertTrue(actions.contains(MyRoot.ACTION_ON_DOOR_OPEN_SUCCESS));
  }

  @Test
  public void replyOfItsDeclaredLengthEndsTheReadWhileTheDoorKeepsTheLinkOpen() throws Exception {
    connectToTheDoor();
    // the whole answer (status and door id, 12 bytes after the header's length field), and the link stays open
    OutputStream reply = shadowOf(bt).getInputStreamFeeder();
    reply.write("\u0080\u0000\u0001012".getBytes("ISO-8859-1"));
    reply.write("0B1,02,00003".getBytes("ISO-8859-1"));

    FutureTask<Integer> request = new FutureTask<>(socket::sendOpenDoorReq);
    Thread link = new Thread(request);
    link.start();
    try {
      assertEquals(BT_Socket.RESULT_SUCCESS, (int) request.get(10, TimeUnit.SECONDS));
    } finally {
      link.interrupt();
    }
  }

  @Test
  public void shakeAndOpenResultsAreHeardFromTheAppOnly() {
    Application app = RuntimeEnvironment.getApplication();
    new MyRoot(app);
    ShadowApplication.Wrapper shakes = null;
    for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
      if (w.getIntentFilter().hasAction(MyRoot.ACTION_ON_SHAKED)) shakes = w;
    }
    assertTrue((shakes.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
  }

  private BT_Socket socket;
  private BluetoothSocket bt;

  /** Links a new socket to the door at the configured address, for the house of a resident set on MyRoot. */
  private void connectToTheDoor() throws Exception {
    MyRoot root = new MyRoot(RuntimeEnvironment.getApplication());
    root.setStayHereParam("44190003", "B2", "Tower2", "R6", "605", "13800000000");
    BluetoothDevice door = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:1B:35:80:58:76");
    socket = new BT_Socket();
    socket.setDev(door);
    // Robolectric shadows only the secure socket; the insecure one BT_Socket asks for fails here.
    bt = door.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    Field f = BT_Socket.class.getDeclaredField("m_Socket");
    f.setAccessible(true);
    f.set(socket, bt);
    assertTrue(socket.TryConnectSocket());
  }
}
