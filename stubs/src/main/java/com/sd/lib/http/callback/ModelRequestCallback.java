// Stand-in for the com.sd.lib http library: a callback that parses the body into its type argument.
package com.sd.lib.http.callback;

import com.sd.lib.http.IResponse;
import com.sd.lib.utils.json.FJson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class ModelRequestCallback<T> extends RequestCallback
{
    private T mActModel;

    /**
     * The model parsed from the body (set before onSuccessBefore).
     */
    public T getActModel()
    {
        return mActModel;
    }

    @Override
    protected void onSuccessBackground(IResponse response) throws Exception
    {
        super.onSuccessBackground(response);
        mActModel = parseToModel(response.readString(), getModelType());
    }

    /**
     * Parses the body with Gson; subclasses may decrypt or validate first.
     */
    protected T parseToModel(String content, Type type) throws Exception
    {
        return FJson.GSON.fromJson(content, type);
    }

    /**
     * The type argument given for T by the concrete callback class.
     */
    protected Type getModelType()
    {
        final Map<TypeVariable<?>, Type> map = new HashMap<>();
        Class<?> clazz = getClass();
        while (clazz != null && clazz != ModelRequestCallback.class)
        {
            final Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                final ParameterizedType parameterized = (ParameterizedType) type;
                final Class<?> raw = (Class<?>) parameterized.getRawType();
                final TypeVariable<?>[] variables = raw.getTypeParameters();
                final Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++)
                {
                    Type argument = arguments[i];
                    while (argument instanceof TypeVariable && map.containsKey(argument))
                        argument = map.get(argument);
                    map.put(variables[i], argument);
                }
            }
            clazz = clazz.getSuperclass();
        }
        final Type type = map.get(ModelRequestCallback.class.getTypeParameters()[0]);
        if (type == null || type instanceof TypeVariable)
            throw new IllegalStateException("No model type argument on " + getClass().getName());
        return type;
    }
}
