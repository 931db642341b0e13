/*
 * Describes one typed request parameter: its Bundle key, its expected class and, optionally, the
 * URL it belongs to. put checks the value's type and writes it through BundleUtil. get reads the
 * key back as that class. copyParmEntity binds the same key and type to another URL.
 */
package com.zenmevo.yppatient.network;

import android.os.Bundle;

import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.exceptions.urlrequest.ParamTypeNotHandleException;
import com.zenmevo.yppatient.utils.BundleUtil;

/**
 * 表示接口的参数
 */
public class ParamEntity<T> {

    private Class<T>  aClass;
    private String    key;
    private UrlEntity urlEntity;

    public ParamEntity(String key, Class<T> aClass) {
        this(key, aClass, null);
    }

    public ParamEntity(String key, Class<T> aClass, UrlEntity urlEntity) {
        this.key = key;
        this.aClass = aClass;
        this.urlEntity = urlEntity;
    }

    /**
     * 获取值 如果没有值则返回null
     */
    public T get(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        // Class.cast returns null for a missing key and throws ClassCastException when the stored
        // value has another type.
        Object result = bundle.get(key);
        return aClass.cast(result);
    }

    /**
     * 设置值
     */
    public void put(Bundle bundle, T value) {
        // A null value is skipped, leaving any existing entry for the key in place.
        if (value == null) {
            return;
        }

        if (!aClass.isInstance(value)) {
            throw new ClassCastException("接口：" + urlEntity.getFullUrl() + "  参数:" + key + "  value:" + value
                    + "类型不匹配");
        }
        // A false result means BundleUtil has no way to store this value's type.
        if (!BundleUtil.put(bundle, key, value)) {
            //没有被处理的参数类型
            throw new ParamTypeNotHandleException("接口：" + urlEntity.getFullUrl() + "  参数:" + key + " 类型没有被处理" + aClass
                    .getSimpleName());
        }
    }

    public ParamEntity<T> copyParmEntity(UrlEntity urlEntity) {
        ParamEntity<T> paramEntity = new ParamEntity<>(key, aClass, urlEntity);
        return paramEntity;
    }

    public String getKey() {
        return key;
    }
}
