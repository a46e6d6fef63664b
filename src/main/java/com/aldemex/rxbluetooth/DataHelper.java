/*
 * Hex conversion helpers, plus a singleton that reads the context from RxBleUtils when
 * SingleHolder is first loaded. str2HexStr turns a string's bytes into lowercase hex. hexToBytes
 * goes the other way and logs its input and output. bytesToBinHexString gives uppercase hex. The
 * constants hold command ids, a platform flag and device-type codes.
 */
package com.aldemex.rxbluetooth;

import android.content.Context;

import com.aldemex.rxbluetooth.utils.RxBleLogUtils;
import com.aldemex.rxbluetooth.utils.RxBleUtils;

public class DataHelper {

    /**
     * 指令id
     */
    public static final int CMDID_OPENDOOR = 0x00;
    public final static int CMDID_OPENDOOR_STAYHERE = 0x01;
    /**
     * 软硬件平台标示
     */
    public static final String CMDSERVER_FLAG = "VBDC";//16进制表示："56424443";
    public static final int DEVTYPE_ANDROID = 128;
    public static final int DEVTYPE_STAYHERE = 0;
    private static final String TAG = "DataHelper";

    /**
     * 字节数组 转 16进制字符串 StringBuffer
     */
    private String bytesToBinHexString(byte[] bytes) {

        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            // Masking stops sign extension: byte 0xF3 (-13) becomes 243, giving "f3", then "F3".
            // Values below 16 get a leading 0, so 0x0A gives "0A".
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                stringBuffer.append(0);
            stringBuffer.append(sTemp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    public static DataHelper getInstance() {
        return SingleHolder.instance;
    }

    /**
     * This is read once, when the single instance is built.
     */
    private final Context mContext = RxBleUtils.getContext();

    public static class SingleHolder {
        private static DataHelper instance;

        static {
            instance = new DataHelper();
        }

        private SingleHolder() {
        }

    }

    public static String str2HexStr(String str) {

        char[] chars = "0123456789abcdef".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // Uses the platform default charset, so the hex of non-ASCII text depends on it.
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xF0 before shifting keeps negative bytes right. For example, 0xE9
            // gives the high digit 'e' and the low digit '9'.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString();
    }

    /*
     * 十六进制字符串转换为字节数组
     */
    public byte[] hexToBytes(String sHex) {
        if (null == sHex) return null; //判断是否为空

        if (sHex.equals("")) return null; //判断是否为空字符串

        // With odd length the last character is ignored. For example, "abc" decodes only "ab".
        int nLen = sHex.length() / 2;

        // Lowercasing lets uppercase digits match the lowercase lookup table. For example, "1A2b"
        // gives {0x1A, 0x2B}.
        char[] ach = sHex.toLowerCase().toCharArray(); //将字符串转换为字符数组，便于后续的操作

        RxBleLogUtils.e("XM:", new String(ach)); //打印日志

        byte[] bytes = new byte[nLen];
        for (int i = 0; i < nLen; i++) {
            int nPos = i * 2;
            int nValue = "0123456789abcdef".indexOf(ach[nPos]);
            int nValue2 = "0123456789abcdef".indexOf(ach[nPos + 1]);

            // Any character outside 0-9 or a-f makes the whole result null, not a partial array.
            if (nValue == -1 || nValue2 == -1) return null;
            bytes[i] = (byte) ((nValue << 4) | nValue2);
        }
        RxBleLogUtils.e("XM:", new String(bytes));

        return bytes;
    }
}
