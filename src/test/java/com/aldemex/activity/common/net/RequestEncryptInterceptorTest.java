/*
 * Checks RequestEncryptInterceptor by sending requests through it into a capturing interceptor
 * that answers an empty 200, then decrypting what would go out. The RSA public key is stored under
 * "request_encrypt" in VkSPUtils. An unmarked POST must pass with no sign header. A POST with the
 * request_encrypt header must carry a sign header holding the RSA-wrapped AES key, and its body
 * must be the Base64 AES/CBC ciphertext of the original JSON.
 */
package com.aldemex.activity.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.ShadowMMKV;
import com.aldemex.libvanke.util.VkSPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application skips the app's own startup. ShadowMMKV, applied to the instrumented MMKV
 * package, gives VkSPUtils storage that works in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RequestEncryptInterceptorTest {

  /**
   * Holds the request that reached the capturing interceptor, overwritten on each send.
   */
  private final AtomicReference<Request> sent = new AtomicReference<>();

  /**
   * The encrypt interceptor is added first, so the capture sees the rewritten request. The
   * response is closed to release the call.
   */
  private Request send(Request request) throws Exception {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new RequestEncryptInterceptor())
        .addInterceptor(chain -> {
          sent.set(chain.request());
          return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
              .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
        })
        .build();
    client.newCall(request).execute().close();
    return sent.get();
  }

  @Test
  public void markedPostBodyIsAesEncryptedUnderTheRsaWrappedKeyInSign() throws Exception {
    // LibApplication must be initialized before VkSPUtils is used below.
    LibApplication.init(RuntimeEnvironment.getApplication(), false);
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    KeyPair keys = generator.generateKeyPair();
    VkSPUtils.getInstance().put("request_encrypt", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    MediaType json = MediaType.get("application/json; charset=UTF-8");

    Request plain = send(new Request.Builder().url("https://backend.example/pay")
        .post(RequestBody.create("{\"a\":1}", json)).build());
    assertNull(plain.header("sign"));

    Request request = send(new Request.Builder().url("https://backend.example/pay").header("request_encrypt", "true")
        .post(RequestBody.create("{\"a\":1}", json)).build());
    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
    // The sign header is Base64-decoded, RSA-decrypted and read as UTF-8 text, and that text's
    // bytes are the AES key. AES therefore needs it to be 16, 24 or 32 bytes long.
    String aesKey = new String(rsa.doFinal(Base64.getDecoder().decode(request.header("sign"))), StandardCharsets.UTF_8);
    Buffer body = new Buffer();
    request.body().writeTo(body);
    Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
    aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(aesKey.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
    // The body is Base64 text of the ciphertext, and it must decrypt back to the original JSON.
    assertEquals("{\"a\":1}", new String(aes.doFinal(Base64.getDecoder().decode(body.readUtf8())), StandardCharsets.UTF_8));
  }
}
