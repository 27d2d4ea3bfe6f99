package app.conversion;

import app.network.ApiResponse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads phact's replies with Gson after checking their status: a reply whose status is not 0
 * fails the call with the server's message. It converts replies only; request bodies fall to the
 * next factory.
 */
public final class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            String json;
            try {
                // The body is read whole because it is parsed twice: once for the status and once
                // into the target type.
                json = body.string();
            } finally {
                // Closed in finally, so a failed read still releases the body.
                body.close();
            }
            ApiResponse response = gson.fromJson(json, ApiResponse.class);
            // An empty body gives null here and is passed on without a status check.
            if (response != null && response.getStatus() != 0) {
                // An IOException from a converter makes Retrofit fail the call.
                throw new IOException("status " + response.getStatus() + ": " + response.getMessage());
            }
            return gson.fromJson(json, type);
        };
    }
}
