/*
 * Splits a received byte frame into hex-text fields kept in shared static variables. trims reads
 * byte 0 as the sync value and byte 1 as the command code, then picks a layout by that code. Every
 * caller sees only the last frame parsed. Fields that a layout does not set keep their values from
 * earlier frames.
 */
package com.aldemex.rxbluetooth;

import com.aldemex.rxbluetooth.utils.RxBleUtils;

import java.nio.charset.StandardCharsets;

public class CommandValue {
    public static String SYNC;
    public static String Command;
    public static String Length;
    public static String Module;
    public static String Version;
    public static String Sn;
    public static String Mac;
    public static String value;
    public static String Status;
    public static String Chksum;

    /**
     * The frame must be long enough for its layout, or the array reads throw. Codes 01, 81-83 and
     * 03 need at least 22, 5 and 4 bytes. Any other code sets only SYNC and Command.
     */
    public static void trims(byte[] b) {
        byte[] sync = {b[0]};
        byte[] command = {b[1]};
        SYNC = RxBleUtils.bytesToHexString(sync);
        Command = RxBleUtils.bytesToHexString(command);
        // Codes are compared as the hex text of byte 1. For example, byte 0x81 matches the "81"
        // branch.
        if (Command.equals("01")) {
            byte[] length = {b[2]};
            byte[] module = {b[3]};
            byte[] version = {b[4], b[5], b[6]};
            Length = RxBleUtils.bytesToHexString(length);
            Module = RxBleUtils.bytesToHexString(module);
            Version = RxBleUtils.bytesToHexString(version);
            // Decodes the whole frame as ISO-8859-1 text (one char per byte), then drops the seven
            // header bytes; Sn is the next 3 chars and Mac the following 12, so at least 22 chars
            // are needed.
            value = new String(b, StandardCharsets.ISO_8859_1);
            value = value.substring(7);
            Sn = value.substring(0, 3);
            Mac = value.substring(3, 15);
        } else if (Command.equals("81")) {
            byte[] length = {b[2]};
            byte[] status = {b[3]};
            byte[] chksum = {b[4]};
            Length = RxBleUtils.bytesToHexString(length);
            Status = RxBleUtils.bytesToHexString(status);
            Chksum = RxBleUtils.bytesToHexString(chksum);
        } else if (Command.equals("82")) {
            byte[] length = {b[2]};
            byte[] status = {b[3]};
            byte[] chksum = {b[4]};
            Length = RxBleUtils.bytesToHexString(length);
            Status = RxBleUtils.bytesToHexString(status);
            Chksum = RxBleUtils.bytesToHexString(chksum);
        } else if (Command.equals("83")) {
            byte[] length = {b[2]};
            byte[] status = {b[3]};
            byte[] chksum = {b[4]};
            Length = RxBleUtils.bytesToHexString(length);
            Status = RxBleUtils.bytesToHexString(status);
            Chksum = RxBleUtils.bytesToHexString(chksum);
        } else if (Command.equals("03")) {
            byte[] length = {b[2]};
            byte[] status = {b[3]};
            Length = RxBleUtils.bytesToHexString(length);
            Status = RxBleUtils.bytesToHexString(status);
        }
    }

}
