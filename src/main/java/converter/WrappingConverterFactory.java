package converter;

import app.listeners.DispatchConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps the next response converter in DispatchConverter, so an empty response body gives null
 * instead of a parse error.
 */
public final class WrappingConverterFactory extends Converter.Factory {
    /** DispatchConverter's kind is not read in its converter role. */
    private static final int CONVERTER_ROLE = -1;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new DispatchConverter(CONVERTER_ROLE, delegate);
    }
}
