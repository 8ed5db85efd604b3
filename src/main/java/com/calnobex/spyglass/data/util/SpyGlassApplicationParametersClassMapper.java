package com.calnobex.spyglass.data.util;

import java.util.function.Function;

/**
 * Turns the class names stored in the settings file into classes, through the loader of SpyGlass's own classes.
 */
public class SpyGlassApplicationParametersClassMapper implements Function<String, Class<?>> {

    @Override
    public Class<?> apply(String className) {
        try {
            return Class.forName(className, false, SpyGlassApplicationParametersClassMapper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown class in the settings file: " + className, e);
        }
    }
}
