package com.jallera.meldarix.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;

public class Clone {

    /** A deep copy made by serializing the object; null when it cannot be copied. Callers catch the reflective failures too. */
    public static Object deepClone(Object object)
            throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
            return null;
        }
    }
}
