/*
 * Keeps, for each URL entity, a table that renames or drops request parameter keys.
 * getReqestBundle copies an entity's Bundle into a new one. A key listed in that URL's table is
 * written under its mapped name, or left out when the mapped name is null or empty; every other
 * key is copied unchanged. init builds the tables for a fixed set of URLs, and release clears them
 * and drops the shared instance.
 */
package com.zenmevo.yppatient.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.utils.BundleUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * key为接口地址 value 为参数key 与ServerParamKeys中的 对应
 */
public class RequestParamKeyChangeMapperManager {

    private static       RequestParamKeyChangeMapperManager instance = null;
    Map<UrlEntity, Map<String, String>> mapperMap;

    public static RequestParamKeyChangeMapperManager getInstance() {
        if (instance == null) {
            instance = new RequestParamKeyChangeMapperManager();
        }
        return instance;
    }

    public RequestParamKeyChangeMapperManager() {
        init();
    }

    private void addMapper(UrlEntity urlEntity) {
        mapperMap.put(urlEntity, createMapper(urlEntity));
    }

    public void init() {
        mapperMap = new HashMap<>();
        addMapper(ServerUrl.GET_POPULAR_ARTICLES);
        addMapper(ServerUrl.SEND_MSG);
    }

    public void release() {
        mapperMap.clear();
        instance = null;
    }

    private Map<String, String> createMapper(UrlEntity urlEntity) {
        Map<String, String> result = new HashMap<>();

        if (urlEntity == null) {
            return null;
        }

        // GET_POPULAR_ARTICLES gets an empty table, so all its keys pass through. SEND_MSG maps
        // its local-id key to null, which removes that parameter.
        if (ServerUrl.GET_POPULAR_ARTICLES ==urlEntity) {
        } else if (urlEntity == ServerUrl.SEND_MSG) {
            result.put(ServerParamKeys.SEND_MSG.MSG_LOCAL_ID.getKey(), null);
        }

        return result;
    }

    /**
     * Returns a new Bundle and leaves the entity's Bundle untouched. For SEND_MSG, a Bundle
     * holding the local-id key plus one other key yields a Bundle with only the other key.
     */
    public Bundle getReqestBundle(RequestEntity entity) {
        //无参时直接返回空的bundle防止空指针
        if (entity.getBundle() == null) {
            return new Bundle();
        }

        Bundle result = new Bundle();
        UrlEntity urlEntity = entity.getUrlEntity();
        Map<String, String> map = mapperMap.get(urlEntity);

        Bundle originalBundle = entity.getBundle();
        Set<String> originalKeys = originalBundle.keySet();

        Iterator<String> iterator = originalKeys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();

            if (map != null && map.size() > 0 && map.containsKey(key)) {
                String newKey = map.get(key);
                if (!TextUtils.isEmpty(newKey)) {
                    BundleUtil.put(result, newKey, originalBundle.get(key));
                }
            } else {
                BundleUtil.put(result, key, originalBundle.get(key));
            }
        }

        return result;
    }

}
