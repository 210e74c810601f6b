package com.evsanix.crmcaller.network.rxjava.toolbox;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts only String bodies, with StringResponseBodyConverter; other types fall through to the
 * next factory.
 */
public class StringResponseConverterFactory extends Converter.Factory {

    public static StringResponseConverterFactory create() {
        return new StringResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? new StringResponseBodyConverter() : null;
    }
}
