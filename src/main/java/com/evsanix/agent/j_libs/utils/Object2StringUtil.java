/*
 * Turns an object into Java-serialized bytes carried as single-line Base64 text, and string2Object
 * turns that text back into an object.
 */
package com.evsanix.agent.j_libs.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A Serializable object as Base64 text and back; failures give "" and null.
 */
public class Object2StringUtil {

    public static String object2String(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // An object that is not Serializable throws here and comes back as "".
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes into the byte array; without it,
            // toByteArray could miss the end of the stream.
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }

    public static Object string2Object(String str) {
        try {
            // Expects the NO_WRAP Base64 that object2String produces, and the serialized object's
            // class must be loadable here.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }
}
