/*
 * Performs Bluetooth device operations through reflection: creating, removing and cancelling a
 * bond, setting a PIN, cancelling pairing input, and opening RFCOMM sockets on a numbered channel.
 * Each method looks up a method by name at run time, invokes it on the given device and converts
 * the result. Every exception is caught and logged, so callers only ever see false or null on
 * failure. tryCreateInsecureRfcommSocket builds on createInsecureRfcommSocket by scanning channel
 * numbers. No state is shared apart from the log tag.
 */
package com.aldemex.Bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BT_ClsUtils {
    private static final String TAG = BT_ClsUtils.class.getCanonicalName();

    /**
     * btClass is where the public no-argument "createBond" is looked up with getMethod, so
     * inherited public methods are found too; btDevice is the receiver. If the call returns null,
     * unboxing throws NullPointerException, which the last handler catches, so the result is
     * false, as it is for a missing method or any other failure.
     */
    static public boolean createBond(Class<?> btClass, BluetoothDevice btDevice) {
        boolean ret = false;
        try {
            Method createBondMethod = btClass.getMethod("createBond");
            Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
            ret = returnValue.booleanValue();
            if ( ret ) Log.d(TAG, "创建配对过程成功.");
        } catch (SecurityException e) {
            Log.d(TAG, "创建配对过程失败. : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "创建配对过程失败. : " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "创建配对过程失败. : " + e.getMessage());
        }
        return ret;
    }

    /**
     * Same pattern as createBond, for "removeBond": true only when the invoked method returns
     * true, false for a missing method, a null result or any exception.
     */
    static public boolean removeBond(Class<?> btClass, BluetoothDevice btDevice) {
        boolean ret = false;
        try {
            Method removeBondMethod = btClass.getMethod("removeBond");
            Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
            ret = returnValue.booleanValue();
            if ( ret ) Log.d(TAG, "取消配对 成功.");
        } catch (SecurityException e) {
            Log.d(TAG, "取消配对 失败. : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "取消配对 失败. : " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "取消配对 失败. : " + e.getMessage());
        }
        return ret;
    }

    /**
     * Unlike the other lookups this uses getDeclaredMethod, so only a "setPin(byte[])" declared
     * directly on btClass is found, not an inherited one. The PIN string is encoded with the
     * platform default charset, so "1234" becomes a four-byte array. A null str throws
     * NullPointerException inside the try, and the method returns false.
     */
    static public boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String str) {
        boolean ret = false;
        try {
            Class<?>[] arrayOfClass = new Class<?>[1];
            arrayOfClass[0] = byte[].class;
            Method localMethod = btClass.getDeclaredMethod("setPin", arrayOfClass);
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = str.getBytes();
            Boolean returnValue = (Boolean) localMethod.invoke(btDevice, arrayOfObject);
            ret = returnValue.booleanValue();
            if ( ret ) Log.d(TAG, "设置Pin 成功.");
        } catch (SecurityException e) {
            Log.d(TAG, "设置Pin 失败:  " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "设置Pin 失败 : " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "设置Pin 失败 : " + e.getMessage());
        }
        return ret;
    }

    /**
     * Invokes the public no-argument "cancelPairingUserInput" on device and returns its Boolean
     * result, or false on any failure, including a null result.
     */
    static public boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) {
        boolean ret = false;
        try {
            Method cancelPairingMethod = btClass.getMethod("cancelPairingUserInput");
            Boolean returnValue = (Boolean) cancelPairingMethod.invoke(device);
            ret = returnValue.booleanValue();
            if ( ret ) Log.d(TAG, "取消配对输入界面 成功.");
        } catch (SecurityException e) {
            Log.d(TAG, "取消配对输入界面 失败. : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "取消配对输入界面 失败. : " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "取消配对输入界面 失败.: " + e.getMessage());
        }
        return ret;
    }

    /**
     * Same pattern as the bond methods, but on failure the stack trace is printed instead of
     * logging the exception message.
     */
    static public boolean cancelBondProcess(Class<?> btClass, BluetoothDevice device) {
        boolean ret = false;
        try {
            Method cancelBondMethod = btClass.getMethod("cancelBondProcess");
            Boolean returnValue = (Boolean) cancelBondMethod.invoke(device);
            ret = returnValue.booleanValue();
            if ( ret ) Log.d(TAG, "取消配对过程 成功.");
        } catch (SecurityException e) {
            Log.d(TAG, "取消配对过程 失败.");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "取消配对过程 失败.");
            e.printStackTrace();
        } catch (Exception e) {
            Log.d(TAG, "取消配对过程 失败.");
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Logs at error level the name and index of every public method of clsShow, inherited ones
     * included, then the name of every public field. This shows which methods are available to the
     * reflective calls above. The loop counter is reused for the field loop.
     */
    static public void printAllInform(Class<?> clsShow) {
        try {
            Method[] hideMethod = clsShow.getMethods();
            int i = 0;
            for (; i < hideMethod.length; i++) {
                Log.e("method name", hideMethod[i].getName() + ";and the i is:" + i);
            }
            Field[] allFields = clsShow.getFields();
            for (i = 0; i < allFields.length; i++) {
                Log.e("Field name", allFields[i].getName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up createRfcommSocket(int) on the device's runtime class and always passes channel 1.
     * Returns null when dev is null or when any step fails. An InvocationTargetException means the
     * invoked method itself threw. The socket is only created here; it is not connected.
     */
    public static BluetoothSocket createRfcommSocket(BluetoothDevice dev) {
        BluetoothSocket ret = null;
        if (dev != null ) {
            try {
                Method m = dev.getClass().getMethod( "createRfcommSocket", new Class[] { int.class } );
                ret = (BluetoothSocket)m.invoke(dev, 1);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                Log.e(TAG, "getClientSocket 失败　:　NoSuchMethodException :" + e.getMessage());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "getClientSocket 失败　:　IllegalArgumentException :" + e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "getClientSocket 失败　:　IllegalAccessException :" + e.getMessage());
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Log.e(TAG, "getClientSocket 失败　:　InvocationTargetException :" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getClientSocket 失败　:　Exception :" + e.getMessage());
            }
        }
        return ret;		
    }

    /**
     * Like createRfcommSocket, but calls createInsecureRfcommSocket with the caller's channel
     * number. Returns null on a null device or any failure.
     */
    public static BluetoothSocket createInsecureRfcommSocket(BluetoothDevice dev, int port) {
        BluetoothSocket ret = null;
        if (dev != null ) {
            try {
                Method m = dev.getClass().getMethod( "createInsecureRfcommSocket", new Class[] { int.class } );
                ret = (BluetoothSocket)m.invoke(dev, port);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                Log.e(TAG, "createInsecureRfcommSocket 失败　:　NoSuchMethodException :" + e.getMessage());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "createInsecureRfcommSocket 失败　:　IllegalArgumentException :" + e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "createInsecureRfcommSocket 失败　:　IllegalAccessException :" + e.getMessage());
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Log.e(TAG, "createInsecureRfcommSocket 失败　:　InvocationTargetException :" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "createInsecureRfcommSocket 失败　:　Exception :" + e.getMessage());
            }
        }
        return ret;		
    }

    public static BluetoothSocket tryCreateInsecureRfcommSocket(BluetoothDevice dev) {
        BluetoothSocket ret = null;
        if (dev != null ) {
            // Tries channels 1 through 30 in order and stops at the first non-null socket. Only
            // socket creation is tested, not a connection, so whenever creation succeeds on
            // channel 1 the loop ends there. If every attempt fails, thirty failures are logged
            // and null is returned.
            for ( int port = 1; port < 31; port++ ) {
                ret = createInsecureRfcommSocket( dev, port );
                if ( ret != null ) {
                    Log.e(TAG, "TryCreateInsecureRfcommSocket with port = " + port + " 成功!");
                    break;
                }
            }
        }
        return ret;
    }

};
