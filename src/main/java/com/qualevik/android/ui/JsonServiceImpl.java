/*
 * Serialization service registered with ARouter at /service/json. It converts between JSON text
 * and objects by handing every call straight to FastJson's JSON class.
 */
package com.qualevik.android.ui;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * Json服务实现，现在使用的阿里的FastJson
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * No setup is needed, since FastJson is used through static calls.
     */
    @Override public void init(Context context) {

    }

    @Override public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    /**
     * Unlike the Class overload, this takes any Type, so parameterized types can be parsed.
     */
    @Override public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}
