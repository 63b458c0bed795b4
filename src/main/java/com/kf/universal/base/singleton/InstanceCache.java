/*
 * Keeps one lazily created instance per class, built by reflection through its no-argument
 * constructor, even a private one, and held until removed.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * 通过反射获取单例对象
     * <p>
     * 注意：被修饰的内部类必须是静态的
     *
     * @param clazz       需要生成单例的类
     * @param <InstanceT> 类的类型
     * @return 单例对象，生成失败时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <InstanceT> InstanceT getInstance(Class<InstanceT> clazz) {
        InstanceT instance = (InstanceT) instances.get(clazz);
        if (instance != null) {
            return instance;
        }
        // Locking on the class object lets different classes initialise in parallel. The second
        // lookup stops two threads that both missed the cache from building two instances.
        synchronized (clazz) {
            instance = (InstanceT) instances.get(clazz);
            if (instance != null) {
                return instance;
            }
            try {
                Constructor<InstanceT> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(clazz, instance);
            } catch (Exception e) {
                // Nothing is cached on failure, so a later call tries again.
                return null;
            }
        }
        return instance;
    }

    /**
     * 从缓存中移除实例
     *
     * @param clazz 需要移除的类
     */
    public static void removeInstance(Class<?> clazz) {
        // The next getInstance builds a fresh object, while references already handed out keep the
        // old one.
        instances.remove(clazz);
    }

    /**
     * 清空缓存的实例
     */
    public static void clearAll() {
        instances.clear();
    }
}
