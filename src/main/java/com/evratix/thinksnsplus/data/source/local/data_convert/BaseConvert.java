package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stores a structured property as JSON TEXT. A subclass names its type as the type argument, e.g.
 * {@code class AvatarConvert extends BaseConvert<Avatar> {}}; that argument is what Gson reads back.
 */
public abstract class BaseConvert<T> implements PropertyConverter<T, String> {

    private static final Gson GSON = new Gson();
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    @Override
    public T convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.<T>fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, type);
    }
}
