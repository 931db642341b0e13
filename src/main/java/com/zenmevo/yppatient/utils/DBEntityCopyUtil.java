/*
 * Walks only the fields declared by dest's own class, skipping static ones, so fields inherited
 * from superclasses are never copied.
 */
package com.zenmevo.yppatient.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import timber.log.Timber;

/**
 * 数据库实体更新: 把src中不为null的字段拷贝到dest, 本地字段(如排序)不会被网络数据清掉
 */
public class DBEntityCopyUtil {

    /**
     * 按dest类声明的字段拷贝, src可以是dest的子类
     */
    public static <T> void update(T dest, T src) {
        for (Field field : dest.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                // Primitive fields come back boxed and never null, so an int 0 in src always
                // overwrites dest.
                Object value = field.get(src);
                if (value != null) {
                    field.set(dest, value);
                }
            } catch (IllegalAccessException e) {
                Timber.e(e);
            }
        }
    }
}
