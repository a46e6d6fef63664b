/*
 * Exercises the Bluetooth door protocol step by step. RxBlueTooth builds the open frame from the
 * house fields, and CommandValue.trims splits a reply frame into fields.
 * NewBlueTooth.onNotificationReceived turns replies into an OpenResult. Its private vrdInputBytes
 * builds an open command from a device index stored per property code, so init and
 * setMPropertyCode must run before it.
 */
package com.aldemex.rxbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldemex.rxbluetooth.bean.OpenResult;

import android.app.Application;

import com.aldemex.rxbluetooth.utils.RxBleSpUtils;
import com.aldemex.rxbluetooth.utils.RxBleUtils;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenCommandTest {

  @Test
  public void openCommandCarriesTheHouseShiftedByPositionAndSecond() {
    String house = "P01,B2,U3,H405,R6,13800000000";
    byte[] cmd = RxBlueTooth.getInstance().getSendData("P01", "B2", "U3", "H405", "R6", "13800000000");

    assertEquals(house.length() + 4, cmd.length);
    // The header byte is 0x80; masking with 0xff reads it as 128 instead of the signed -128.
    assertEquals(128, cmd[0] & 0xff);
    int second = cmd[1];
    assertTrue(second >= 0 && second < 60);
    assertEquals(1, cmd[2]);
    assertEquals(house.length(), cmd[3]);
    for (int i = 0; i < house.length(); i++) {
      // Each character is shifted by its index plus the second. With second 7, 'P' (80) at index 0
      // becomes 87 and '0' (48) at index 1 becomes 56. The mask keeps sums above 127 positive.
      assertEquals(house.charAt(i) + i + second, cmd[4 + i] & 0xff);
    }
  }

  @Test
  public void deviceReplyFramesAreSplitIntoFields() {
    // The hex is turned into bytes first; trims leaves its fields as two-character hex strings in
    // CommandValue's static fields.
    CommandValue.trims(DataHelper.getInstance().hexToBytes("AA8103000102"));
    assertEquals("81", CommandValue.Command);
    assertEquals("00", CommandValue.Status);
    assertEquals("01", CommandValue.Chksum);
  }

  private static OpenResult reply(String hex) {
    return NewBlueTooth.INSTANCE.onNotificationReceived(DataHelper.getInstance().hexToBytes(hex));
  }

  @Test
  public void doorRepliesDecideTheOpenResult() {
    // Two reply formats are told apart. An ac01 reply ending c8 is success and ending 64 gives
    // error 30001. An AA..BB reply with 01 is success and with 02 gives 30001. Anything else gives
    // 30002.
    assertTrue(reply("ac01c8") instanceof OpenResult.SUCCESS);
    assertEquals(30001, (int) ((OpenResult.ERROR) reply("ac0164")).getException().getCode());
    assertTrue(reply("AA030101BB") instanceof OpenResult.SUCCESS);
    assertEquals(30001, (int) ((OpenResult.ERROR) reply("AA030102BB")).getException().getCode());
    assertEquals(30002, (int) ((OpenResult.ERROR) reply("1234")).getException().getCode());
  }

  @Test
  public void vrdOpenCommandCarriesASmallHouseIndexAsTwoBytes() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NewBlueTooth.INSTANCE.init(app);
    NewBlueTooth.INSTANCE.setMPropertyCode("H405");
    // The index is keyed by ble_vrd_device plus the property code set just above, so the two must
    // match.
    RxBleSpUtils.put(app, "ble_vrd_device" + "H405", "5");
    // vrdInputBytes is private, so it is called by reflection; the stored 5 shows up as the two
    // bytes 00 05 in the expected frame.
    Method build = NewBlueTooth.class.getDeclaredMethod("vrdInputBytes");
    build.setAccessible(true);
    assertEquals("AA030200050101BB",
        RxBleUtils.bytesToHexString((byte[]) build.invoke(NewBlueTooth.INSTANCE)).toUpperCase());
  }
}
