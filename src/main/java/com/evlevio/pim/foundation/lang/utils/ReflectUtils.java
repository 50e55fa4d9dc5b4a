/*
 * Reflection helpers that create objects, gather fields across a class hierarchy, read and write
 * fields past access modifiers, and find the concrete class bound to a generic parameter of a
 * superclass or interface. The three field accessors share one pattern: save the field's
 * accessible flag, force it to true, do the get or set, and restore the flag in a finally block.
 * Each of them turns IllegalAccessException into NoSuchFieldException. The generic lookups all end
 * in getParameterizedType, which falls back to Object.class when an argument is not a plain Class.
 */
package com.evlevio.pim.foundation.lang.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * 反射工具类. <br>
 * 提供访问私有变量,获取泛型类型Class, 提取集合中元素的属性等Util函数.
 */
public class ReflectUtils {
    
    /**
     * Needs an accessible no-arg constructor; any Exception from the lookup or the constructor is
     * swallowed and null is returned, so callers must null-check the result.
     */
    public static Object newInstace(Class clazz){
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            return null;
         }
    }
    
    /**
     * 循环向上转型, 获取对象的 DeclaredField.
     */
    public static Field[] getDeclaredFields(Class<?> superClass) {
    	// A LinkedHashSet keeps subclass fields first and then each superclass's in turn, and it
    	// drops duplicates. The starting class is added here and again on the first loop pass, yet
    	// its fields appear once, because Field equality compares declaring class, name and type.
    	LinkedHashSet<Field> declaredFields = new LinkedHashSet<Field>();
    	declaredFields.addAll(Arrays.asList(superClass.getDeclaredFields()));
        // The walk stops before Object, so Object's own fields are left out; for B extends A
        // extends Object the result is B's fields followed by A's.
        for (; superClass != Object.class; superClass = superClass.getSuperclass()) { 
            declaredFields.addAll(Arrays.asList(superClass.getDeclaredFields()));
        }
        return declaredFields.toArray(new Field[0]);
    }
    
    /**
     * 直接设置对象Enum属性值, 更新Enum需要进行特殊处理,暂时最好别用
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public static void setFieldEnumValue(Object object, Field field, Object value)
            throws NoSuchFieldException, IllegalArgumentException {
        // The previous flag is kept so the field is left as the caller found it.
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        try {
            // Only a non-blank String aimed at an enum-typed field is converted; null, a blank
            // string or any other value type goes to the IllegalArgumentException branch below.
            if (field.getType().isEnum() && value instanceof String && StringUtils.isNotBlank(value.toString()))
                try {
                    // Enum.valueOf matches the constant name exactly, case included, and throws
                    // IllegalArgumentException when no constant has that name; for example "RED"
                    // on a field of enum type Color sets Color.RED.
                    field.set(object, Enum.valueOf((Class) Class.forName(field.getType().getName()), value.toString()));//找到枚举常量
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            else
                //值类型不匹配
                throw new IllegalArgumentException(String.format("%s set field value[%s] failed", field.getType(), value));
        } catch (IllegalAccessException e) {
            throw new NoSuchFieldException("not such field: " + object.getClass() + "." + field.getName());
        } finally {
            // Restoring in finally puts the flag back even when the set or the lookup throws.
            field.setAccessible(accessible);
        }
    }

    /**
     * 直接设置对象属性值, 无视private/protected修饰符, 不经过setter函数.
     */
    public static void setFieldValue(Object object, Field field, Object value)
            throws NoSuchFieldException {
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        try {
            // For a primitive field the wrapper is unboxed; null or a mismatched type throws
            // IllegalArgumentException, which passes through uncaught after the finally has run.
            // For a static field the object argument is ignored.
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new NoSuchFieldException("not such field: " + object.getClass() + "." + field.getName());
        } finally {
            field.setAccessible(accessible);
        }
    }

    /**
     * 直接读取对象属性值, 无视private/protected修饰符, 不经过getter函数.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFieldValue(Object object, Field field)
            throws NoSuchFieldException {
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        try {
            // The cast is unchecked, so T comes from the call site and a wrong expectation fails
            // with ClassCastException in the caller, not here; primitive values come back boxed.
            return (T) field.get(object);
        } catch (IllegalAccessException e) {
            throw new NoSuchFieldException("No such field: " + object.getClass() + "." + field.getName());
        } finally {
            field.setAccessible(accessible);
        }
    }

    /**
     * 通过反射, 获得定义Class时声明的父类的泛型参数的类型. 如无法找到, 返回Object.class
     * 
     * @param clazz
     *            The class to introspect
     * @param index
     *            the Index of the generic declaration,start from 0.
     * @return the index generic declaration, or Object.class if cannot be
     *         determined
     */
    @SuppressWarnings("rawtypes")
	public static Class getSuperclassGenericType(Class clazz, int index) {

        // This is a ParameterizedType only when the extends clause supplies type arguments. For
        // class UserDao extends Base<User>, index 0 gives User.class; a raw or non-generic
        // superclass gives Object.class.
        Type genType = clazz.getGenericSuperclass();

        if (genType instanceof ParameterizedType) {
            return getParameterizedType(index, (ParameterizedType) genType);
        }

        return Object.class;
    }

    /**
     * 通过反射, 获得Class定义中声明的父类的泛型参数的参数类型. 如无法找到, 返回Object.class
     * 
     * @param clazz
     *            class to introspect
     * @param targetClz
     *            the raw type of the superclass whose parameter type is wanted
     * @param index
     *            the Index of the generic declaration,start from 0.
     */
    @SuppressWarnings("rawtypes")
	public static Class getSuperclassGenericType(Class clazz, Class targetClz,
            int index) {

        Type genType = clazz.getGenericSuperclass();

        // A non-parameterized superclass is climbed recursively. For C extends B, B extends
        // Base<User> with targetClz Base: C yields B, recursion on B yields Base<User>, the raw
        // type matches, and User.class is returned. A parameterized superclass with a different
        // raw type ends the search with Object.class rather than climbing further.
        if (genType instanceof Class) {
            return getSuperclassGenericType((Class) genType, targetClz, index);
        } else if (genType instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) genType;
            if (pt.getRawType().equals(targetClz)) {
                return getParameterizedType(index, pt);
            }
        }

        return Object.class;
    }

    /**
     * 获取interface的 generic type
     */
    @SuppressWarnings("rawtypes")
	public static Class getInterfaceGenericType(Class clazz, Class targetClz,
            int index) {

        // Only interfaces declared directly on clazz are scanned. A non-generic entry causes
        // recursion into that interface, and its result is returned at once, so later entries are
        // not examined even if the recursion returns Object.class. Example: Repo implements
        // Callback<User> with targetClz Callback and index 0 gives User.class.
        Type[] genTypes = clazz.getGenericInterfaces();

        for (Type genType : genTypes) {
            if (genType == Object.class) {
                continue;
            }

            if (genType instanceof Class) {
                return getInterfaceGenericType((Class) genType, targetClz,
                        index);
            }

            if( genType instanceof ParameterizedType) {
                ParameterizedType ptType = (ParameterizedType) genType;

                if ( ptType.getRawType().equals(targetClz))
                {
                    return getParameterizedType(index, ptType );
                }
            }
        }

        return Object.class;
    }

    /**
     * 通过反射, 获得Class定义中声明的父类的泛型参数的参数类型. 如无法找到, 返回Object.class
     *
     * @param index
     *            the Index of the generic declaration,start from 0
     * @param pt
     *            The actual ParameterizedType
     * @return super class's generic type, or Object.class if cannot be
     *         determined
     */
    @SuppressWarnings("rawtypes")
	private static Class getParameterizedType(int index, ParameterizedType pt) {

        Type[] params = pt.getActualTypeArguments();

        // The check covers both negative and past-the-end indexes; for Base<User>, index 1 gives
        // Object.class.
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        // Arguments that are not a plain Class, such as List<String>, a type variable T or a
        // wildcard, give Object.class rather than their raw type.
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }

        return (Class) params[index];
    }
}
