/*
 * Builds a Retrofit API whose method returns a LiveRequest, through LiveRequestCallAdapterFactory.
 * An OkHttp interceptor records the posted body and answers with a canned 200 response, so no
 * network is used. The request is built with an empty body, observed, then sent with new
 * parameters. The test checks that those parameters are what gets posted and that the parsed reply
 * reaches the observer on the main looper.
 */
package com.aldemex.libvanke.net.liverequestadpater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aldemex.libvanke.net.request.LiveRequest;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LiveRequestSendTest {

  interface Api {
    @POST("check")
    LiveRequest<Map<String, Object>> check(@Body Map<String, String> body);
  }

  @Test
  public void sendPostsItsParamsInPlaceOfTheBuildTimeBodyAndDeliversTheResult() throws Exception {
    AtomicReference<String> sentBody = new AtomicReference<>();
    // Copies the request body into a buffer to record it, then answers without calling
    // chain.proceed().
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      Buffer buffer = new Buffer();
      chain.request().body().writeTo(buffer);
      sentBody.set(buffer.readUtf8());
      return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
          .code(200).message("OK").body(ResponseBody.create("{\"registered\":true}", null)).build();
    }).build();
    Api api = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(new LiveRequestCallAdapterFactory()).build().create(Api.class);

    // The body given here is empty, which is why the posted body proves send() replaced it.
    LiveRequest<Map<String, Object>> request = api.check(Collections.emptyMap());
    AtomicReference<Map<String, Object>> result = new AtomicReference<>();
    // Observing before send() means a value posted straight away is still delivered.
    request.observeForever(result::set);
    request.send(Collections.singletonMap("mobile", "13800000000"));
    // Up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so a posted value
    // reaches the observer.
    for (int i = 0; i < 500 && result.get() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals("{\"mobile\":\"13800000000\"}", sentBody.get());
    // Gson maps JSON true to a Boolean inside a Map of Object values.
    assertEquals(true, result.get().get("registered"));
  }
}
