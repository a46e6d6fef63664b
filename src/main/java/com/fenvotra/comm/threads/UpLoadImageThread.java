/*
 * Uploads an image file over a raw TCP socket and reports where the server stored it through the
 * supplied Handler. run() first writes a GBK-encoded header of "key:value" lines, then waits for
 * one reply read before streaming the file bytes. It then half-closes the output and reads a
 * second reply, taking the value of a line containing "path". The handler always gets a message
 * with what set to 1: obj is the parsed path on success, or an empty string when any exception is
 * thrown. The socket is closed in the finally block on both paths.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenvotra.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class UpLoadImageThread extends Thread {

	private String path = "";
	private Handler handler;
	private int imgWidth;
	private int imgHeight;
	private Socket socket;
	private String userid = "zcp";
	private String project = "001";
	private String unit = "0025";
	private String type = "jpg";
	private String doctype = "DFRCSRT";
	private String docsubtype = "DFRCSRT001";

	public UpLoadImageThread(String path, int imgWidth, int imgHeight,
			Handler handler) {
		this.path = path;
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;
		this.handler = handler;
	}

	@Override
	public void run() {

		try {
			/* create socket */
			socket = new Socket("imagecenter.example", 8457);
			// The length is read before the header is built because the header's size field
			// announces how many file bytes will follow; File.length() returns 0 when the file
			// does not exist.
			long size = new File(path).length();
			/* create OutputStream for socket */
			OutputStream os = socket.getOutputStream();
			StringBuffer sb = new StringBuffer();
			sb.append("cmd:upload\r\n");
			sb.append("session:\r\n");
			sb.append("unit:" + unit + "\r\n");
			sb.append("project:" + project + "\r\n");
			sb.append("docType:" + doctype + "\r\n");
			sb.append("docSubType:" + docsubtype + "\r\n");
			sb.append("secretLevel:0\r\n");
			sb.append("archLocation:\r\n");
			sb.append("archDate:2013-10-30\r\n");
			sb.append("pageNo:1\r\n");
			sb.append("storageYears:0\r\n");
			sb.append("code:\r\n");
			// The name field comes from the dimensions: for example, width 640 and height 480 give
			// "name:640_480".
			sb.append("name:" + imgWidth + "_" + imgHeight + "\r\n");
			sb.append("user:\r\n");
			sb.append("system:3\r\n");
			sb.append("type:" + type + "\r\n");
			sb.append("size:" + size + "\r\n");
			sb.append("\r\r\n");
			/* write the request header to the server */
			os.write(sb.toString().getBytes("GBK"));
			LogUtil.d(sb.toString());
			/* InputSteam to read from the server */
			InputStream is = socket.getInputStream();
			byte[] result = new byte[10240];
			// This first reply only gates the upload: its bytes are never parsed, but the file is
			// not sent until this read returns.
			is.read(result, 0, 1024);// 这里一直阻塞
			Log.e("socket_center", socket.toString());

			/* create buffer */
			byte[] buffer = new byte[10240];
			/* create FileInputStream for the image */
			int numberOfBytesRead;
			BufferedInputStream filein = new BufferedInputStream(
					new FileInputStream(path));
			/* write the image to the OutputStream (to the server) */
			try {
				while ((numberOfBytesRead = filein.read(buffer)) != -1) {
					os.write(buffer, 0, numberOfBytesRead);
				}
			} finally {
				filein.close();
			}
			// Half-closing the socket marks the end of the file data while keeping the input side
			// open for the server's reply.
			socket.shutdownOutput();
			Log.e("socket_after", socket.toString());
			/* read the server's reply, which carries the stored path */
			Arrays.fill(result, (byte) 0);
			is.read(result, 0, 1024);// 这里一直阻塞
			String temp = new String(result);
			String[] fromserver = temp.split("\r\n");
			String localPath = "";
			// Any line containing "path" matches, and a later match overwrites an earlier one; if
			// none matches, an empty string is sent.
			for (String t : fromserver) {
				if (t.contains("path")) {
					// For example, "path:/img/a.jpg" becomes "/img/a.jpg".
					localPath = t.replace("path:", "").replaceAll("\\r", "")
							.replaceAll("\\n", "").trim();
				}
			}
			Message m = new Message();
			m.what = 1;
			m.obj = localPath;
			handler.sendMessage(m);

			filein.close();

		} catch (Exception e) {
			e.printStackTrace();
			Message m = new Message();
			m.what = 1;
			m.obj = "";
			handler.sendMessage(m);
			LogUtil.e(e);
		} finally {
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
