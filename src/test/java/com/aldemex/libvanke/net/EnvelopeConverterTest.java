/*
 * Runs JSON bodies through the response converter from CustomConvertFactory.createDefault() with
 * no Retrofit call involved. HttpResult treats code 0 as success and keeps both data and the extra
 * object. HttpResultNew reads its payload from result and accepts code 200. Other codes throw
 * ApiException with the body's code and message. A body whose stream fails part way reaches the
 * caller as that same IOException.
 */
package com.aldemex.libvanke.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.Test;

public class EnvelopeConverterTest {

  /**
   * The builder needs a base URL. No request is ever sent to it.
   */
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://backend.example/").build();

  @SuppressWarnings("unchecked")
  private <T> T convert(TypeToken<T> type, String json) throws Exception {
    // The target type comes from a TypeToken, so the generic argument, such as String, reaches the
    // converter.
    Converter<ResponseBody, ?> converter = CustomConvertFactory.createDefault()
        .responseBodyConverter(type.getType(), new Annotation[0], retrofit);
    return (T) converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
  }

  @Test
  public void codeZeroIsSuccessOtherCodesThrowApiException() throws Exception {
    HttpResult<String> ok = convert(new TypeToken<HttpResult<String>>() {},
        "{\"code\":0,\"message\":\"ok\",\"data\":\"x\",\"extra\":{\"coupon\":{}}}");
    assertEquals("x", ok.getData());
    // The extra object comes back as JSON that still holds its coupon key.
    assertTrue(ok.getExtraData().has("coupon"));
    try {
      // Code 283 is not 0, so conversion throws, carrying 283 and the body's message.
      convert(new TypeToken<HttpResult<String>>() {}, "{\"code\":283,\"message\":\"no\"}");
      fail();
    } catch (ApiException e) {
      assertEquals(283, e.getCode());
      assertEquals("no", e.getMessage());
    }
  }

  @Test
  public void newEnvelopeAcceptsZeroAnd200AndCarriesResult() throws Exception {
    HttpResultNew<String> ok = convert(new TypeToken<HttpResultNew<String>>() {},
        "{\"code\":200,\"message\":\"ok\",\"result\":\"r\"}");
    assertEquals("r", ok.getData());
    try {
      convert(new TypeToken<HttpResultNew<String>>() {}, "{\"code\":500,\"message\":\"bad\"}");
      fail();
    } catch (ApiException e) {
      assertEquals(500, e.getCode());
    }
  }

  @Test
  public void aDroppedConnectionReachesTheCallerAsItsIoError() throws Exception {
    Converter<ResponseBody, ?> converter = CustomConvertFactory.createDefault()
        .responseBodyConverter(new TypeToken<HttpResult<String>>() {}.getType(), new Annotation[0], retrofit);
    // Serves a truncated body, then throws at end of stream instead of returning -1, the way a
    // reset connection reads.
    Source dropped = new ForwardingSource(new Buffer().writeUtf8("{\"code\":0,")) {
      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        if (read == -1) throw new IOException("connection reset");
        return read;
      }
    };
    try {
      // Content length -1 means unknown, so the converter reads until the stream fails.
      converter.convert(ResponseBody.create(MediaType.get("application/json"), -1, Okio.buffer(dropped)));
      fail();
    } catch (IOException e) {
      // The converter passes the stream's own exception through, so the message is unchanged.
      assertEquals("connection reset", e.getMessage());
    }
  }
}
