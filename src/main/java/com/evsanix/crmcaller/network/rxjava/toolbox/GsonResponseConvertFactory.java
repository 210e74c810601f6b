/*
 * Retrofit converter factory that hands every response type to GsonResponseBodyConverter, sharing
 * one Gson instance. create() without arguments builds a default Gson, and a null Gson is rejected
 * at construction.
 */
package com.evsanix.crmcaller.network.rxjava.toolbox;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonResponseConvertFactory extends Converter.Factory {

    private final Gson gson;

    public static GsonResponseConvertFactory create() {
        return create(new Gson());
    }

    public static GsonResponseConvertFactory create(Gson gson) {
        return new GsonResponseConvertFactory(gson);
    }

    private GsonResponseConvertFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The same converter is used for every type, and annotations and retrofit are not
        // consulted.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
