/*
 * Serializes BasePopModel subclasses with Gson by writing the concrete class name under "clazz" as
 * the first property, followed by the bound fields of that runtime class. Reading reverses this:
 * it loads the named class, creates an instance through its no-argument constructor, and fills its
 * fields from the remaining properties. Both directions recompute the inherited boundFields for
 * the runtime class on every call, so the field map always matches the object being handled.
 */
package com.aldemex.activity.common.PopupManager.utils.gsonAdapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.common.PopupManager.utils.gsonAdapter.BaseGsonAdapter;

import java.io.IOException;

/**
 * 弹窗模型拓展和序列化
 */
public class PopModelGsonAdapter extends BaseGsonAdapter<BasePopModel> {
    @Override
    public BasePopModel read(JsonReader in) throws IOException {
        // Stays null unless the first property is "clazz" and the named class loads and can be
        // created through an accessible no-argument constructor.
        BasePopModel basePopModel = null;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            in.beginObject();
            // Only the first property is checked; if its name is not "clazz", its value is
            // skipped, the model stays null, and the whole object is consumed and read as null.
            if (in.nextName().equals("clazz")) {
                String clazz = in.nextString();
                try {
                    // 反射创建对象
                    Class clazzType = Class.forName(clazz);
                    basePopModel = (BasePopModel) clazzType.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    basePopModel = null;
                }
            } else {
                in.skipValue();
            }
            // Draining the remaining properties and closing the object leaves the reader just past
            // this value, so the enclosing parse can continue.
            if (basePopModel == null) {
                while (in.hasNext()) {
                    in.nextName();
                    in.skipValue();
                }
                in.endObject();
                return null;
            }
            TypeToken<?> typeToken = TypeToken.getParameterized(basePopModel.getClass());
            Class<?> raw = typeToken.getRawType();

            boundFields = getBoundFields(gson, typeToken, raw);
            while (in.hasNext()) {
                String name = in.nextName();
                BoundField field = boundFields.get(name);
                // Unknown names and fields not marked for deserialization are skipped rather than
                // causing a failure.
                if (field == null || !field.deserialized) {
                    in.skipValue();
                } else {
                    field.read(in, basePopModel);
                }
            }
        } catch (IllegalStateException e) {
            // Reader state errors, such as an unexpected token, reach Gson callers as
            // JsonSyntaxException.
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        in.endObject();
        return basePopModel;
    }

    @Override
    public void write(JsonWriter out, BasePopModel value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // "clazz" must be written first because read only looks for it in the first position.
        out.name("clazz").value(value.getClazz().getName());
        TypeToken<?> typeToken = TypeToken.getParameterized(value.getClass());
        Class<?> raw = typeToken.getRawType();


        boundFields = getBoundFields(gson, typeToken, raw);


        try {
            for (BoundField boundField : boundFields.values()) {
                // writeField decides for each field whether it is emitted; a skipped field gets no
                // name either.
                if (boundField.writeField(value)) {
                    out.name(boundField.name);
                    boundField.write(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        out.endObject();
    }


}
