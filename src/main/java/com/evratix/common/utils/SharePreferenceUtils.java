/*
 * Stores values in the private "share_data" preferences file. saveObject writes the object with
 * Java serialization, encodes the bytes as Base64 and stores the text, and getObject reverses
 * these steps. A key is only readable through getObject if saveObject wrote it.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's SharedPreferences file. Objects are kept as Base64 text of their Java serialization.
 */
public final class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private SharePreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveObject(Context context, String key, Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // The serialization error is rethrown unchecked. Because it happens before the
            // preferences are edited, nothing is stored under the key.
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getObject straight after sees the new value.
        prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /** The object stored under key, or null if there is none or it can't be read back. */
    public static Object getObject(Context context, String key) {
        String text = prefs(context).getString(key, null);
        // A key that was never saved gives null.
        if (text == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            // Any failure while reading back, such as bad Base64 or a class that no longer
            // deserializes, also gives null, so callers cannot tell it from a missing key.
            return null;
        }
    }
}
