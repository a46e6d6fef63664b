/*
 * Builds reflective Gson field bindings that a subclass adapter can use to read and write an
 * object one field at a time. getBoundFields walks a class and then its superclasses, keeps the
 * fields the excluder lets through, and names each one from @SerializedName or the naming policy.
 * It makes one BoundField per JSON name. Each BoundField chooses its TypeAdapter once, when it is
 * built: the @JsonAdapter instance made by getTypeAdapter if there is one, otherwise the Gson
 * context's adapter. At write time it can switch to the adapter for the value's runtime class.
 */
package com.aldemex.activity.common.PopupManager.utils.gsonAdapter;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseGsonAdapter<T> extends TypeAdapter<T> {
    /**
     * Gson's default excluder, used by both excludeField overloads; under its defaults, static and
     * transient fields are left out.
     */
    private Excluder excluder = Excluder.DEFAULT;
    private FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    private ConstructorConstructor constructorConstructor = new ConstructorConstructor(Collections.<Type, InstanceCreator<?>>emptyMap(), true, Collections.<com.google.gson.ReflectionAccessFilter>emptyList());
    protected Map<String, BoundField> boundFields;
    protected Gson gson = new Gson();

    /**
     * Returns true when the field is kept for the given direction, not when it is excluded. Both
     * its declared type and the field itself must pass the excluder, and getBoundFields uses the
     * result as "serialize" or "deserialize".
     */
    public boolean excludeField(Field f, boolean serialize) {
        return excludeField(f, serialize, excluder);
    }

    private static boolean excludeField(Field f, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String name = fieldNamingPolicy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    /**
     * Builds the reader and writer for one (field, name) pair; the adapter lookup happens once
     * here rather than for every value.
     */
    private BoundField createBoundField(
            final Gson context, final Field field, final String name,
            final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Recorded so that read can avoid storing null into a primitive field.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        // A usable @JsonAdapter is used as given. Otherwise a value whose runtime class differs
        // from the declared field type is written with its runtime class's adapter. A TypeAdapterFactory that returns null leaves mapped null, so
        // the field falls back to the context adapter.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void write(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);

                // Example: a field declared as Animal that holds a Dog is written with
                // context.getAdapter(Dog.class), so Dog's own fields appear. For an int field, the
                // boxed Integer's class differs from int.class, so the lookup is done for Integer.
                TypeAdapter t =
                        jsonAdapterPresent || fieldValue == null || fieldValue.getClass() == fieldType.getRawType()
                                ? typeAdapter
                                : context.getAdapter(fieldValue.getClass());

                t.write(writer, fieldValue);
            }

            @Override
            void read(JsonReader reader, Object value)
                    throws IOException, IllegalAccessException {
                // A JSON null reads as null; for a primitive field the assignment is skipped and
                // the current value is kept, since Field.set would reject null.
                Object fieldValue = typeAdapter.read(reader);
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean writeField(Object value) throws IOException, IllegalAccessException {
                // Bindings made for alternate names, or excluded from serialization, return false
                // and are not written.
                if (!serialized) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value; // a field pointing back at its owner is not written
            }
        };
    }

    /**
     * Returns the bindings keyed by JSON name, in the order they are found: the class's own
     * declared fields first, then each superclass's. An interface yields an empty map.
     */
    public Map<String, BoundField> getBoundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        if (raw.isInterface()) {
            return result;
        }

        // Kept for the error message, because type is reassigned while the loop climbs the
        // hierarchy.
        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                // Lets Field.get and Field.set reach private fields.
                field.setAccessible(true);
                // Resolves type variables against the current type; for example, with Box<String>,
                // a field declared as T value gets the type String.
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Alternate names are read-only: with the names [id, uid], "uid" is bound with
                    // serialize false, so output has only "id".
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = createBoundField(gson, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // put returns any binding already stored under this name, from an earlier
                    // field of this class or of a subclass; only the first clash for this field is
                    // kept for the message.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    // Example: if B extends A and both declare id, B's id is bound first and A's
                    // id then replaces it, so this throws naming id.
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves up to the superclass and resolves its generic arguments against the current
            // type, so inherited fields get concrete types.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson,
                                          TypeToken<?> fieldType, JsonAdapter annotation) {
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();

        TypeAdapter<?> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<?>) instance;

        } else if (instance instanceof TypeAdapterFactory) {
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, fieldType);

        } else if (instance instanceof JsonSerializer
                || instance instanceof JsonDeserializer) {
            // A class that implements only one of the two interfaces leaves the other null, and
            // TreeTypeAdapter then handles that direction with Gson's own adapter for the type.
            JsonSerializer<?> serializer = instance instanceof JsonSerializer
                    ? (JsonSerializer) instance : null;
            JsonDeserializer<?> deserializer = instance instanceof JsonDeserializer
                    ? (JsonDeserializer<?>) instance : null;
            typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, fieldType, null);

        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + fieldType.toString()
                    + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                    + " JsonSerializer or JsonDeserializer.");
        }

        // nullSafe makes a JSON null read as null, and a null value write as JSON null, without
        // calling the annotated adapter; the step is skipped when the factory returned null.
        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = typeAdapter.nullSafe();
        }

        return typeAdapter;
    }

    /**
     * Binds one JSON name to one Java field; serialized and deserialized record which directions
     * the excluder allowed, and alternate names are never serialized.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        /**
         * write emits the field's value taken from the owner object, read parses a value into it,
         * and writeField decides whether write should be called for the owner.
         */
        abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
        abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;
        abstract boolean writeField(Object value) throws IOException, IllegalAccessException;
    }
}
