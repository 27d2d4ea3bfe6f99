/*
 * Turns Retrofit replies into objects and outgoing values into JSON bodies, both through Gson type
 * adapters of the declared type. Replies are read straight from the body's character stream;
 * requests are written into an in-memory buffer as UTF-8 and sent as application/json.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads replies and writes request bodies as JSON with Gson.
 */
public final class DefaultConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private DefaultConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static DefaultConverterFactory create() {
        return new DefaultConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per declared type and reused for every reply converted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                JsonReader reader = gson.newJsonReader(body.charStream());
                Object value = adapter.read(reader);
                // A value followed by more JSON, such as two top-level objects, fails the call
                // instead of dropping the rest.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return value;
            } finally {
                // Closed on success and on a read failure alike.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            Buffer buffer = new Buffer();
            JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
            adapter.write(writer, value);
            // Closing flushes the writer into the buffer; without it, bytes still held by the
            // OutputStreamWriter would be missing from the body.
            writer.close();
            return RequestBody.create(buffer.readByteString(), JSON);
        };
    }
}
